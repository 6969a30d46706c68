/*
 * Lists data log sessions with date, time span, best lap and lap count, and hands the tapped row's
 * log ID, user ID and location name to onTappedItem. dataLogDateList is the only source for rows;
 * updateList replaces it with a sorted or favorite-filtered copy of the given list, and dataList
 * sets it directly. The favorite icon and user info appear only when the reference type is
 * SERVER_OTHER. Neither updateList nor the setters notify the RecyclerView, so the view redraws
 * only after a notify call.
 */
package app.datalog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TimeFormatter
import app.lap.model.DataLogListData
import app.model.SortOrder
import app.ui.binding.VsLogSelectItemBinding
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import jp.co.honda.logr2.R
import java.text.SimpleDateFormat
import java.util.Date

class DataLogDateAdapter(
    private var dataLogDateList: List<DataLogListData>,
    private var dataLogReferenceType: DataLogReferenceType,
    private val onTappedItem: (Long, String, String) ->Unit,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The reference type the rows are drawn for; the screen sets it when the reference changes.
    var referenceType: DataLogReferenceType
        get() = dataLogReferenceType
        set(value) {
            dataLogReferenceType = value
        }

    // The rows as loaded, before updateList sorts or filters them.
    var dataList: List<DataLogListData>
        get() = dataLogDateList
        set(value) {
            dataLogDateList = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = VsLogSelectItemBinding.bind(
            layoutInflater.inflate(R.layout.item_vs_log_select_list, null, false)
        )
        return DataLogViewHolder(binding)
    }
    // リストの行の数を返す
    override fun getItemCount(): Int {
        return dataLogDateList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val logDataHolder = viewHolder as DataLogViewHolder
        val logData = dataLogDateList[position]
        // The listener is set again on every bind because holders are recycled; it captures the
        // row bound at that moment.
        logDataHolder.binding.vsLogDateLayout.setOnClickListener {
            onTappedItem(logData.logID, logData.otherUserId, logData.locationName)
        }

        //他人ログの場合のみお気に入りボタン、ユーザ情報を表示
        if (dataLogReferenceType == DataLogReferenceType.SERVER_OTHER) {
            logDataHolder.binding.settingLayout.visibility = View.VISIBLE
            logDataHolder.binding.vsLogFavoriteButtonImage.visibility = View.VISIBLE
            logDataHolder.binding.nicknameText.text = logData.nickname
            logDataHolder.binding.userIdText.text = logData.otherUserId
            if (logData.favorite) {
                setFavoriteIcon(
                    imageView = logDataHolder.binding.vsLogFavoriteButtonImage,
                    isFavorite = true
                ) //お気に入りアイコン表示
            } else {
                setFavoriteIcon(
                    imageView = logDataHolder.binding.vsLogFavoriteButtonImage,
                    isFavorite = false
                ) //お気に入りアイコン表示
            }
        } else {
            // Visibility is reset here because a recycled holder may come from a SERVER_OTHER row;
            // INVISIBLE, unlike GONE, keeps the layout space.
            logDataHolder.binding.settingLayout.visibility = View.INVISIBLE
            logDataHolder.binding.vsLogFavoriteButtonImage.visibility = View.INVISIBLE
        }

        // Date reads endDate and startDate as epoch milliseconds, and they are formatted in the
        // default time zone; the day comes from endDate, so a session from 23:50 to 00:10 shows
        // the later day and "23:50-00:10".
        val date = Date(logData.endDate * 1L)
        logDataHolder.binding.dayText.text = SimpleDateFormat("yyyy/MM/dd").format(date) // 日
        val date2 = Date(logData.startDate * 1L)
        val timeStart = SimpleDateFormat("HH:mm").format(date2)
        val timeEnd = SimpleDateFormat("HH:mm").format(date)
        logDataHolder.binding.timeText.text = "$timeStart-$timeEnd" //　時間帯
        // ベストラップタイムの表示
        var bestLapTime = logData.bestLapTime
        // Values of 6000000 and above show the fixed mask text; smaller ones go through
        // TimeFormatter.formatTimeOrMasked with timeAllDashIfOverflow set.
        if (bestLapTime >= 6000000) {
            logDataHolder.binding.lapScoreText.text = "**:**.**"
        } else {
            val formattedTime: String
            bestLapTime?.let {
                formattedTime = TimeFormatter.formatTimeOrMasked(it, timeAllDashIfOverflow = true)
                logDataHolder.binding.lapScoreText.text = formattedTime
            }
        }

        // Lap数の表示
        logDataHolder.binding.lapNoText.text = "#${logData.lapNum}"

    }

    inner class DataLogViewHolder(val binding: VsLogSelectItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun updateList (mode: SortOrder, allDataList: List<DataLogListData>?){
        /**
         * A null list leaves the current rows as they are.
         */
        if (allDataList == null){
            return
        }
        when(mode){
            SortOrder.TIME_NEW ->{
                // For TIME_NEW and LAP_TIME an empty input keeps the previous rows, while FAVORITE
                // always replaces them, so having no favorites gives an empty list.
                if (allDataList.isNotEmpty()){
                    dataLogDateList = allDataList.sortedWith(ByStartTimeDescComparator())
                }
            }
            SortOrder.LAP_TIME ->{
                if (allDataList.isNotEmpty()){
                    // Ascending bestLapTime puts the fastest session first.
                    dataLogDateList = allDataList.sortedWith(ByDateComparator())
                }
            }
            // お気に入りフィルター後ソート
            SortOrder.FAVORITE ->{
                dataLogDateList = allDataList.filter {
                     it.favorite
                }
                if (dataLogDateList.isNotEmpty())
                    dataLogDateList = dataLogDateList.sortedWith(ByStartTimeDescOrderComparator())
            }
        }
    }
    // お気に入りアイコン
    private fun setFavoriteIcon(imageView: ImageView, isFavorite: Boolean) {
        // Picks the on or off drawable and loads it from the adapter's context with no theme.
        val value: Int = if (isFavorite)
            R.drawable.ico_favorite_on
        else
            R.drawable.ico_favorite_off
        imageView.setImageDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                value,
                null
            )
        )
    }
}
