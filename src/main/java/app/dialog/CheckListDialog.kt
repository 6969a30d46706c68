/*
 * Shows a non-cancelable dialog that lists every VehicleDataType except NONE as a toggleable row,
 * with one action button and a header picked by a numeric checklist type. Configuration travels
 * through companion fields. newInstance writes the preselection, both callbacks and the type, then
 * returns a bare fragment, so those values are shared by all instances and must be set before the
 * dialog is created. onCreateDialog inflates the layout, sets the texts and hands list setup to a
 * posted runnable. MessageUpdater later checks a selection against the type, enables or disables
 * the button, and mirrors that in confirmDisabled.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextItemBinding
import app.ui.binding.LogListBinding
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.enum_class.VehicleDataType
import jp.co.honda.logr2.R

class CheckListDialog : DialogFragment() {
    /**
     * Assigned in onCreateDialog. onResume and MessageUpdater both read it, so neither may run
     * before the dialog has been created.
     */
    private lateinit var binding: LogListBinding

    /**
     * Default callback that ignores every toggle, so onSelectChanged holds a callable value even
     * before newInstance runs.
     */
    object NoOpSelectChanged : (VehicleDataType, Boolean) -> Unit {
        override fun invoke(p1: VehicleDataType, p2: Boolean) {
        }
    }

    object NoOpSelectConfirmed : (List<VehicleDataType>) -> Unit {
        override fun invoke(p1: List<VehicleDataType>) {
        }
    }


    companion object {
        /**
         * Besides choosing the header, MessageUpdater uses this value as the most items allowed.
         * It stays 1 until newInstance sets it.
         */
        private var checklistType = 1
        /**
         * Set by MessageUpdater to match the action button. It is true whenever the last selection
         * it checked was empty or too large.
         */
        var confirmDisabled = false
        @JvmField
        var selectedItems: List<VehicleDataType> = listOf()
        @JvmField
        var onSelectChanged: ((VehicleDataType, Boolean) -> Unit) =
            NoOpSelectChanged
        var onSelectConfirmed: ((List<VehicleDataType>) -> Unit) =
            NoOpSelectConfirmed

        /**
         * The values are kept in the companion rather than in fragment arguments, so a later call
         * overwrites them for any dialog already on screen.
         */
        fun newInstance(
            selectItem: List<VehicleDataType>,
            onSelectChanged: ((VehicleDataType, Boolean) -> Unit),
            onSelectConfirmed: ((List<VehicleDataType>) -> Unit),
            type: Int
        ): CheckListDialog {
            selectedItems = selectItem
            this.onSelectChanged = onSelectChanged
            this.onSelectConfirmed = onSelectConfirmed
            checklistType = type
            return CheckListDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the header each time the dialog resumes. Types other than 3 and 6 keep the
        // layout's own header text.
        when (checklistType) {
            3 -> binding.headerText.text =
                getString(R.string.vs_005_001)

            6 -> binding.headerText.text =
                getString(R.string.lapDetail_006_001)
        }
        binding.actionButton.text = getString(R.string.lapDetail_006_003)
    }


    @Suppress("ViewConstructor")
    class CheckListAdapter(
        val context: Context,
        selectItem: List<VehicleDataType>,
        var onSelectChanged: (VehicleDataType, Boolean) -> Unit,
        var onUpdateMessage: (List<VehicleDataType>) -> Unit

    ) : RecyclerView.Adapter<CheckListAdapter.ViewHolder>() {
        /**
         * Built once in init, in enum declaration order. Rows flip isChecked in place instead of
         * replacing entries.
         */
        val items: List<SelectItem>

        data class SelectItem(val item: VehicleDataType, var isChecked: Boolean)

        init {
            val allvalues = VehicleDataType.values()
            val vehicleList = allvalues.filter { it != VehicleDataType.NONE }
            // A row starts checked when its value appears in the preselection. Duplicates there
            // change nothing, and a preselected NONE is dropped because it has no row.
            items = vehicleList.map { SelectItem(it, selectItem.contains(it)) }
        }

        inner class ViewHolder(val binding: ImageTextItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = items.size
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val binding = ImageTextItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                // Recycled holders are fully reset here: selection state, label, a fresh click
                // listener bound to this row's item, and the checkbox image.
                container.isSelected = item.isChecked
                title.text = context.getString(item.item.labelRes)
                container.setOnClickListener(
                    CheckboxToggleClickListener(
                        item,
                        this@CheckListAdapter,
                        holder.binding
                    )
                )
                image.setImageResource(if (item.isChecked) R.drawable.checkbox_select else R.drawable.checkbox_normal)
            }
        }
    }


    @SuppressLint("CheckResult")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        binding = LogListBinding.bind(
            layoutInflater.inflate(R.layout.fragment_check_list_dialog, null, false)
        )
        // In landscape the list is pinned to 160 dp, converted to pixels with the app's display
        // density. At density 2.0 that gives 320 px.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val heightPx =
                (160 * MyApplication.instance.resources.displayMetrics.density).toInt()
            binding.itemList.layoutParams.height = heightPx
        }
        /* ダイアログメッセージの設定処理 */
        when (checklistType) {
            3 -> binding.headerText.text = getString(R.string.vs_005_001)

            6 -> binding.headerText.text = getString(R.string.lapDetail_006_001)
        }
        binding.actionButton.text = getString(R.string.lapDetail_006_003)

        // Starts blank. MessageUpdater fills it when a selection is rejected.
        binding.emptyText.text = ""

        /* チェクボックスの設定処理 */
        binding.root.post(RecyclerSetupRunnable(binding, this))

        // Confirmation is handled by ConfirmClickListener, which receives both the binding and
        // this fragment.
        binding.actionButton.setOnClickListener(ConfirmClickListener(binding, this))

        // A back press or a touch outside the dialog does not dismiss it.
        isCancelable = false
        builder.setView(binding.root)
        return builder.create()
    }

    /**
     * Invoked with the current selection. It reads dialog.binding, so it must run after
     * onCreateDialog. Only the three branches below change the button and confirmDisabled.
     */
    class MessageUpdater(private val dialog: CheckListDialog) : (List<VehicleDataType>) -> Unit {
        override fun invoke(selected: List<VehicleDataType>) {
            val binding = dialog.binding
            if (selected.isEmpty()) {
                binding.emptyText.text = dialog.getString(R.string.lapDetail_006_002_1)
                binding.actionButton.isEnabled = false
                confirmDisabled = true
            } else if (selected.size > checklistType) {
                // For a type other than 3 or 6, the button is still disabled but emptyText keeps
                // whatever it showed before.
                when (checklistType) {
                    6 -> binding.emptyText.text =
                        dialog.getString(R.string.lapDetail_006_002_2)

                    3 -> binding.emptyText.text =
                        dialog.getString(R.string.vs_005_002_2)
                }
                binding.actionButton.isEnabled = false
                confirmDisabled = true
            } else {
                binding.emptyText.text = ""
                binding.actionButton.isEnabled = true
                confirmDisabled = false
            }
        }
    }

}
