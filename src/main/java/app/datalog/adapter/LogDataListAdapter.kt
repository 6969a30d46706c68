/*
 * Shows a list of toggleable log entries, each row with a label from a string resource and an icon
 * that reflects isChecked. Tapping a row flips isChecked on the shared OverlayLogData object,
 * records the new state through Analytics, swaps the icon, then passes the entry to onTappedItem.
 */
package app.datalog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.OverlayLogData
import app.screen.ScreenId
import app.ui.binding.RelativeRowBinding
import app.analytics.Analytics

class LogDataListAdapter(
    var logDataList: List<OverlayLogData>,
    private var onTappedItem: (OverlayLogData) -> Unit,
    private val screenID: ScreenId,
    private var context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = logDataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LogDataViewHolder
        val logData = logDataList[position]
        holder.binding.apply {
            text.apply {
                setText(this@LogDataListAdapter.context.getString(logData.labelResId))
            }
            // The first drawable id is shown for checked entries and the second for unchecked
            // ones. iconRes is a var because the click lambda below captures it and flips it on
            // each tap.
            var iconRes = if (logData.isChecked) {
                2131230882
            } else {
                2131230880
            }
            icon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    this@LogDataListAdapter.context.resources,
                    iconRes,
                    null
                )
            )
            row.setOnClickListener {
                // チェックアイコンを切り替えて、タップされた項目を通知する
                logData.isChecked = !logData.isChecked
                // Looks up the analytics value for this screen and the new checked state; if
                // either map entry is missing, this throws NullPointerException.
                Analytics.logControlUse(logData.iconMap[screenID]!![logData.isChecked]!!)
                iconRes = if (iconRes == 2131230882) 2131230880 else 2131230882
                icon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this@LogDataListAdapter.context.resources,
                        iconRes,
                        null
                    )
                )
                // Called after the state change, so the callback sees the already toggled
                // isChecked.
                onTappedItem(logData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LogDataViewHolder(
            RelativeRowBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    inner class LogDataViewHolder(val binding: RelativeRowBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
