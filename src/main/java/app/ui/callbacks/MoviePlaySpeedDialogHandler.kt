/*
 * Opens a MovieSyncDialog seeded with the view model's current syncCorrect value. Applying the
 * dialog runs MoviePlaySeekCallback for this fragment.
 */
package app.ui.callbacks

import app.dialog.MovieSyncDialog
import com.dalbetec.hondalogr_ext.fragment.MoviePlayFragment

internal class MoviePlaySpeedDialogHandler(private val fragment: MoviePlayFragment) : () -> Unit {
    override fun invoke() {
        // syncCorrect!! throws if no value has been set. The dialog is shown under an empty tag.
        MovieSyncDialog(
            initialSync = fragment.viewModel.syncCorrect!!, onApply = MoviePlaySeekCallback(
                fragment
            )
        ).show(fragment.parentFragmentManager, "")
    }
}
