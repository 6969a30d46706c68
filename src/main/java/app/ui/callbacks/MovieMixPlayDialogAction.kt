/*
 * Opens the sync dialog seeded with the view model's current play speed, which must be non-null,
 * with a MixPlaySpeedListener bound to the fragment.
 */
package app.ui.callbacks

import app.dialog.MovieSyncDialog
import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment

class MovieMixPlayDialogAction(private val fragment: MovieMixPlayFragment) : Function0<Unit> {
    override fun invoke() {
        val defaultValue = fragment.viewModel.playSpeed!!
        val mixDialog = MovieSyncDialog(defaultValue,
            MixPlaySpeedListener(
                fragment
            )
        )
        mixDialog.show(fragment.parentFragmentManager, "")
    }
}
