/*
 * Runs a task for a queue that keeps one running and one pending runnable. After the task, any
 * pending runnable becomes the running one and is posted to the queue's handler; otherwise running
 * is cleared to mark the queue idle.
 */
package app.map.livedata;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    public final Function0 task;
    public final TaskQueue taskQueue;

    public TaskRunnable(Function0 function0, TaskQueue taskQueue) {
        this.task = function0;
        this.taskQueue = taskQueue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function0 function0 = this.task;
        TaskQueue taskQueue = this.taskQueue;
        Intrinsics.checkNotNullParameter(function0, "$task");
        Intrinsics.checkNotNullParameter(taskQueue, "this$0");
        // The pending slot is read only after the task returns, so a runnable set as pending
        // during the task is posted next.
        function0.invoke();
        Runnable runnable = taskQueue.pending;
        if (runnable != null) {
            taskQueue.running = runnable;
            taskQueue.pending = null;
            taskQueue.handler.post(runnable);
            return;
        }
        taskQueue.running = null;
    }
}
