/*
 * Shows a title, a message, an OK button and an optional cancel button, with content held in
 * companion fields that every instance shares. Each factory writes those fields and returns a
 * fresh dialog, and onCreateDialog reads them later when the framework builds the view, so the
 * factory call made last before that decides what any NormalDialog shows, including one the
 * framework recreates. Button clicks go to listeners that receive the fragment, and the dialog
 * ignores back presses and outside touches.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.binding.FragmentNormalDialogBinding
import jp.co.honda.logr2.R

class NormalDialog : DialogFragment() {

    /**
     * Shared, mutable state: writing here changes the content of every NormalDialog built
     * afterwards.
     */
    companion object {
        @JvmField
        var title: String = ""
        @JvmField
        var message: CharSequence = ""
        @JvmField
        var okText: String? = null
        @JvmField
        var cancelText: String? = null
        @JvmField
        var showCancel: Boolean = true
        @JvmField
        var onOkClick: (() -> Unit)? = null
        @JvmField
        var onCancelClick: (() -> Unit)? = null

        /** A dialog with every setting given; [showCancel] decides whether the cancel button shows. */
        fun newInstance(
            title: String,
            message: CharSequence,
            okText: String?,
            cancelText: String?,
            showCancel: Boolean,
            onOkClick: (() -> Unit)?,
            onCancelClick: (() -> Unit)?
        ) = NormalDialog().also { setParam(title, message, okText, cancelText, showCancel, onOkClick, onCancelClick) }

        /**
         * Inside also the receiver is still the companion, so these assignments write the shared
         * fields, not the new instance; the cancel button always shows here.
         */
        fun newWithCancel(
            title: String,
            message: CharSequence,
            okText: String,
            cancelText: String,
            onDismissOk: (() -> Unit)?,
            onDismissCancel: (() -> Unit)?
        ) = NormalDialog().also {
            this.title = title
            this.message = message
            this.okText = okText
            this.cancelText = cancelText
            this.showCancel = true
            this.onOkClick = onDismissOk
            this.onCancelClick = onDismissCancel
        }

        /**
         * With showCancel true the cancel button still shows, keeping the layout's own label since
         * cancelText is null, while onCancelClick is cleared.
         */
        fun newOkOnly(title: String, message: CharSequence, okText: String, showCancel: Boolean, onOkClick: (() -> Unit)?) =
            NormalDialog().also {
                this.title = title
                this.message = message
                this.okText = okText
                this.cancelText = null
                this.showCancel = showCancel
                this.onOkClick = onOkClick
                this.onCancelClick = null
            }

        /**
         * Sets every shared field at once; the caller then creates the dialog.
         */
        fun setParam(
            title: String,
            message: CharSequence,
            okText: String?,
            cancelText: String?,
            showCancel: Boolean,
            onOkClick: (() -> Unit)?,
            onCancelClick: (() -> Unit)?
        ) {
            this.title = title
            this.message = message
            this.okText = okText
            this.cancelText = cancelText
            this.showCancel = showCancel
            this.onOkClick = onOkClick
            this.onCancelClick = onCancelClick
        }

        // OKボタンのみのダイアログ
        fun operateOk(title: String, message: CharSequence, okText: String, showCancel: Boolean, onOkClick: (() -> Unit)?) =
            newOkOnly(title, message, okText, showCancel, onOkClick)

        /**
         * Both texts are null, so the buttons keep the labels from the layout.
         */
        fun newMessageOnly(title: String, message: CharSequence, showCancel: Boolean, onOkClick: (() -> Unit)?) =
            NormalDialog().also {
                this.title = title
                this.message = message
                this.okText = null
                this.cancelText = null
                this.showCancel = showCancel
                this.onOkClick = onOkClick
                this.onCancelClick = null
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.fragment_normal_dialog, null, false)
        val binding = FragmentNormalDialogBinding.bind(view)

        binding.titleText.text = title
        binding.messageText.text = message
        // A null text leaves the layout's label in place rather than clearing it.
        okText?.let { binding.okButtonText.text = it }
        cancelText?.let { binding.cancelButtonText.text = it }

        binding.okButtonText.setOnClickListener(DismissCallbackClickListener4(this))

        // When hidden, GONE also removes the button from layout and no click listener is attached.
        if (showCancel) {
            binding.cancelButtonText.setOnClickListener(DismissCallbackClickListener2(this))
        } else {
            binding.cancelButtonText.visibility = View.GONE
        }

        isCancelable = false
        builder.setView(binding.root)
        return builder.create()
    }
}
