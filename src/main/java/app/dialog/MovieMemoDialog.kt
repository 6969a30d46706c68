/*
 * Edits a memo in a dialog whose field starts out holding memoText. The update button is enabled
 * only while the typed text differs from that value. A text watcher re-runs updateButtonState on
 * every change, and the save click listener is given both this fragment and the binding.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.InputRowBinding
import androidx.fragment.app.DialogFragment
import jp.co.honda.logr2.R

class MovieMemoDialog : DialogFragment() {
    companion object {
        var onMemoUpdated: ((Long,String) -> Unit)? = null
        var movieId = 0L
        var memoText: String = ""
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val includeView = layoutInflater.inflate(R.layout.fragment_movie_memo_dialog, null, false)
        binding = InputRowBinding(
            includeView as ConstraintLayout,
            includeView.findRequiredView(R.id.memo_edittext),
            includeView.findRequiredView(R.id.memo_update_button)
        )
        // The text is set before the watcher is attached, so this does not trigger
        // updateButtonState, and the explicit call further down sets the initial state instead.
        binding.input.setText(memoText)

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonState()
            }

        })

        binding.input.setOnFocusChangeListener(MemoFocusChangeListener.INSTANCE)
        binding.confirmButton.setOnClickListener(MemoSaveClickListener(this, binding))
        updateButtonState()
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.show()
        return dialog
    }
    /**
     * Assigned in onCreateDialog, so calling updateButtonState before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: InputRowBinding

    fun updateButtonState() {
        // For a memoText of "abc", typing "abcd" enables the button, and deleting back to "abc"
        // disables it again.
        binding.confirmButton.isEnabled =
            binding.input.text.toString() != memoText
    }

}
