/*
 * Shows a bottom-aligned number picker whose range and start value come from shared companion
 * settings, chosen by valueType and unitSystem. Each picker change lands in selectedValue through
 * onValueChange, and the OK and optional cancel listeners receive the fragment. The dialog is
 * shown from inside onCreateDialog.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import app.ui.binding.NumberPickerDialogBinding

class ValuePickerDialog : DialogFragment(), NumberPicker.OnValueChangeListener {

    companion object {
        var coolantValue: Int = 0
        var oilValue: Int = 0
        var displayedValues: Array<String> = arrayOf()
        var unitSystem: Int = 0
        var showCancel: Boolean = true
        var onConfirmed: ((Int) -> Unit)? = null
        var valueType: String = ""
    }

    /**
     * Starts at 0 and changes only on a picker change event, so confirming without scrolling
     * leaves it at 0 rather than the start value shown.
     */
    var selectedValue: Int = 0

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        this.selectedValue = newVal
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireContext())
        val binding = NumberPickerDialogBinding.inflate(layoutInflater)

        binding.ok.setOnClickListener(SettingLimitSelectClickListener(this))
        if (showCancel) {
            binding.cancel.setOnClickListener(SettingLimitCancelClickListener(this))
        } else {
            binding.cancel.visibility = View.GONE
        }

        // A stored value of 0 means none was set; start at the range minimum
        if (valueType == "coolant")
        {
            // With unitSystem 0 the range is 79 to 120; any other unitSystem uses 169 to 250. A
            // coolantValue of 95 starts at 95, and 0 starts at 79.
            if (unitSystem == 0)
            {
                binding.picker.minValue = 79
                binding.picker.maxValue = 120
                if (coolantValue == 0)
                {
                    binding.picker.value = 79
                } else {
                    binding.picker.value = coolantValue
                }
            } else {
                binding.picker.minValue = 169
                binding.picker.maxValue = 250
                if (coolantValue == 0)
                {
                    binding.picker.value = 169
                } else {
                    binding.picker.value = coolantValue
                }
            }
        }
        else if (valueType == "oil")
        {
            // The oil ranges are 89 to 130 and 189 to 270; any valueType other than coolant or oil
            // leaves the picker's own range and value.
            if (unitSystem == 0)
            {
                binding.picker.minValue = 89
                binding.picker.maxValue = 130
                if (oilValue == 0)
                {
                    binding.picker.value = 89
                } else {
                    binding.picker.value = oilValue
                }
            } else {
                binding.picker.minValue = 189
                binding.picker.maxValue = 270
                if (oilValue == 0)
                {
                    binding.picker.value = 189
                } else {
                    binding.picker.value = oilValue
                }
            }
        }

        binding.picker.setOnValueChangedListener(this)
        // NumberPicker rejects an array shorter than maxValue - minValue + 1, such as 42 entries
        // for 79 to 120, and shows entry 0 for minValue.
        binding.picker.displayedValues = displayedValues
        // Blocking descendant focus keeps the inner text field from taking focus, so values are
        // picked by scrolling rather than typed.
        binding.picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        isCancelable = false
        builder.setView(binding.root)
        val dialog = builder.create()

        // Gravity must be set before the dialog is shown to take effect
        dialog.window?.attributes?.gravity = Gravity.BOTTOM
        dialog.show()
        return dialog
    }
}
