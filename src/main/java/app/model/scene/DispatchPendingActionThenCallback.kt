/*
 * Logs the owner's pendingAction, read at call time, when it is non-null, then runs the callback
 * if one was given. Logging happens first.
 */
package app.model.scene

import app.analytics.Analytics

/**
 * PendingActionをログに送ってcallbackを実行させる関数オブジェクト
 */
class DispatchPendingActionThenCallback(private val owner: AutoScoreDialogType, private val callback: (() -> Unit)?):
    Function0<Unit> {
    override fun invoke() {
        owner.pendingAction?.let {
            Analytics.logControlUse(it)
        }
        callback?.invoke()
    }
}
