/*
 * Binds a list of log summaries to RecyclerView rows. Each row switches between a selection layout
 * (checkbox shown) and a browsing layout (transition arrow shown), and between own-log and
 * other-user layouts chosen by dataLogReferenceType. Check and favorite state live on the
 * DataLogListData objects, so they survive view recycling and re-sorting, while taps go to
 * listener objects that are handed this adapter. sortItems, setAllChecked, setFavoriteByUserId,
 * setReferenceType and the selectionMode property only change data or flags; none of them notifies
 * the adapter, so the caller must request a rebind before rows on screen change.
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
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import java.text.SimpleDateFormat
import java.util.Date
import jp.co.honda.logr2.R
import app.ui.binding.ItemDataLogListBinding

/**ログデータ管理の一覧表示アダプタ*/
class DataLogListAdapter(
    dataLogDateList: List<DataLogListData>,
    /**ページの編集モード状態（画面上のボタン状態等に影響する）*/
    var selectionMode: Boolean,
    var dataLogReferenceType: DataLogReferenceType,
    val onItemTapped: (dataLogId: Long, id: String, type: String) ->Unit,
    val onFavoriteTapped: (isFavorite: Boolean, dataLogDateId: String) ->Unit,
    val onCheckboxTapped: () ->Unit,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Current rows in display order. sortItems swaps in a new list, but the item objects are the
     * same ones the caller passed in, so flags set on them are visible from both lists.
     */
    var dataLogDateList = dataLogDateList

    override fun getItemCount(): Int = dataLogDateList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated without a parent, so the root gets no layout params from it; RecyclerView
        // assigns default ones when it attaches the row.
        val binding = ItemDataLogListBinding.inflate(
            LayoutInflater.from(parent.context),
            null,
            false
        )
        return DataLogViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates DataLogViewHolder.
        val viewHolder = holder as DataLogViewHolder
        val data = dataLogDateList[position]
        val binding = viewHolder.binding

        // Rows are recycled, so each bind sets state from this item's data instead of relying on
        // what the previous item left in the views.
        binding.container.isSelected = data.isChecked
        // A new listener is built on every bind so it points at this position's data and binding,
        // not at an earlier occupant of the view.
        binding.container.setOnClickListener(
            LogCheckToggleListener(this@DataLogListAdapter, data, binding)
        )
        if (selectionMode) {
            binding.checkboxImage.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the arrow's space, so row content does not shift
            // when the checkbox appears.
            binding.transitionButtonImage.visibility = View.INVISIBLE

            setCheckboxImage(binding.checkboxImage, data.isChecked)
            binding.checkboxImage.setOnClickListener(
                CheckboxToggleListener(data, binding, this@DataLogListAdapter)
            )
            // Clearing the listener makes favorite taps do nothing while rows are being selected.
            binding.dataLogFavoriteButtonImage.setOnClickListener(null)
        } else {
            binding.checkboxImage.visibility = View.GONE
            binding.transitionButtonImage.visibility = View.VISIBLE

            //他のユーザのログ一覧ではお気に入りボタンのタップを受け付ける
            if(dataLogReferenceType == DataLogReferenceType.SERVER_OTHER){
                // Only SERVER_OTHER rows get a favorite listener; for other reference types the
                // favorite button is hidden further down.
                binding.dataLogFavoriteButtonImage.setOnClickListener(LogDateToggleListener(data, this@DataLogListAdapter))
            }
        }

        if (dataLogReferenceType == DataLogReferenceType.SERVER_OTHER) {
            //他のユーザ詳細を表示する場合, ログ取得場所、公開状態を非表示にし、ラップ数とユーザ情報を表示する
            binding.locationText.visibility = View.GONE
            binding.logPublicLayout.visibility = View.GONE
            binding.lapsText.visibility = View.VISIBLE
            binding.userLayout.visibility = View.VISIBLE
            binding.lapsText.visibility = View.VISIBLE
        } else {
            //自分の詳細を表示する場合,ログ取得場所、公開状態を表示し、ラップ数とユーザ情報を非表示にする
            binding.locationText.visibility = View.VISIBLE
            binding.logPublicLayout.visibility = View.VISIBLE
            binding.lapsText.visibility = View.GONE
            binding.userLayout.visibility = View.GONE
            binding.lapsText.visibility = View.GONE
        }

        // 走行日 と 走行時間 (log days、log time 用の日にちを処理)
        val end = data.endDate * 1L
        val endDate = Date(end)
        val start = data.startDate * 1L
        val startDate = Date(start)
        // Formats use the device's default locale and time zone; for example, a start at 09:05 and
        // an end at 10:30 on the same day give "09:05-10:30".
        binding.logDaysText.text = SimpleDateFormat("yyyy/MM/dd").format(startDate)
        binding.logTimeText.text = "${SimpleDateFormat("HH:mm").format(startDate)}-${SimpleDateFormat("HH:mm").format(endDate)}"

        // ベストタイムラップ タイム関連
        val bestLapTimeMS = data.bestLapTime
        // Values of 6,000,000 or more show the fixed placeholder; anything lower is formatted by
        // TimeFormatter.formatTimeOrMasked with the flag true.
        if (bestLapTimeMS >= 6000 * 1000) {
            binding.bestLapTimeText.text = "**:**.**"
        } else {
            val bestLapTimeMilliSeconds = bestLapTimeMS / 10
            val centiSeconds = bestLapTimeMilliSeconds % 100
            val milliSeconds = bestLapTimeMilliSeconds / 100
            val seconds = milliSeconds % 60
            val minutes = milliSeconds / 60
            val TEST = TimeFormatter.formatTimeOrMasked(bestLapTimeMS, true)
            binding.bestLapTimeText.text = TEST
        }

        // ラップ と その合計数（lap time、ベストラップ用）
        binding.lapsText.text = data.lapNum.toString() + context.getString(R.string.dataLog_006_001)

        // ロケーション.
        binding.locationText.text = data.locationName

        // ラップ測定法
        when(data.lapMeasurement){
            // 0 and 1 are the only mapped values; any other value leaves the text and both icons
            // as the previous bind set them.
            0 -> {
                binding.lapMeasurementMethodText.text = context.getString(R.string.dataLog_005_001_2)
                binding.manualImage.visibility = View.GONE
                binding.aoutImage.visibility = View.VISIBLE
            }
            1 -> {
                binding.lapMeasurementMethodText.text = context.getString(R.string.dataLog_005_001_1)
                binding.manualImage.visibility = View.VISIBLE
                binding.aoutImage.visibility = View.GONE
            }
        }


        // 公開状態
        when (data.status) {
            // As with lapMeasurement, a status other than 0 or 1 leaves both icons as they were.
            0 -> {
                binding.logPrivateButtonImage.visibility = View.VISIBLE
                binding.logPublicButtonImage.visibility = View.GONE
            }
            1 -> {
                binding.logPrivateButtonImage.visibility = View.GONE
                binding.logPublicButtonImage.visibility = View.VISIBLE
            }
        }

        // The favorite icon follows data.favorite on every bind, so a flag changed by
        // setFavoriteByUserId shows once the row is rebound.
        if(dataLogReferenceType == DataLogReferenceType.SERVER_OTHER){
            binding.nicknameText.text = data.nickname
            binding.userIdText.text = data.otherUserId
            binding.dataLogFavoriteButtonImage.visibility = View.VISIBLE
            if(data.favorite){
                setFavoriteImage(binding.dataLogFavoriteButtonImage, true)
            }else{
                setFavoriteImage(binding.dataLogFavoriteButtonImage, false)
            }
        }else{
            //自分のログ一覧では非表示にする
            binding.dataLogFavoriteButtonImage.visibility = View.GONE
        }
    }

    inner class DataLogViewHolder(val binding: ItemDataLogListBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * 編集モード表示時のチェックボタンの状態を設定
     * @param view ImageViewのインスタンス
     * @param isChecked 選択状態(true: 選択済み / false: 未選択)
     */
    fun setCheckboxImage(view: ImageView, isChecked: Boolean) {

        /**
         * Picks one of two fixed drawable resource ids from the check state and loads it with no
         * theme.
         */
        val mdImg =
            if(isChecked) 2131230882
            else 2131230880
        view.setImageDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                mdImg,
                null
            )
        )
    }

    /**
     * お気に入りボタンの画像を設定
     * @param view ImageViewのインスタンス
     * @param isFavorite お気に入り状態(true: お気に入り / false: お気に入りでない)
     */
    fun setFavoriteImage(view: ImageView, isFavorite: Boolean) {

        // Same pattern as setCheckboxImage, choosing between two other fixed drawable ids from the
        // favorite state.
        val mdImg =
            if(isFavorite) 2131230905
            else 2131230910
        view.setImageDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                mdImg,
                null
            )
        )
    }

    /**
     * Returns false for an empty list.
     */
    fun hasCheckedItems(): Boolean = dataLogDateList.any { dat -> dat.isChecked }

    /**
     * リスト内のアイテム（DataLogListData）のソートを実行する。
     * @param mode ソート順（タイムが短い順, 新しい順）
     */
    fun sortItems(mode: SortOrder, dataLogList: List<DataLogListData>?){
        // A null source leaves the current rows untouched.
        if(dataLogList == null) return
        when(mode){
            // With an empty source, LAP_TIME and TIME_NEW keep the previous rows instead of
            // clearing them.
            SortOrder.LAP_TIME -> {
                //タイムが短い順にソート
                if (dataLogList.isNotEmpty()) {
                    dataLogDateList =
                        dataLogList.sortedWith(DurationComparator()) as MutableList<DataLogListData>
                }
            }
            SortOrder.TIME_NEW -> {
                //日付が新しい順にソート
                if (dataLogList.isNotEmpty()) {
                    dataLogDateList =
                        dataLogList.sortedWith(DateDescComparator()) as MutableList<DataLogListData>
                }
            }
            // Unlike the other modes, FAVORITE always replaces the rows, even with an empty list.
            // For example, favorites starting at 100 and 300 plus one non-favorite give two rows
            // in the order FavoriteDateDescComparator produces.
            SortOrder.FAVORITE -> {
                val no_list_for_favorite = mutableListOf<DataLogListData>()
                for(dataLog in dataLogList){
                    if(dataLog.favorite){
                        no_list_for_favorite.add(dataLog)
                    }
                }
                dataLogDateList = no_list_for_favorite
                //日付が新しい順にソート
                if (dataLogDateList.isNotEmpty()) {
                    dataLogDateList =
                        dataLogDateList.sortedWith(FavoriteDateDescComparator()) as MutableList<DataLogListData>
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only the data flags change; each row's check state shows after the next bind.
     */
    fun setAllChecked(checked: Boolean) {
        dataLogDateList.forEach { it.isChecked = checked }
    }

    /**
     * Collects the matching rows first, then sets their flag; if no row has this otherUserId,
     * nothing changes.
     */
    fun setFavoriteByUserId(otherUserId: String, favoriede: Boolean){
        val list_user_id = mutableListOf<DataLogListData>()
        dataLogDateList.forEach{
            if(it.otherUserId == otherUserId) list_user_id.add(it)
        }
        list_user_id.forEach{
            it.favorite = favoriede
        }
    }

    /** The reference the rows are shown for (own local or server logs, or other users' logs). */
    fun setReferenceType(referenceType: DataLogReferenceType) {
        // onBindViewHolder reads this on every bind, so it takes effect for rows as they are
        // rebound.
        dataLogReferenceType = referenceType
    }
}
