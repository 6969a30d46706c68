package app.map.livedata

import android.os.Handler

class TaskQueue(@JvmField val handler: Handler) {
    // runningが空でない -> 何かのタスクが稼働中
    // pendingが空でない -> 次に稼働するタスクが待機中
    @JvmField var running: Runnable? = null
    @JvmField var pending: Runnable? = null

    /**
     * Runs at once when idle. Otherwise it replaces any task already pending, so only the latest
     * one waits.
     */
    fun enqueue(task: () -> Unit){
        val runnable = TaskRunnable(task, this)
        if(running == null){
            running = runnable
            handler.post(runnable)
        }else{
            pending = runnable
        }
    }

    fun hasPending() = pending != null

    /** [enqueue], under the name the scene detail's player uses. */
    fun post(task: () -> Unit) = enqueue(task)

    /** True while a task is posted or running. */
    val isScheduled: Boolean get() = running != null
}
