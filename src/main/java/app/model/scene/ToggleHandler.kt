/*
 * Logs the owner's pendingAction, read at each call, then passes the toggle value to the callback
 * if one is set.
 */
package app.model.scene

import app.analytics.Analytics

/**
 * pendingActionをログに送ってからcallbackに値を渡す
 */
class ToggleHandler(private val owner: AutoScoreDialogType, private val callback: ((Boolean) -> Unit)?) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        owner.pendingAction?.let { key ->
            Analytics.logControlUse(key)
        }
        callback?.invoke(it)
    }
}
