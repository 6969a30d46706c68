/*
 * Shows a user's ID, name and comment in an AlertDialog whose confirm button is handled by
 * DialogHideClickListener. setData stores these values and onClose in the companion and returns a
 * new fragment. onCreateDialog reads them back, so setData must run before the dialog is created.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import app.ui.binding.DialogUserInfoBinding
import androidx.fragment.app.DialogFragment

class UserInfoDialog : DialogFragment() {
    companion object {
        @JvmField
        var onClose: (() -> Unit)? = null
        /**
         * These values are shared by all instances, so a second setData call before creation
         * replaces what the first one stored.
         */
        var userId = ""
        var name = ""
        var comment = ""

        // Sets what the next dialog shows and runs on OK, and makes it.
        fun setData(userId: String, name: String, comment: String, onClose: (() -> Unit)?): UserInfoDialog {
            this.userId = userId
            this.name = name
            this.comment = comment
            this.onClose = onClose
            return UserInfoDialog()
        }
    }

    ////////////////////////////////////////////////////////////
    // ダイアログ生成処理
    ////////////////////////////////////////////////////////////
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ダイアログの設定
        return AlertDialog.Builder(requireActivity()).let { builder ->
            // View Bindingのインスタンス生成
            val binding = DialogUserInfoBinding.inflate(layoutInflater).apply {
                // ID・ユーザー名表示
                id.text = userId
                // Inside the binding's apply block, name and comment refer to the binding's views,
                // so the companion values need the Companion qualifier; userId has no such clash.
                name.text = Companion.name

                // コメント表示
                comment.apply {
                    text = Companion.comment
                    // This lets a long comment scroll inside its own view.
                    movementMethod = ScrollingMovementMethod()
                }

                // ボタン設定
                confirmBtn.setOnClickListener(DialogHideClickListener(this@UserInfoDialog))
            }

            // ダイアログ設定
            builder.setView(binding.root)
            builder.create()
        }
    }
}
