/*
 * Shows area names with a check mark on the one equal to the selected country, and reports taps.
 * Each bind compares the row text with country and rewrites isChecked on the shared AreaListItem
 * objects, so the check state always follows country. A tap goes through setCheckPosition, which
 * updates country and calls onItemTapped, then notifyDataSetChanged rebinds every row so the mark
 * moves.
 */
package app.datalog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lap.model.AreaListItem
import app.ui.binding.CheckItemBinding
import jp.co.honda.logr2.R

class AreaListAdapter(
    getCountry: String,
    private val areaList: List<AreaListItem>,
    private val onItemTapped: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var country: String = getCountry

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CheckItemBinding.bind(
            layoutInflater.inflate(R.layout.item_area_list, null, false)
        )

        return AreaViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return areaList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = areaList[position]
        val areaHolder = holder as AreaViewHolder

        //押して現在選択したcountryのcheckbox登録&表示
        areaHolder.binding.checkedItem.text = item.areaName
        // Matching is exact string equality, so two rows with the same areaName would both show
        // the mark.
        if (areaHolder.binding.checkedItem.text.toString() == country) {
            areaList[position].isChecked = true
            areaHolder.binding.iconCheckMark.visibility = View.VISIBLE
        } else {
            areaList[position].isChecked = false
            areaHolder.binding.iconCheckMark.visibility = View.GONE

        }
        areaHolder.itemView.setOnClickListener {
            setCheckPosition(areaList, position)
            notifyDataSetChanged()
        }
    }

    inner class AreaViewHolder(val binding: CheckItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Checks only the tapped index, stores its areaName as country and passes it to onItemTapped;
     * areaName must be non-null, or the cast throws.
     */
    fun setCheckPosition(all: List<AreaListItem>, position: Int) {
        all.forEachIndexed { index, item ->
            item.isChecked = index == position
        }
        country = all[position].areaName as String
        onItemTapped(country)
    }
}
