// Stand-in for Play services Tasks (com.google.android.gms.tasks), not the library: a task that
// is already complete with a result, whose listeners run as they are added.
// See Task.java: the lead's own copy may replace this file if it keeps forResult.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<TResult>() {
            @Override
            public boolean isComplete() {
                return true;
            }

            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public TResult getResult() {
                return result;
            }

            @Override
            public Exception getException() {
                return null;
            }

            @Override
            public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
                listener.onSuccess(result);
                return this;
            }

            @Override
            public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
                listener.onComplete(this);
                return this;
            }
        };
    }
}
