/*
 * Shows a non-cancelable message dialog whose text, button labels and cancel visibility come from
 * the companion object, which the caller fills in first. The OK view always gets a click listener,
 * while the cancel view gets one only when showCancel is true and is hidden otherwise.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import jp.co.honda.logr2.R

class MessageDialog : DialogFragment() {
    companion object {
        var message: CharSequence = ""
        var okLabel: String? = null
        var cancelLabel: String? = null
        /**
         * These values are not reset when a dialog closes, so a false showCancel or a custom label
         * carries over to the next MessageDialog unless the caller sets it again.
         */
        var showCancel = true
        var onOkClick: (() -> Unit)? = null
        var onCancelClick: (() -> Unit)? = null
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val includeView = layoutInflater.inflate(R.layout.fragment_message_dialog, null, false)
        val cancelButtonText = includeView.findRequiredView<TextView>(R.id.cancel_button_text)
        val messageText = includeView.findRequiredView<TextView>(R.id.message_text)
        val okButtonText = includeView.findRequiredView<TextView>(R.id.ok_button_text)
        val root = includeView as ConstraintLayout
        messageText.text = message
        // A null label leaves the text the layout already defines.
        okLabel?.let { okButtonText.text = it }
        cancelLabel?.let { cancelButtonText.text = it }

        okButtonText.setOnClickListener(DismissConfirmClickListener(this))

        if (showCancel) {
            cancelButtonText.setOnClickListener(DismissCompleteClickListener(this))
        } else {
            cancelButtonText.visibility = View.GONE
        }
        this.isCancelable = false
        builder.setView(root)
        val dialog = builder.create()
        dialog.show()
        return dialog
    }

}
