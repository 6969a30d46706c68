package app.ui.callbacks

import app.dialog.NormalDialog
import app.logging.Logger
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment
import jp.co.honda.logr2.R

/**
 * Handles the state of the movie save process and shows a complete/failure message dialog.
 * The state is dispatched by its ordinal.
 **/
class MovieMixPlaySaveHandler(private val movieMixPlayFragment: MovieMixPlayFragment) : Function1<ProcessState?, Unit> {
    /**
     * Dispatch is by ordinal, so reordering ProcessState entries changes which branch runs.
     * Ordinals 0 and 8 are ignored, 1 only logs.
     */
    override fun invoke(state: ProcessState?) {
        when (state?.ordinal) {
            0, 8 -> {
            }
            1 -> {
                Logger.log("MovieMixPlayFragment save movie start")
            }
            2 -> {
                Logger.log("MovieMixPlayFragment save movie complete")

                val title = movieMixPlayFragment.getString(R.string.synthetic_004_001)
                val message = movieMixPlayFragment.getString(R.string.synthetic_004_002)
                // The dialog is shown under mixedCompleteDialogTag, and SyntheticCompleteHandler
                // receives its result.
                NormalDialog.newMessageOnly(title, message, false, SyntheticCompleteHandler(movieMixPlayFragment))
                        .show(movieMixPlayFragment.parentFragmentManager, movieMixPlayFragment.mixedCompleteDialogTag)
            }
            else -> {
                // Every other ordinal, and a null state, ends here and shows the failure dialog
                // under mixedFailureDialogTag.
                val title = movieMixPlayFragment.getString(R.string.synthetic_005_001)
                val message = movieMixPlayFragment.getString(R.string.synthetic_005_002)
                NormalDialog.newMessageOnly(title, message, false, MixPlayFailureAction(movieMixPlayFragment))
                        .show(movieMixPlayFragment.parentFragmentManager, movieMixPlayFragment.mixedFailureDialogTag)
            }
        }
    }
}
