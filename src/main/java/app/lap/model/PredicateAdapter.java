/*
 * Adapts a Kotlin one-argument function to a Java Predicate: test hands the object to the function
 * and unboxes the Boolean it returns.
 */
package app.lap.model;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PredicateAdapter implements Predicate {
    public final Function1 condition;

    public PredicateAdapter(Function1 function1) {
        this.condition = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Function1 function1 = this.condition;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // A null or non-Boolean result makes this cast or unboxing throw.
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
