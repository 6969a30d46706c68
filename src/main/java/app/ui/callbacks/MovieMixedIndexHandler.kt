/*
 * Forwards an integer progress value to the progress dialog held by the fragment's child fragment
 * manager.
 */
package app.ui.callbacks

import app.dialog.ProgressDetailDialog
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment

class MovieMixedIndexHandler(private val fragment: MovieMixedFragment) : (Int) -> Unit {
    override fun invoke(integer: Int) {
        val screen = fragment.childFragmentManager.findFragmentByTag(fragment.progressDialogTag)
        // Skipped when the tag matches nothing or another fragment type.
        val progressDialog = screen as? ProgressDetailDialog ?: return
        progressDialog.setProgress(integer)
    }
}
