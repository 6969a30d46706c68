/*
 * Shows a non-cancelable country picker at the bottom of the screen, with one OK button wired to
 * OptionSelectClickListener and the cancel button hidden. Callers fill the companion's items
 * before the dialog is created. onCreateDialog turns items into labels, loads them into the
 * NumberPicker and registers this fragment as its listener, so selectedIndex follows the wheel.
 * onResume then widens the window to full width.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import app.model.Country
import app.ui.binding.NumberPickerDialogBinding
import androidx.fragment.app.DialogFragment
import jp.co.honda.logr2.R

class ItemPickerDialog : DialogFragment(), NumberPicker.OnValueChangeListener {
    /**
     * Companion state is shared by every instance and outlives each dialog, so values a previous
     * caller left in items, labels or onSelected remain for the next one.
     */
    companion object {
        @JvmField
        var onSelected: ((selected: Country) -> Unit)? = null
        @JvmField
        var items: Array<Country> = arrayOf()
        val instance: ItemPickerDialog? = null
        var labels: MutableList<String> = mutableListOf()
    }

    /**
     * Wheel position as an index into labels and items; it starts at 0 to match minValue and
     * changes only through onValueChange.
     */
    var selectedIndex = 0

    ////////////////////////////////////////////////////////////
    // ダイアログのサイズ変更
    ////////////////////////////////////////////////////////////
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    ////////////////////////////////////////////////////////////
    // ダイアログの選択値変更時処理
    ////////////////////////////////////////////////////////////
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        selectedIndex = newVal
    }

    ////////////////////////////////////////////////////////////
    // ダイアログ生成処理
    ////////////////////////////////////////////////////////////
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ダイアログの設定
        return AlertDialog.Builder(requireActivity()).let { builder ->
            // View Bindingのインスタンス生成
            val binding = NumberPickerDialogBinding.inflate(layoutInflater)

            // 選択ボタン表示設定
            binding.ok.apply {
                text = this@ItemPickerDialog.getString(R.string.lapDetail_005_002)
                setOnClickListener(OptionSelectClickListener(this@ItemPickerDialog))
            }

            // キャンセルボタン表示設定
            binding.cancel.visibility = View.GONE

            // カントリーリスト
            if (labels.isEmpty()) {
                // Labels are built only while the list is empty, so after the first dialog a
                // changed items array is not shown until labels is cleared.
                for (country in items) labels.add(getString(country.strId))
            }

            // ピッカー表示設定
            binding.picker.apply {
                minValue = 0
                // The range is 0..size-1, so 12 countries give maxValue 11; with no labels, -1 is
                // raised to 0.
                maxValue = (labels.size - 1).coerceAtLeast(0)
                setOnValueChangedListener(this@ItemPickerDialog)
                // Blocking descendant focus keeps the picker's inner text field from taking focus,
                // so the value is chosen by scrolling only.
                setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS)
                displayedValues = labels.toTypedArray()
            }

            // ダイアログ設定
            isCancelable = false
            builder.setView(binding.root)
            builder.create()
        }.also {
            // ウィンドウ表示位置調整
            it.window?.attributes?.gravity = Gravity.BOTTOM
        }
    }
}
