/*
 * Handles each emitted records list by logging its size, redrawing the fragment's currently
 * selected scene and then flagging vehicle-record content as loaded.
 */
package app.ui.callbacks

import app.logging.Logger
import app.model.ContentType
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

class AutoScoreRecordsObserver(private val fragment: AutoScoreSceneDetailFragment) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        Logger.log("AutoScoreSceneDetailFragment - records.observe [size = ${list.size}]")
        fragment.refreshScene(fragment.selectedScene)
        // Nothing is set if contentStates has no VehicleRecord entry.
        fragment.viewModel.contentStates[ContentType.VehicleRecord]?.value = true
    }

}
