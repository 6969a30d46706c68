/*
 * Lists vehicle display items numbered from 1. Each row shows a thumbnail and subtitle chosen by
 * the item's id, and a background on the actions view chosen by the row position. The adapter
 * holds items only as a reassignable list and never calls notify methods itself, so a caller that
 * replaces items has to refresh the view.
 */
package app.datalog.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RelativeItemBinding
import com.dalbetec.hondalogr_ext.data.api.setting.DisplayItemData
import jp.co.honda.logr2.R

class VehicleItemListAdapter(vehicleItemList: List<DisplayItemData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every bind, so a replacement list takes effect on the next rebind.
     */
    var items: List<DisplayItemData> = vehicleItemList

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VehicleItemViewHolder(
            RelativeItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VehicleItemViewHolder
        // The id, not the position, chooses the artwork and text; position only drives the
        // numbering and the background.
        val itemType: Int = items[position].item.id

        holder.binding.apply {
            // Rows 1 to 9 get a leading space so their numbers line up with two-digit ones:
            // position 0 shows " 1" and position 9 shows "10".
            if (position < 9) {
                titleText.text = " ${position+1}"
            }
            else {
                titleText.text = "${position+1}"
            }

            // A fixed table from ids 0 through 16 to a drawable and a string; the string suffix
            // does not follow the id, for example id 1 uses _7. An id outside this range leaves
            // the thumbnail and subtitle as they were from whatever item this recycled holder
            // showed before.
            when(itemType) {
                0 -> {
                    thumbnail.setImageResource(2131231219)
                    subtitleText.setText(R.string.settingMachineDA_001_004_1)
                }
                1 -> {
                    thumbnail.setImageResource(2131230926)
                    subtitleText.setText(R.string.settingMachineDA_001_004_7)
                }
                2 -> {
                    thumbnail.setImageResource(2131230927)
                    subtitleText.setText(R.string.settingMachineDA_001_004_13)
                }
                3 -> {
                    thumbnail.setImageResource(2131231225)
                    subtitleText.setText(R.string.settingMachineDA_001_004_4)
                }
                4 -> {
                    thumbnail.setImageResource(2131231290)
                    subtitleText.setText(R.string.settingMachineDA_001_004_11)
                }
                5 -> {
                    thumbnail.setImageResource(2131230824)
                    subtitleText.setText(R.string.settingMachineDA_001_004_15)
                }
                6 -> {
                    thumbnail.setImageResource(2131230807)
                    subtitleText.setText(R.string.settingMachineDA_001_004_5)
                }
                7 -> {
                    thumbnail.setImageResource(2131230923)
                    subtitleText.setText(R.string.settingMachineDA_001_004_12)
                }
                8 -> {
                    thumbnail.setImageResource(2131230864)
                    subtitleText.setText(R.string.settingMachineDA_001_004_6)
                }
                9 -> {
                    thumbnail.setImageResource(2131231052)
                    subtitleText.setText(R.string.settingMachineDA_001_004_2)
                }
                10 -> {
                    thumbnail.setImageResource(2131231064)
                    subtitleText.setText(R.string.settingMachineDA_001_004_3)
                }
                11 -> {
                    thumbnail.setImageResource(2131231135)
                    subtitleText.setText(R.string.settingMachineDA_001_004_14)
                }
                12 -> {
                    thumbnail.setImageResource(2131230924)
                    subtitleText.setText(R.string.settingMachineDA_001_004_16)
                }
                13 -> {
                    thumbnail.setImageResource(2131230883)
                    subtitleText.setText(R.string.settingMachineDA_001_004_10)
                }
                14 -> {
                    thumbnail.setImageResource(2131230847)
                    subtitleText.setText(R.string.settingMachineDA_001_004_8)
                }
                15 -> {
                    thumbnail.setImageResource(2131230925)
                    subtitleText.setText(R.string.settingMachineDA_001_004_9)
                }
                16 -> {
                    thumbnail.setImageResource(2131231011)
                    subtitleText.setText(R.string.settingMachineDA_001_004_17)
                }
            }

            // Positions 0 to 5 get the first color and every later row gets the second. Both
            // branches set a color, so a recycled holder never keeps the previous row's
            // background.
            if (position < 6) {
                actions.setBackgroundColor(Color.parseColor("#0E1F38"))
            }
            else {
                actions.setBackgroundColor(Color.parseColor("#0F0F0F"))
            }
        }
    }

    inner class VehicleItemViewHolder(val binding: RelativeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
