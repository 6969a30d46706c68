/*
 * Logs the owner's lastAction, read at call time, when it is non-null, then runs the callback if
 * one was given.
 */
package app.model.scene

import app.analytics.Analytics

/**
 * LastActionをログに送ってcallbackを実行させる関数オブジェクト
 */
class DispatchLastActionThenCallback(private val owner: AutoScoreDialogType, private val callback: (() -> Unit)?):
    Function0<Unit> {
    override fun invoke() {
        owner.lastAction?.let {
            Analytics.logControlUse(it)
        }
        callback?.invoke()
    }
}
