// Stand-in for Play services' com.google.android.gms.tasks.Tasks, which no registry serves: a task
// that is already complete with a result.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }
}
