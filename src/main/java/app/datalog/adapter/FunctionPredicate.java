/*
 * Adapts a Kotlin one-argument function that returns Boolean into a java.util.function.Predicate,
 * so it can be passed where the Java API expects one.
 */
package app.datalog.adapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    @Override
    public final boolean test(Object obj) {
        Function1 function12 = this.function;
        Intrinsics.checkNotNullParameter(function12, "$tmp0");
        // Unboxes the result, so a function returning anything but a Boolean fails this cast.
        return ((Boolean) function12.invoke(obj)).booleanValue();
    }

    public FunctionPredicate(Function1 function12) {
        this.function = function12;
    }
}
