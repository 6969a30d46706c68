/*
 * Logs the owner's lastAction as it stands at call time; does nothing if it is null.
 */
package app.model.scene

import app.analytics.Analytics

/**
 * lastActionをログに送る関数オブジェクト
 */
class LastActionDispatcher(private val owner: AutoScoreDialogType): Function0<Unit>{
    override fun invoke() {
        owner.lastAction?.let {
            Analytics.logControlUse(it)
        }
    }
}
