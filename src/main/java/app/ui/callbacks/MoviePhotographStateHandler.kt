package app.ui.callbacks

import app.dialog.NormalDialog
import app.model.ProcessState
import com.google.android.material.snackbar.Snackbar
import com.dalbetec.hondalogr_ext.fragment.MoviePhotographFragment
import jp.co.honda.logr2.R

/**
 * A handler that observes the ProcessState of photo capture processing and displays either a
 * success or failure message accordingly. The state is dispatched by its ordinal.
 **/
class MoviePhotographStateHandler(private val photographFragment: MoviePhotographFragment) : Function1<ProcessState?, Unit> {
    /**
     * Only ordinals 2 (snackbar) and 3 (failure dialog) react; null and all other states are
     * ignored. Reordering ProcessState changes this mapping.
     */
    override fun invoke(state: ProcessState?) {
        when (state?.ordinal) {
            2 -> {
                // The snackbar anchors to videoTexture, so the binding must still hold a view when
                // this runs.
                Snackbar.make(photographFragment.binding.videoTexture, R.string.photographing_004_001, Snackbar.LENGTH_LONG).show()
            }
            3 -> {
                val title = photographFragment.getString(R.string.photographing_002_001)
                val message = photographFragment.getString(R.string.photographing_002_002)
                NormalDialog.newMessageOnly(title, message, false, PhotoSaveFailureClick)
                        .show(photographFragment.parentFragmentManager, photographFragment.failureDialogTag)
            }
        }
    }
}
