/*
 * Shows a non-cancelable dialog with a transparent background and one text label. The text passes
 * through the companion: the constructor, called directly or through create, writes it there, and
 * onCreateDialog reads it, so the label shows the text of the most recently constructed instance.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.ui.binding.ProgressDialogFragmentBinding
import androidx.fragment.app.DialogFragment

class ProgressDialog(text: String = "") : DialogFragment() {
    companion object {
        var text = ""

        ////////////////////////////////////////////////////////////
        // プログレスを生成する
        ////////////////////////////////////////////////////////////
        fun create(text: String): ProgressDialog {
            return ProgressDialog(text)
        }
    }

    ////////////////////////////////////////////////////////////
    // イニシャライザ
    ////////////////////////////////////////////////////////////
    init {
        // Every construction overwrites the shared text, including one that uses the default
        // argument.
        Companion.text = text
    }

    ////////////////////////////////////////////////////////////
    // ダイアログを生成する
    ////////////////////////////////////////////////////////////
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Dialogのインスタンス生成
        val dialog = Dialog(requireContext()).apply {
            // A transparent window background leaves only the inflated layout visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        //　DialogFragmentの設定
        isCancelable = false

        // View Bindingを使用してレイアウトからGUIオブジェクトのインスタンスを取得
        val binding = ProgressDialogFragmentBinding.inflate(layoutInflater).also { binding ->
            // テキスト設定
            binding.progressText.text = text
        }

        return dialog.also { it.setContentView(binding.root) }
    }
}
