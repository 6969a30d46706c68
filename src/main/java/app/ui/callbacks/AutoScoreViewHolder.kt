/*
 * Renders one row of the auto score list, which is either a date header or a score entry; one
 * layout holds both parts, and each bind shows one part and hides the other. bindParent fills the
 * header with a today label, a yesterday label or a yyyy/MM/dd date. bind fills the start and end
 * times and the score, and sets the check icon and the background from the item's selected flag.
 * Taps on the icon go to an AutoScoreItemClickListener2 that gets the item, this holder and the
 * fragment.
 */
package app.ui.callbacks

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.datalog.adapter.GenericViewHolder
import app.datalog.adapter.TreeItem
import app.analytics.DateUtils
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel
import jp.co.honda.logr2.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// AutoScoreFragment の一覧で日付見出しと各スコア行を表示する ViewHolder
class AutoScoreViewHolder(itemView: View,
                          private val fragment: AutoScoreFragment
):GenericViewHolder<AutoScoreViewModel.DateGroup, AutoScoreViewModel.SelectableItem>(itemView) {
    /**
     * Holds the last item passed to bind, and is null until the first bind.
     */
    var selectedItem: AutoScoreViewModel.SelectableItem? = null
    private val sectionView: View = itemView.findViewById(R.id.auto_score_section)
    private val headerNameView: TextView = itemView.findViewById(R.id.auto_score_list_header_sction_name)

    private val itemLayout: View = itemView.findViewById(R.id.auto_score_item)
    val targetIcon: ImageView = itemView.findViewById(R.id.is_target)
    private val startTimeView: TextView = itemView.findViewById(R.id.start_time)
    private val endTimeView: TextView = itemView.findViewById(R.id.end_time)
    private val driveScoreView: TextView = itemView.findViewById(R.id.drive_score)

    /**
     * Both colors are resolved once per holder from the fragment's resources with no theme, and
     * are reused on every bind.
     */
    val selectedColor = ResourcesCompat.getColor(fragment.resources, R.color.auto_score_list_select_color, null)
    val unselectedColor = ResourcesCompat.getColor(fragment.resources, R.color.auto_score_list_anselect_color, null)

    @SuppressLint("SimpleDateFormat")
    override fun bind(i: AutoScoreViewModel.SelectableItem, position: Int) {
        sectionView.visibility = View.GONE
        itemLayout.visibility = View.VISIBLE

        selectedItem = i

        // time and value are read as epoch milliseconds, and a null one leaves its text empty;
        // multiplying by 1L makes the product a Long before Date is built.
        val startDate = i.time?.let { Date(it * 1L) }
        startTimeView.text = startDate?.let { SimpleDateFormat("HH:mm").format(it) } ?: ""

        // The end time comes from value and is formatted the same way as the start time.
        val endDate = i.value?.let { Date(it * 1L) }
        endTimeView.text = endDate?.let { SimpleDateFormat("HH:mm").format(it) } ?: ""

        driveScoreView.text = i.score.toString()

        // The icon is shown only for highlighted items, but its image and click listener are still
        // set below when it is hidden.
        targetIcon.visibility = if (i.highlighted) View.VISIBLE else View.GONE

        // selectedItem was just set to i, so the !! cannot fail here; the icon and the background
        // follow the same selected flag.
        targetIcon.setImageResource(when(selectedItem!!.selected){
            true -> R.drawable.ico_check_on
            else -> R.drawable.ico_check_off
        })
        itemView.setBackgroundColor(when(selectedItem!!.selected) {
            true -> selectedColor
            else -> unselectedColor
        })

        // A new listener is attached on each bind and replaces the one for the holder's previous
        // item, so taps act on the item currently shown.
        targetIcon.setOnClickListener(
            AutoScoreItemClickListener2(i, this, fragment)
        )
    }

    override fun bindParent(p: AutoScoreViewModel.DateGroup) {
        val g = p as AutoScoreViewModel.DateGroup
        sectionView.visibility = View.VISIBLE
        itemLayout.visibility = View.GONE

        // g.date is compared exactly with the start of today and the start of the day before, so
        // the special labels match only when the group date is a day-start value in the same
        // units.
        val today = DateUtils.toDayStartMillis(DateUtils.currentTimeUnits())
        val yesterday = DateUtils.addUnitsToMillis(today, Calendar.DATE, -1)

        // For example, a group dated at today's start shows the today string, one exactly a day
        // earlier shows the yesterday string, and any other date is formatted as yyyy/MM/dd.
        when (g.date) {
            today -> {
                headerNameView.text = fragment.getString(R.string.autoScore_001_007_1)
            }
            yesterday -> {
                headerNameView.text = fragment.getString(R.string.autoScore_001_007_2)
            }
            else -> {
                headerNameView.text = DateUtils.formatMillis(g.date, "yyyy/MM/dd")
            }
        }
    }
}
