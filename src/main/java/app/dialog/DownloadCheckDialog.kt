/*
 * Builds a non-cancelable alert dialog from the download-check layout and wraps its views in a
 * SwitchPanelBinding. It then wires click listeners onto two of those views and a checked-change
 * listener onto a third before handing the dialog back to the fragment. The callbacks live in the
 * companion object, so every instance shares them, and the caller must set them before showing the
 * dialog.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SwitchPanelBinding
import androidx.fragment.app.DialogFragment
import jp.co.honda.logr2.R

class DownloadCheckDialog : DialogFragment() {
    companion object {
        /**
         * Companion fields are static, so a value assigned here stays in place for later dialogs
         * until it is replaced.
         */
        @JvmField var onConfirm: ((Boolean) -> Unit)? = null
        @JvmField var onDownloadCheckToggled: ((Boolean) -> Unit)? = null
        @JvmField var onDownloadCheckChanged: (() -> Unit)? = null
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val includeView = layoutInflater.inflate(R.layout.fragment_log_download_check_dialog, null, false)
        var borrowed = SwitchPanelBinding(
            includeView as ConstraintLayout,
            includeView.findRequiredView(R.id.cancel_button_text),
            includeView.findRequiredView(R.id.download_dialog_check),
            includeView.findRequiredView(R.id.download_dialog_check_switch),
            includeView.findRequiredView(R.id.download_dialog_check_title),
            includeView.findRequiredView(R.id.download_dialog_description),
            includeView.findRequiredView(R.id.message_text),
            includeView.findRequiredView(R.id.ok_button_text),
            includeView.findRequiredView(R.id.title_text)
        )
        borrowed.value.setOnClickListener(CheckedDismissClickListener(this, borrowed))

        borrowed.label.setOnClickListener(DismissCancelClickListener(this))

        borrowed.toggle.setOnCheckedChangeListener(CheckedChangeListener.INSTANCE)

        // With cancelable off, neither the back key nor a tap outside closes the dialog.
        this.isCancelable = false
        builder.setView(includeView)
        val dialog = builder.create()
        dialog.show()
        return dialog
    }

}
