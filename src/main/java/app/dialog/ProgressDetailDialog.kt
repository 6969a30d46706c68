/*
 * Shows a non-cancelable progress panel with a title, a bar and a status text that is either a
 * percentage or raw "value/max". Callers set the shared companion state through show, which
 * returns a new fragment. onCreateDialog reads that state, builds the panel, wires the button to
 * MemoRetryClickListener and posts LoadingDotsRunnable on the main looper. setProgress then
 * updates the panel, and it needs onCreateDialog to have run first because binding is lateinit.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.ui.binding.ProgressPanelBinding
import androidx.fragment.app.DialogFragment
import jp.co.honda.logr2.R

class ProgressDetailDialog : DialogFragment() {
    /**
     * These settings live in the companion, so every instance shares them and the last call to
     * show wins; show does not touch showRawValues, which keeps whatever value it had before.
     */
    companion object {
        var title = ""
        var maxProgress = 100
        var showRawValues = false
        @JvmField var onCancel: (() -> Unit)? = null

        /** A dialog with this title, range and cancel action. */
        fun show(text: String, maxProgress: Int, onCancel: (() -> Unit)?): ProgressDetailDialog {
            title = text
            this.maxProgress = maxProgress
            this.onCancel = onCancel
            return ProgressDetailDialog()
        }
    }

    ////////////////////////////////////////////////////////////
    // バインドオブジェクト
    ////////////////////////////////////////////////////////////
    private lateinit var binding: ProgressPanelBinding

    ////////////////////////////////////////////////////////////
    // プログレス更新ハンドラ
    ////////////////////////////////////////////////////////////
    @JvmField val handler = Handler(Looper.getMainLooper())

    @JvmField var dotsTask: Runnable? = null

    @JvmField var dotCount = 0

    ////////////////////////////////////////////////////////////
    // プログレス設定
    ////////////////////////////////////////////////////////////
    @SuppressLint("SetTextI18n")
    fun setProgress(progress: Int) {
        // 指定可能値を逸脱していたら何もしない
        if (progress > maxProgress) {
            // A value above maxProgress leaves both the text and the bar unchanged.
            return
        }

        // プログレス値の表示更新
        val pr = (progress / maxProgress.toFloat() * 100).toInt()
        // The percentage is truncated: progress 37 of 200 gives 18.5, shown as 18 plus the unit
        // string, while raw mode shows 37/200.
        if (showRawValues) {
            binding.statusText.text = progress.toString() + "/" + maxProgress
        } else {
            binding.statusText.text = pr.toString() + getString(R.string.dialog_progress_unit)
        }

        // プログレスバーの表示更新
        binding.progress.progress = progress
    }

    ////////////////////////////////////////////////////////////
    // ダイアログを生成する
    ////////////////////////////////////////////////////////////
    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Dialogのインスタンス生成
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //　DialogFragmentの設定
        isCancelable = false

        // View Bindingを使用してレイアウトからGUIオブジェクトのインスタンスを取得
        binding = ProgressPanelBinding.inflate(layoutInflater).also { binding ->

            // タイトル文字列を設定
            binding.valueText.text = title

            // 現在値の表示
            if (showRawValues) {
                // This starting text matches what setProgress would show for 0 in either mode.
                binding.statusText.text = 0.toString() + "/" + maxProgress
            } else {
                binding.statusText.text = 0.toString() + getString(R.string.dialog_progress_unit)
            }

            // プログレス初期化
            binding.progress.progress = 0
            binding.progress.max = maxProgress

            // ボタン設定
            binding.button.setOnClickListener(
                MemoRetryClickListener(
                    this,
                    dialog
                )
            )

            dotsTask = LoadingDotsRunnable(this, binding)
            // The task is posted to the main-looper handler and first runs 700 ms after the dialog
            // is created.
            handler.postDelayed(dotsTask!!, 700)
        }

        dialog.setContentView(binding.root)

        return dialog
    }

}
