/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate. test forwards each
 * element to the function and returns its Boolean result, throwing if the function returns
 * something else.
 */
package app.viewmodel.jobs;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionFilterPredicate implements Predicate {
    public final Function1 predicate;

    public SelectionFilterPredicate(Function1 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object t) {
        Function1 predicate = this.predicate;
        Intrinsics.checkNotNullParameter(predicate, "$tmp0");

        return ((Boolean)predicate.invoke(t)).booleanValue();
    }
}
