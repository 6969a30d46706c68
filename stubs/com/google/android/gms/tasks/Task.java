// Stand-in for Play services' com.google.android.gms.tasks.Task, which no registry serves: the
// result of an asynchronous call. Listeners run on the main thread once the task completes (at
// once, posted, when it already has).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // The library wraps the failure in RuntimeExecutionException, a subclass of
        // RuntimeException; this stub throws a plain RuntimeException, so a catch for that
        // subclass does not match here.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (exception == null) listener.onSuccess(result);
        });
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<TResult> addOnCompleteListener(OnCompleteListener<? super TResult> listener) {
        whenComplete(() -> ((OnCompleteListener) listener).onComplete(this));
        return this;
    }

    synchronized void complete(TResult value, Exception error) {
        if (complete) throw new IllegalStateException("Task is already complete");
        result = value;
        exception = error;
        complete = true;
        for (Runnable r : waiting) handler.post(r);
        waiting.clear();
    }

    private synchronized void whenComplete(Runnable r) {
        if (complete) handler.post(r);
        else waiting.add(r);
    }
}
