/*
 * Handles the delete control by logging its use to analytics, then showing the delete-check dialog
 * with a DeleteConfirmListener bound to the same fragment.
 */
package app.ui.callbacks

import app.analytics.Analytics
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import app.model.scene.AutoScoreDialogType
import app.screen.UiElementId

class DeleteScoreAction(private val fragment: AutoScoreFragment): () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UI_ELEMENT_ID)
        AutoScoreDialogType.deleteCheck.show(fragment, DeleteConfirmListener(fragment))
    }
    companion object {
        private val UI_ELEMENT_ID = UiElementId.AUTO_SCORE_MNG_DELETE
    }
}
