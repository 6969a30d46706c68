/*
 * Offers a choice in a dialog built from the movie-mode-select layout, with its views wrapped in a
 * SummaryBinding. Each of its three labels gets a click listener, and each listener is given this
 * fragment. The callbacks, movieId and thumbFileName sit in the companion object and must be set
 * by the caller before the dialog is shown.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import app.ui.binding.SummaryBinding
import androidx.fragment.app.DialogFragment
import jp.co.honda.logr2.R

class MovieModeSelectDialog : DialogFragment() {
    companion object {
        var onMixedSelected: ((Long, String) -> Unit)? = null
        var onPlaySelected: ((Long, String) -> Unit)? = null
        var movieId = 0L
        var thumbFileName: String = ""
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val includeView = layoutInflater.inflate(R.layout.fragment_movie_mode_select_dialog, null, false)
        // The layout root must be a LinearLayout, otherwise this cast throws.
        binding = SummaryBinding(
            includeView as LinearLayout,
            includeView.findRequiredView(R.id.movie_select_cancel),
            includeView.findRequiredView(R.id.movie_select_mixed),
            includeView.findRequiredView(R.id.movie_select_play),
            includeView.findRequiredView(R.id.title_text)
        )

        binding.labelThird.setOnClickListener(ConfirmTextClickListener(this))
        binding.labelSecond.setOnClickListener(ConfirmAltTextClickListener(this))
        binding.labelFirst.setOnClickListener(DismissOnlyClickListener(this))
        builder.setView(includeView)
        val dialog = builder.create()
        dialog.show()
        return dialog
    }

    /**
     * Assigned in onCreateDialog, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SummaryBinding

}
