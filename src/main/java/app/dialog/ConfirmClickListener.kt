/*
 * Handles the confirm tap of CheckListDialog: unless the shared confirmDisabled flag is set, it
 * passes the checked items from the list's adapter to the shared onSelectConfirmed callback, then
 * dismisses the dialog.
 */
package app.dialog

import android.view.View
import app.ui.binding.LogListBinding

class ConfirmClickListener(
    private val binding: LogListBinding,
    private val dialog: CheckListDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 確認ボタン無効ならば何もしない
        if (CheckListDialog.confirmDisabled) return

        // 選択確定時の処理があれば実行
        val adapter = binding.itemList.adapter as CheckListDialog.CheckListAdapter
        // Items keep adapter order, and an empty list is passed when nothing is checked.
        CheckListDialog.onSelectConfirmed?.let { callback ->
            callback(
                adapter.items
                .filter { it.isChecked }.map { it.item }
            )
        }

        // ダイアログを閉じる
        dialog.dismiss()
    }
}
