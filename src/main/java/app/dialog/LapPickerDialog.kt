/*
 * Shows a bottom sheet with a wheel picker over a list of named items, plus two buttons.
 * newInstance stores the button text, both callbacks and the list in companion fields, then
 * returns a bare fragment. onCreateView fills the picker from that shared list, and onStart
 * expands the sheet fully.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import app.ui.binding.PickerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.honda.logr2.R

class LapPickerDialog : BottomSheetDialogFragment() {
        /**
         * name is the text shown on the wheel. The first item with isSelected set becomes the
         * initial choice.
         */
        data class ItemData(val name: String, val value: Long, val isSelected: Boolean)

    companion object {
        private var buttonText = ""

        @JvmField
        var onLapSelected: ((lapId: Long) -> Unit)? = null
        @JvmField
        var onDismissed: (() -> Unit)? = null
        @JvmField
        var items: List<ItemData> = listOf()

        fun newInstance(
            buttonTxt: String,
            lapSelected: ((lapId: Long) -> Unit)?,
            dismissed: (() -> Unit)?,
            dataList: List<ItemData>
        ): LapPickerDialog {
            buttonText = buttonTxt
            onLapSelected = lapSelected
            onDismissed = dismissed
            items = dataList
            val fragment = LapPickerDialog()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = PickerBinding.inflate(layoutInflater)
        val itemList = mutableListOf<String>()
        // With an empty list the picker stays unconfigured and neither button gets a listener.
        if (items.isNotEmpty()) {
            for (item in items) {
                itemList.add(item.name)
            }
            binding.picker.apply {
                minValue = 0
                // Wheel positions are list indices: three items give the range 0 to 2, and
                // displayedValues maps each index to its name.
                maxValue = items.size - 1
                wrapSelectorWheel = true
                displayedValues = itemList.toTypedArray()

                // Keeps the picker's inner text field from taking focus, so a value can only be
                // chosen by scrolling.
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                val selectedIndex = items.indexOfFirst { it.isSelected }
                // When no item is marked, the picker stays at its default position, minValue 0.
                if (selectedIndex != -1) {
                    value = selectedIndex
                }
            }
            // Blank text leaves the plus button with the label from the layout.
            if (buttonText.isNotBlank()) {
                binding.plusButton.apply {
                    text = buttonText
                }
            }

            binding.minusButton.apply {
                setOnClickListener(PlaybackActionClickListener(this@LapPickerDialog))
            }
            binding.plusButton.apply {
                setOnClickListener(
                    ItemSelectClickListener(this@LapPickerDialog, binding)
                )
            }
        }
        isCancelable = true
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is the parent of this view. BottomSheetBehavior.from throws if that
        // parent's layout params carry no such behavior.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
