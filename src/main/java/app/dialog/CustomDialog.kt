/*
 * Builds a non-cancelable dialog from companion fields that the caller sets before showing it: a
 * title, a message, up to two labeled buttons and an optional cancel button. Each visible button
 * gets its own listener holding this fragment. A button whose text is blank is hidden instead.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.binding.FragmentCustomDialogBinding
import jp.co.honda.logr2.R

class CustomDialog: DialogFragment() {
    /**
     * These fields are shared by every instance and persist after dismissal. The caller must reset
     * each one, or it carries over to the next dialog.
     */
    companion object {
        var title           : String = ""
        var message         : String = ""
        var button1Text     : String = ""
        var button2Text     : String = ""
        var showCancelButton: Boolean= true
        var onButton1Click: (() -> Unit)? = null
        var onButton2Click: (() -> Unit)? = null
        var onCancelClick : (() -> Unit)?= null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val binding = FragmentCustomDialogBinding.bind(layoutInflater.inflate(R.layout.fragment_custom_dialog, null, false))
        /* ダイアログ */
        binding.titleText.text = title
        binding.messageText.text = message
        binding.button1Text.text = button1Text
        binding.button2Text.text = button2Text
        // isBlank also treats whitespace-only text as empty, so a label of a single space hides
        // the button.
        if (button1Text.isBlank()) {
            binding.button1Text.visibility = View.GONE // 非表示
        } else {
            binding.button1Text.setOnClickListener(DismissCallbackClickListener3(this))
        }
        if (button2Text.isBlank()) {
            binding.button2Text.visibility = View.GONE // 非表示
        } else {
            binding.button2Text.setOnClickListener(DismissCallbackClickListener(this))
        }
        // Unlike the other two buttons, the cancel button is governed by this flag, not by its
        // text.
        if (showCancelButton) {
            binding.cancelButtonText.setOnClickListener(DismissCallbackClickListener5(this))
        } else {
            binding.cancelButtonText.visibility = View.GONE // 非表示
        }
        isCancelable = false
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.show() // ダイアログ表示
        return dialog
    }
}
