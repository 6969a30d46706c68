/*
 * Builds a non-cancelable dialog around a seek bar whose progress is the offset in hundredths,
 * with a label kept in step by SyncSeekBarListener and plus and minus buttons that move progress
 * by one. The binding is assigned only in onCreateDialog, so increaseOffset and decreaseOffset
 * must run after it. Click, long-click and touch handlers for the buttons receive the dialog
 * itself, and handler and pendingTask are exposed as plain JVM fields.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import app.analytics.Analytics
import app.screen.UiElementId
import app.ui.binding.SeekBinding
import jp.co.honda.logr2.R

/**
 * Slider dialog for a sync offset. The seek bar holds the offset in hundredths, so initialSync
 * 0.25 appears as progress 25. The defaults are for the framework, which makes the dialog anew
 * after the activity is recreated; such a dialog shows its restored offset, and applying it does
 * nothing.
 */
class MovieSyncDialog(
    val initialSync: Float = 0f,
    @JvmField val onApply: (Float) -> Unit = {}
) : DialogFragment() {

    lateinit var binding: SeekBinding
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var pendingTask: Runnable? = null

    class SyncSeekBarListener(
        private val binding: SeekBinding
    ) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress 25 gives 0.25 and the label +0.25; progress -10 gives -0.10, whose sign
            // comes from the format, and 0 shows 0.00 with no sign.
            val value = progress / 100f
            val formatted = "%.2f".format(value)
            if (progress > 0) {
                binding.valueText.text = "+" + formatted
            } else {
                binding.valueText.text = formatted
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Logged once per drag start, not for button steps, which change progress in code.
            Analytics.logControlUse(UiElementId.MOVIE_PLAY_SYNC_CORRECTION_SLIDER_BUTTON)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    fun increaseOffset() {
        // The bound check leaves progress at max untouched; a change made in code still fires
        // onProgressChanged, so the label follows.
        if (binding.seekBar.progress < binding.seekBar.max) {
            binding.seekBar.progress ++
        }
    }

    fun decreaseOffset() {
        if (binding.seekBar.progress > binding.seekBar.min) {
            binding.seekBar.progress --
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.fragment_movie_sync_dialog, null, false)

        binding = SeekBinding.bind(view)
        binding.changeButtonText.setOnClickListener(SyncApplyClickListener(this, binding))
        // The listener is attached before progress is set below, so that first assignment
        // refreshes the label; toInt truncates, so 0.257 becomes 25.
        binding.seekBar.setOnSeekBarChangeListener(SyncSeekBarListener(binding))
        // post queues the adjuster to run on the main thread after onCreateDialog returns.
        binding.seekBar.post(MarginAdjuster(this, binding))
        // Progress is stored in hundredths of the sync value
        binding.seekBar.progress = (initialSync * 100f).toInt()

        binding.plusButton.setOnClickListener(SyncPlusClickListener(this))
        binding.plusButton.setOnLongClickListener(SeekLongClickListener(this))
        binding.plusButton.setOnTouchListener(HoldTouchListener(this))
        binding.minusButton.setOnClickListener(SyncMinusClickListener(this))
        binding.minusButton.setOnLongClickListener(SyncLongClickListener(this))
        binding.minusButton.setOnTouchListener(SyncTouchListener(this))

        isCancelable = false
        builder.setView(binding.root)

        return builder.create()
    }
}
