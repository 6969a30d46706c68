/*
 * Shows a non-cancelable dialog with a radio group of resolutions that starts on the low option.
 * The binding is passed both to the group's change listener and to a click listener on
 * binding.titleText. The selection callback is held in the companion object and must be set before
 * the dialog is shown.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.VideoQuality
import app.ui.binding.RadioBinding
import androidx.fragment.app.DialogFragment
import jp.co.honda.logr2.R

class MovieResolutionDialog : DialogFragment() {
    companion object {
        var onResolutionSelected: ((VideoQuality) -> Unit)? = null
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val includeView = layoutInflater.inflate(R.layout.fragment_movie_resolution_dialog, null, false)
        val binding = RadioBinding(
            includeView as ConstraintLayout,
            includeView.findRequiredView(R.id.message_text),
            includeView.findRequiredView(R.id.ok_button_text),
            includeView.findRequiredView(R.id.resolution_high_radio_button),
            includeView.findRequiredView(R.id.resolution_low_radio_button),
            includeView.findRequiredView(R.id.resolution_middle_radio_button),
            includeView.findRequiredView(R.id.resolution_radio_groupe),
            includeView.findRequiredView(R.id.title_text),
            includeView.findRequiredView(R.id.warning_text)
        )
        // Checking the default before the listener is attached keeps ResolutionRadioListener from
        // running for this initial selection.
        binding.modeGroup.check(R.id.resolution_low_radio_button)

        binding.modeGroup.setOnCheckedChangeListener(ResolutionRadioListener(binding))

        binding.titleText.setOnClickListener(ResolutionOkClickListener(this, binding))
        // Neither the back key nor an outside tap dismisses this dialog.
        this.isCancelable = false
        builder.setView(includeView)
        val dialog = builder.create()
        dialog.show()
        return dialog
    }
}
