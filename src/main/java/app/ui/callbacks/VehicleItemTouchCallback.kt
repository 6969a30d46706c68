/*
 * Lets the vehicle item settings list be reordered by vertical drag, with swiping disabled. onMove
 * shifts the item within the view model's displayItems and notifies the adapter, logging an up or
 * down analytics event for the Meter or DA titles. onSelectedChanged dims the dragged row, and
 * clearView restores it and refreshes the whole list.
 */
package app.ui.callbacks

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.screen.UiElementId
import app.analytics.Analytics
import com.dalbetec.hondalogr_ext.fragment.VehicleItemSettingFragment

class VehicleItemTouchCallback(
    private val fragment: VehicleItemSettingFragment
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
    @SuppressLint("NotifyDataSetChanged")
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // If the full refresh throws, it is retried by posting VehicleItemRefreshRunnable to the
        // main looper after 500 ms.
        try {
            fragment.binding.list.adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(VehicleItemRefreshRunnable(fragment), 500)
        }
        viewHolder.itemView.alpha = 1f
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // Remove-then-insert shifts the item: for example, [A,B,C] moving from 0 to 2 becomes
        // [B,C,A].
        val movedItem = fragment.vehicleItemViewModel.displayItems.removeAt(fromPosition)
        fragment.vehicleItemViewModel.displayItems.add(toPosition, movedItem)
        fragment.binding.list.adapter?.notifyItemMoved(fromPosition, toPosition)
        // A smaller target index means the row moved up the list.
        if (fromPosition > toPosition) {
            when (fragment.args.itemTitle) {
                "Meter" -> {
                    Analytics.logControlUse(UiElementId.SETTING_MACHINE_METER_UP)
                }
                "DA" -> Analytics.logControlUse(UiElementId.SETTING_MACHINE_DA_UP)
                else -> {}
            }
        } else {
            when (fragment.args.itemTitle) {
                "Meter" -> {
                    Analytics.logControlUse(UiElementId.SETTING_MACHINE_METER_DOWN)
                }
                "DA" -> Analytics.logControlUse(UiElementId.SETTING_MACHINE_DA_DOWN)
                else -> {}
            }
        }
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Alpha is lowered only when a drag starts; clearView sets it back to 1.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
