/*
 * Shows one of two location lists, chosen by the locationType string: preset entries labelled from
 * string resources, or saved locations labelled by their stored name. Each row is a single label.
 * Each bound row gets a click listener built from this adapter and that row's location.
 */
package app.datalog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.DataLogSettingType
import app.ui.binding.LabelBinding
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationListData
import jp.co.honda.logr2.R

class LocationListAdapter(
    var presetList: List<DataLogSettingType>?,
    var myLocationList: List<MyLocationListData>?,
    val locationType: String,
    var context: Context,
    @JvmField val onItemTapped: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // Only "PresetLocation" and "MyLocation" are known, and any other type gives an empty
        // list. The list that matches the type must be non-null, or the !! throws.
        return when(locationType) {
            "PresetLocation" -> presetList!!.size
            "MyLocation" -> myLocationList!!.size
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns LocationViewHolder.
        val viewHolder: LocationViewHolder = holder as LocationViewHolder
        if(locationType == "PresetLocation") {
            val location = presetList?.get(position)
            viewHolder.binding.label.text = context.getString(location!!.nameResId)
            viewHolder.itemView.setOnClickListener(NoteClickListener(location, this))
        }else if(locationType == "MyLocation") {
            val location = myLocationList?.get(position)
            viewHolder.binding.label.text = location!!.locationInfo.locationName
            viewHolder.itemView.setOnClickListener(LocationClickListener(this, location))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_location_list, null, false)
        val binding = LabelBinding.bind(view)
        return LocationViewHolder(binding)
    }

    inner class LocationViewHolder(val binding: LabelBinding) : RecyclerView.ViewHolder(binding.root)
}
