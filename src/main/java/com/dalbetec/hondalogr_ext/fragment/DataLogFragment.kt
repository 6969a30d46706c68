/*
 * Runs the data log top screen: a list of logs drawn from the device (LOCAL), the user's own
 * server logs (SERVER_SELF) or another user's server logs (SERVER_OTHER), with a graph or calendar
 * panel above it and a bottom menu for bulk download, delete, private and public actions.
 * onCreateView builds the binding, the spinners, the list adapter, the child fragments and the
 * LiveData observers, then onViewCreated picks the reference type and calls loadLogs, which sends
 * the request to a DataLogViewModel loader chosen by referenceType and graphMode. Screen choices
 * live in the activity-scoped MainViewModel and per-screen flags in the fragment-scoped
 * DataLogViewModel, so both survive the view being rebuilt. Spinner callbacks are counted so that
 * callbacks raised by setting adapters or selections in code are ignored, and selection mode
 * drives which bottom tabs are enabled.
 */
package com.dalbetec.hondalogr_ext.fragment

import timber.log.Timber
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.map.location.CoroutineUtils
import com.dalbetec.hondalogr_ext.activity.MainActivity
import app.datalog.adapter.DataLogListAdapter
import app.model.DataLogSettingType
import app.model.LogDisplayMode
import app.model.ProcessState
import app.model.ServerRegion
import app.model.SortOrder
import app.model.ViewMode
import app.screen.ScreenId
import app.screen.UiElementId
import app.lap.model.DataLogListData
import app.ui.binding.SettingsBinding2
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.CalendarFragment
import app.ui.callbacks.DataLogGraphFragment
import app.ui.callbacks.DataLogDialogLambda
import app.ui.callbacks.DataLogDialogAction
import app.ui.callbacks.DataLogDownloadOkAction2
import app.ui.callbacks.DataLogDeleteConfirmAction
import app.ui.callbacks.DataLogDeleteCancelAction
import app.ui.callbacks.DataLogPrivateSettingOkHandler
import app.ui.callbacks.DataLogCancelClickHandler
import app.ui.callbacks.DataLogCancelClick
import app.ui.callbacks.DataLogAutoDeleteToggle
import app.ui.callbacks.DataLogPublicSettingAction
import app.ui.callbacks.DataLogCancelClick2
import app.ui.callbacks.DataLogButtonClickListener
import app.ui.callbacks.DataLogGraphClickListener
import app.ui.callbacks.DataLogCalendarClickListener
import app.ui.callbacks.DataLogToLapListAction
import app.ui.callbacks.DataLogActionArgs
import app.viewmodel.jobs.repositoryInitializer
import app.ui.callbacks.DataLogUserIdFocusListener
import app.ui.callbacks.UploadManualClickListener2
import app.ui.callbacks.DataLogListObserver
import app.ui.callbacks.NavigateToLoginAction
import app.ui.callbacks.LocationManagementOpenClickListener
import app.ui.callbacks.DataLogNameHandler
import app.ui.callbacks.DataLogStateHandler2
import app.ui.callbacks.DataLogStateHandler
import app.ui.callbacks.DataLogSettingCallback
import app.ui.callbacks.DataLogActionHandler
import app.ui.callbacks.DataLogStateListener
import app.ui.callbacks.DataLogListLoader
import app.ui.callbacks.DataLogTextUpdater
import app.ui.callbacks.DataLogSearchHandler
import app.ui.callbacks.DataLogStringHandler
import app.dialog.DownloadCheckDialog
import app.dialog.NormalDialog
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import app.analytics.Analytics
import app.analytics.HelpUrls
import com.dalbetec.hondalogr_ext.viewmodel.DataLogGraphViewModel
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import jp.co.honda.logr2.R
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

//データーログ（ＴＯＰ画面）
class DataLogFragment : ActivityHostedFragment() {
    /**
     * Scoped to this fragment through viewModels(), so count, isSelectionMode, forceReload and the
     * LiveData values outlive a rebuilt view while the fragment instance is kept; onViewCreated
     * relies on this to tell a first entry from a return.
     */
    val dataLogViewModel: DataLogViewModel by viewModels()
    val dataLogGraphViewModel: DataLogGraphViewModel by viewModels()

    //UIBinding
    lateinit var binding: SettingsBinding2
    /**
     * Both child panels are created in initChildFragments; setCalendarCallbacks reads
     * calendarFragment, so it must run after initChildFragments or the lateinit access throws.
     */
    lateinit var calendarFragment: CalendarFragment
    private lateinit var graphFragment: DataLogGraphFragment
    /**
     * Set at the top of onCreateView; exitSelectionMode, resetMainMenus, loadLogs and
     * setupSortSpinner all use it, so none of them may run before the first onCreateView.
     */
    private lateinit var mainActivity: MainActivity

    //ダイアログタグ
    val deleteDialogTag = "DeleteDialog" //削除
    /**
     * Each dialog is shown under its own tag, and looking the tag up with findFragmentByTag is how
     * the show methods avoid putting a second copy of the same dialog on screen.
     */
    val deleteProgressDialogTag = "DeleteProgressDialog"
    val deleteCompleteDialogTag = "deleteCompleteDialogTag"
    val deleteFailureDialogTag = "deleteFailureDialogTag"

    val favoriteProgressDialogTag = "FavoriteProgressDialog"
    val favoriteOverDialogTag = "FavoriteOverDialog"
    val favoriteFailureDialogTag = "FavoriteFailureDialogTag"

    val privateDialogTag = "PrivateDialog"
    val privateProgressDialogTag = "PrivateProgressDialog"
    val privateCompleteDialogTag = "privateCompleteDialog"
    val privateFailureDialogTag = "privateFailureDialog"
    val publicDialogTag = "publicDialogTag"
    val publicProgressDialogTag = "PublicProgressDialog"
    val publicCompleteDialogTag = "publicCompleteDialog"
    val publicFailureDialogTag = "publicFailureDialog"

    val downloadDialogTag = "downloadDialog"
    val downloadProgressDialogTag = "downloadProgressDialog"
    val downloadCompleteDialogTag = "downloadCompleteDialog"
    val downloadFailureDialogTag = "downloadFailureDialog"

    /**
     * Guard tag for the dialog that sends the user to login (showSplashDialog), kept apart from
     * serverAccessFailureDialogTag so the two dialogs don't block each other.
     */
    val failureDialogTag = "failureDialogTag"
    val serverAccessFailureDialogTag = "serverAccessFailureDialogTag"

    val getDataLogFailureDialogTag = "getDataLogFailureDialogTag"

    override val screen: ScreenId = ScreenId.DATA_LOG
    override fun createViewModel(): ScreenId = screen

    /**
     * Shared with the activity, so referenceType, graphMode, timeMode, selectedDate, pendingDate,
     * startDate, endDate, searchText and graphRange persist when the user leaves this screen and
     * comes back; the fragment reads them to restore the same view.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    var initialFlag = true

    //これは初回実行時のスピナーコール時に機能は通さないようにするためのフラグ
    private var sortSelectionCount: Int = defaultZero
    private var referenceSelectionCount: Int = defaultZero
    /**
     * Cleared by setupSortSpinner and set again at the end of every sort callback, so the callback
     * that follows installing a new sort adapter never re-sorts, even when sortSelectionCount is
     * already above 1.
     */
    private var spinnerReady = false
    var isInitialized: Boolean = false

    var logList = emptyList<String>()
    var defaultText = ""

    //お気に入りのクリック状態
    var favoriteSelected = false

    //ユーザーID
    var otherUserId = ""

    /** The location the data log uses now (the view model's selectedUserId), for the change button. */
    val usedLocationId: String
        get() = dataLogViewModel.selectedUserId.value ?: ""

    /**
     * Zero baseline for the two selection counters, for the first-entry test on count and for the
     * empty check on a day's logs.
     */
    companion object {
        //デフォルト値のゼロ
        const val defaultZero = 0
    }

    /**
     * データログ一覧を取得して表示している
     */
    fun updateLogList(dataLogs: List<DataLogListData>) {
        // On every update the list is replaced and re-sorted with the saved timeMode. The bottom
        // menu is refreshed only while selection mode is on (isSelectionMode).
        val adapter = binding.logDataList.adapter as DataLogListAdapter
        // The full list goes into the adapter before sorting so the adapter and the menu checks
        // below see the same items that sortItems orders.
        adapter.dataLogDateList = dataLogs
        // Sorting uses the order saved in mainViewModel.timeMode, which the sort spinner writes,
        // so a reload keeps the order the user last picked.
        adapter.sortItems(mainViewModel.timeMode, dataLogs)
        adapter.notifyDataSetChanged()

        //チェックボックスの表示更新
        if (dataLogViewModel.isSelectionMode) {
            updateDeleteMenu()
            updatePrivateMenu()
            updateDownloadMenu()
            updatePublicMenu()
        }
    }

    /**
     * 表示状態リセット
     */
    fun exitSelectionMode() {
        // The loading flag doubles as the all-checked state read by the bulk tab, so clearing it
        // here makes that tab offer "select all" the next time selection mode starts.
        mainViewModel.setEditMode(LogDisplayMode.NONE)
        mainViewModel.setLoadingFlag(false)

        //下部メニュー非活性化
        mainActivity.setDownloadTabEnabled(false)
        mainActivity.setPublicTabEnabled(false)
        mainActivity.setPrivateTabEnabled(false)
        (activity as MainActivity).setDeleteTabEnabled(false)

        // Outside selection mode the management button works only after a fetch ended in SUCCESS;
        // any other state, or none yet, leaves it disabled.
        binding.dataLogManagementButton.isEnabled =
            dataLogViewModel.fetchStatus.value == ProcessState.SUCCESS
        val dataLogAdapter = (binding.logDataList.adapter as DataLogListAdapter)
        // Both the view model flag and the adapter flag are cleared, and every check is removed,
        // so no hidden checked items stay behind to enable a menu later.
        dataLogViewModel.isSelectionMode = false
        dataLogAdapter.selectionMode = false
        dataLogAdapter.setAllChecked(false)
        dataLogAdapter.notifyDataSetChanged()
    }

    /**
     * データなし時の表示を行う
     */
    fun showNoLogsMessage() {
        // Used for the empty case that offers a manual upload: the upload button becomes visible,
        // unlike showLogMessage, which hides it and picks a different text.
        binding.run {
            uploadManualButton.visibility = View.VISIBLE
            noneLogDataText.text = noneLogDataText.context.getString(R.string.dataLog_001_016_4)
            noneLogDataText.visibility = View.VISIBLE
        }
    }

    /**
     * サーバーアクセスエラーダイアログ表示
     */
    fun showAccessErrorDialog() {
        //1回しか表示しないガード
        if (parentFragmentManager.findFragmentByTag(serverAccessFailureDialogTag) == null) {
            //String変数
            val title = getString(R.string.commonAccessError_001_001)
            val message = getString(R.string.commonAccessError_001_002)
            val okText = getString(R.string.commonAccessError_001_003)
            val cancelText = null
            val onOkClick = null
            val onCancelClick = null

            //ダイアログインスタンスを生成
            NormalDialog.title = title
            // NormalDialog takes its content from shared properties on its companion, so every
            // caller in this file sets the whole set right before show; this one has no cancel
            // button and leaves both click handlers null.
            NormalDialog.message = message
            NormalDialog.okText = okText
            NormalDialog.cancelText = cancelText
            NormalDialog.showCancel = false
            NormalDialog.onOkClick = onOkClick
            NormalDialog.onCancelClick = onCancelClick
            NormalDialog().show(parentFragmentManager, serverAccessFailureDialogTag)
        }
    }

    /**
     * スプラッシュ呼び出しダイアログ
     */
    fun showSplashDialog() {
        //1回しか表示しないガード
        if (parentFragmentManager.findFragmentByTag(failureDialogTag) == null) {
            //String変数
            val title = getString(R.string.splash_001_001)
            val message = getString(R.string.splash_001_005)
            val okText = getString(R.string.splash_001_004)
            val cancelText = null
            // OK is wired to NavigateToLoginAction with this fragment; cancel is hidden, so OK is
            // the only button offered.
            val onOkClick = NavigateToLoginAction(this)
            val onCancelClick = null

            //ダイアログインスタンスを生成
            NormalDialog.title = title
            NormalDialog.message = message
            NormalDialog.okText = okText
            NormalDialog.cancelText = cancelText
            NormalDialog.showCancel = false
            NormalDialog.onOkClick = onOkClick
            NormalDialog.onCancelClick = onCancelClick
            // Shown under failureDialogTag, the same tag the guard above checks, so repeated calls
            // while it is open do nothing.
            NormalDialog().show(parentFragmentManager, failureDialogTag)
        }
    }

    /**
     * 選択した月の開始日と終了日を取得
     */
    fun getMonthRange(selectedDate: LocalDate): Pair<Date, Date> {
        // The Calendar is set to day 1 of the chosen month (Calendar months count from 0, hence
        // minus one) only to ask how many days that month has.
        val calendar = Calendar.getInstance()
        calendar.set(selectedDate.year, selectedDate.monthValue - 1, 1)
        // getActualMaximum gives the month length, for example 30 for April or 31 for March, which
        // becomes the last day in the end string.
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Pads the month to two digits: month 3 gives "03" because 3 / 10 is 0, and month 11 stays
        // "11" because 11 / 10 is 1.
        val monthString = if (selectedDate.monthValue / 10 > 0) {
            "${selectedDate.monthValue}"
        } else {
            buildString { append("0").append(selectedDate.monthValue) }
        }

        // For a date in March the strings become year/03/1 00:00:00 and year/03/31 23:59:59, so
        // the range covers the whole month in the device's default time zone.
        val startDateString = "${selectedDate.year}/${monthString}/1 00:00:00"
        val endDateString = "${selectedDate.year}/${monthString}/$daysInMonth 23:59:59"
        // SimpleDateFormat parses in the default time zone; parse returns a non-null Date here, or
        // throws if a string does not match the pattern.
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val startDate = sdf.parse(startDateString)
        val endDate = sdf.parse(endDateString)
        return Pair(startDate, endDate)
    }

    //TOP
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets up the whole screen before any data arrives; loading starts later in onViewCreated,
        // once the binding and the observers exist.
        Timber.d("onCreateView開始: ${LocalDateTime.now()}")

        // arguments から引数を取得
        val isLocal = arguments?.getBoolean("isLocal") ?: false

        mainActivity = (activity as MainActivity)

        //ナビゲーションバータイトル設定
        mainActivity.showNavigationTitle(getString(R.string.dataLog_001_001), false, null)
        mainActivity.showTabBar()
        mainActivity.highlightDataLogTab()
        // The back button on this screen does not go back; it logs the commentary screen and opens
        // the help commentary at section 3, page 1.
        mainActivity.showBackButton(true) {
            Analytics.logScreenStart(ScreenId.SETTING_COMMENTARY)
            val action = CoroutineUtils.actionGlobalToCommentary(HelpUrls.getSection3Url())
                .apply { page = 1 }
            findNavController().navigate(action)
        }

        // Handler kept on the activity for the download button; it sets DownloadCheckDialog's
        // shared callbacks first and then shows it under downloadDialogTag.
        mainActivity.pendingActionV = { //ダウンロードボタン
            Analytics.logControlUse(UiElementId.DATA_LOG_DOWNLOAD_BUTTON)

            //ダウンロード確認ダイアログ表示
            DownloadCheckDialog.onConfirm = DataLogDownloadOkAction2(this)
            DownloadCheckDialog.onDownloadCheckToggled = DataLogAutoDeleteToggle
            DownloadCheckDialog.onDownloadCheckChanged = DataLogCancelClickHandler
            DownloadCheckDialog().show(parentFragmentManager, downloadDialogTag)
        }

        // Delete confirmation: OK hands this fragment and the view model to
        // DataLogDeleteConfirmAction, and cancel runs DataLogDeleteCancelAction.
        mainActivity.pendingActionY = { //削除ボタン
            Analytics.logControlUse(UiElementId.DATA_LOG_DELETE_BUTTON)

            //削除確認ダイアログ表示
            val model = dataLogViewModel
            val title = getString(R.string.dataLog_013_001)
            val message = getString(R.string.dataLog_013_002)
            val okText = getString(R.string.dataLog_013_003)
            val cancelText = getString(R.string.dataLog_013_004)
            NormalDialog.title = title
            NormalDialog.message = message
            NormalDialog.okText = okText
            NormalDialog.cancelText = cancelText
            NormalDialog.showCancel = true
            NormalDialog.onOkClick = DataLogDeleteConfirmAction(this, model)
            NormalDialog.onCancelClick = DataLogDeleteCancelAction
            NormalDialog().show(parentFragmentManager, deleteDialogTag)
        }

        // Private setting confirmation: same pattern as delete, with
        // DataLogPrivateSettingOkHandler on OK and DataLogCancelClick on cancel.
        mainActivity.pendingActionX = { //非公開ボタン
            Analytics.logControlUse(UiElementId.DATA_LOG_PRIVATE_BUTTON)

            //非公開設定ダイアログ表示
            val model = dataLogViewModel
            val title = getString(R.string.dataLog_017_001_2)
            val message = getString(R.string.dataLog_017_002_2)
            val okText = getString(R.string.dataLog_017_003_2)
            val cancelText = getString(R.string.dataLog_017_004_2)
            NormalDialog.title = title
            NormalDialog.message = message
            NormalDialog.okText = okText
            NormalDialog.cancelText = cancelText
            NormalDialog.showCancel = true
            NormalDialog.onOkClick = DataLogPrivateSettingOkHandler(this, model)
            NormalDialog.onCancelClick = DataLogCancelClick
            NormalDialog().show(parentFragmentManager, privateDialogTag)
        }

        // Public setting confirmation: OK runs DataLogPublicSettingAction; cancel gets a new
        // DataLogCancelClick2 instance each time, unlike the object handlers used above.
        mainActivity.pendingActionW = { //公開ボタン
            Analytics.logControlUse(UiElementId.DATA_LOG_PUBLIC_BUTTON)

            //公開設定ダイアログ表示
            val model = dataLogViewModel
            val title = getString(R.string.dataLog_017_001_1)
            val message = getString(R.string.dataLog_017_002_1)
            val okText = getString(R.string.dataLog_017_003_1)
            val cancelText = getString(R.string.dataLog_017_004_1)
            NormalDialog.title = title
            NormalDialog.message = message
            NormalDialog.okText = okText
            NormalDialog.cancelText = cancelText
            NormalDialog.showCancel = true //キャンセルを表示する
            NormalDialog.onOkClick = DataLogPublicSettingAction(this, model)
            NormalDialog.onCancelClick = DataLogCancelClick2()
            NormalDialog().show(parentFragmentManager, publicDialogTag)
        }

        // Checks every row, records the all-checked state in the loading flag and then refreshes
        // all four bottom tabs from the new check state.
        val onSelectAllButtonClick = { //全選択
            Analytics.logControlUse(UiElementId.DATA_LOG_BULK_BUTTON_SELECT_ALL)

            mainViewModel.setLoadingFlag(true)

            //リスト全選択処理
            val adapter = binding.logDataList.adapter as DataLogListAdapter
            adapter.setAllChecked(true)

            adapter.notifyDataSetChanged()

            //チェックボックスの表示更新
            updateDeleteMenu()
            updatePrivateMenu()
            updateDownloadMenu()
            updatePublicMenu()
        }

        // Mirror of select all: unchecks every row and clears the all-checked flag, so the bulk
        // tab offers "select all" again and the four tabs are re-evaluated.
        val onReleaseAllButtonClick = { //全解除
            Analytics.logControlUse(UiElementId.DATA_LOG_BULK_BUTTON_RELEASE_ALL)

            mainViewModel.setLoadingFlag(false)

            //リスト全選択解除処理
            val adapter = (binding.logDataList.adapter as DataLogListAdapter)
            adapter.setAllChecked(false)

            adapter.notifyDataSetChanged()

            //チェックボックスの表示更新
            updateDeleteMenu()
            updatePrivateMenu()
            updateDownloadMenu()
            updatePublicMenu()
        }

        // The bulk tab reads "select all" until everything is checked, then "release all".
        mainActivity.pendingActionZ = {
            if (mainViewModel.loadingFlag.value == true) onReleaseAllButtonClick() else onSelectAllButtonClick()
        }

        // Ends selection mode through exitSelectionMode, which also disables all four bottom tabs
        // and clears every check.
        mainActivity.pendingActionA0 = { //終了
            Analytics.logControlUse(UiElementId.DATA_LOG_END_BUTTON)
            exitSelectionMode()
        }

        //UIBinding
        val b = SettingsBinding2.inflate(layoutInflater)

        // The buttons get listener objects that hold this fragment (the graph and calendar ones
        // also get the new binding), so they work on the same view and view models.
        b.changeButton.setOnClickListener(LocationManagementOpenClickListener(this))

        b.dataLogManagementButton.setOnClickListener(DataLogButtonClickListener(this))

        /**
         * グラフボタン
         */
        b.graphChangeButton.setOnClickListener(DataLogGraphClickListener(this, b))

        /**
         * カレンダーボタン
         */
        b.calendarChangeButton.setOnClickListener(DataLogCalendarClickListener(this, b))

        /**
         * データ参照元スピナー
         */
        b.dataLogReferencePulldown.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                // The list adapter is read through the lateinit binding, which is assigned later
                // in onCreateView; that is fine because Android delivers this callback only after
                // onCreateView has returned.
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long
                ) {
                    // Callbacks are counted: with referenceSelectionCount starting at 0 the first
                    // is ignored, and with -1 (set in onViewCreated) the first two are; only later
                    // ones switch the source.
                    val spinner = parent as Spinner
                    val selectedItem = spinner.selectedItem as String
                    val adapter = (binding.logDataList.adapter as DataLogListAdapter)

                    // 初回コールは処理しない
                    referenceSelectionCount++
                    if (referenceSelectionCount > 1) {
                        when (selectedItem) {
                            //他人のログデータ
                            getString(R.string.dataLog_001_008_3) -> {
                                Analytics.logControlUse(UiElementId.DATA_LOG_REFERENCE_PULLDOWN_SERVER_OTHER)

                                // The view model, the adapter and the layout are all switched
                                // before loading, because loadLogs chooses its loader from
                                // mainViewModel.referenceType and applyReferenceType also forces
                                // graphMode to Graph here.
                                mainViewModel.referenceType = DataLogReferenceType.SERVER_OTHER
                                adapter.setReferenceType(DataLogReferenceType.SERVER_OTHER)
                                applyReferenceType(mainViewModel.referenceType)
                                loadLogs()
                                // Clearing the flag makes the tail of this callback call
                                // exitSelectionMode, so the bottom menu closes when switching to
                                // another user's logs.
                                dataLogViewModel.isSelectionMode = false
                            }

                            //本体のログデータ
                            getString(R.string.dataLog_001_008_1) -> {
                                Analytics.logControlUse(UiElementId.DATA_LOG_REFERENCE_PULLDOWN_LOCAL)

                                mainViewModel.referenceType = DataLogReferenceType.LOCAL
                                adapter.setReferenceType(DataLogReferenceType.LOCAL)
                                applyReferenceType(mainViewModel.referenceType)
                                // In graph mode no range is passed and the loader uses the stored
                                // startDate and endDate; in calendar mode the month of
                                // selectedDate is loaded.
                                when (mainViewModel.graphMode) {
                                    ViewMode.Graph -> {
                                        loadLogs(null, null)
                                    }

                                    ViewMode.Calender -> {
                                        val range = getMonthRange(mainViewModel.selectedDate)
                                        loadLogs(range.first, range.second)
                                    }
                                }
                            }

                            //自分のログデータ
                            getString(R.string.dataLog_001_008_2) -> {
                                Analytics.logControlUse(UiElementId.DATA_LOG_REFERENCE_PULLDOWN_SERVER_SELF)

                                mainViewModel.referenceType = DataLogReferenceType.SERVER_SELF
                                adapter.setReferenceType(DataLogReferenceType.SERVER_SELF)
                                applyReferenceType(mainViewModel.referenceType)
                                when (mainViewModel.graphMode) {
                                    ViewMode.Graph -> {
                                        loadLogs(null, null)
                                    }

                                    ViewMode.Calender -> {
                                        val range = getMonthRange(mainViewModel.selectedDate)
                                        loadLogs(range.first, range.second)
                                    }
                                }
                            }
                        }
                        // The sort list is rebuilt after each real source change, because the
                        // favorite option is offered only for SERVER_OTHER.
                        setupSortSpinner()
                    }
                    // 参照元スピナーの表示切替
                    b.dataLogReferencePulldown.visibility =
                        if (HelpUrls.getVariation().area == ServerRegion.NONE || !mainViewModel.screen.enabled) {
                            // Hidden when the region is NONE or the screen is not enabled; in
                            // those cases the list holds only one entry, so there is nothing to
                            // choose.
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    // This runs on every callback, including the ignored ones, so the bottom menu
                    // always follows isSelectionMode after a programmatic selection.
                    if (dataLogViewModel.isSelectionMode) {
                        // Re-entering selection mode also recomputes the edit mode for the new
                        // reference type.
                        enterSelectionMode()
                    } else {
                        exitSelectionMode()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        /**
         * データ並び替えスピナー
         */
        b.dataLogSortPulldown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Sorts the shown list when the user picks an order; the counter and spinnerReady
            // together keep callbacks raised from code from re-sorting.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                sortSelectionCount++
                if (sortSelectionCount > 1 && spinnerReady) {
                    val spinner = parent as Spinner
                    val selectedItem = spinner.selectedItem as String
                    val adapter = (binding.logDataList.adapter as DataLogListAdapter)
                    var dataLogs = dataLogViewModel.dataLogs.value
                    // In calendar mode with a day already picked, only that day's logs are sorted,
                    // so the list keeps showing the selected day rather than the whole month.
                    if (mainViewModel.graphMode == ViewMode.Calender && mainViewModel.pendingDate != null) {

                        // pendingDate is carried through a Calendar in the system zone and
                        // formatted as yyyy/MM/dd, the same string form getLogsOnDate compares
                        // against.
                        val calendar = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
                        calendar.time = mainViewModel.pendingDate!!
                        val milliseconds = calendar.timeInMillis / 1L

                        val date = Date(milliseconds * 1L)

                        // 日付をフォーマットし、その日のログだけに絞る
                        val sdf = SimpleDateFormat("yyyy/MM/dd")
                        val yyyyMmDd = sdf.format(date)

                        dataLogs = getLogsOnDate(yyyyMmDd)
                    }

                    // Each choice stores its order in timeMode before sorting, so later calls to
                    // updateLogList keep using it.
                    when (selectedItem) {
                        //収録日時順(NEW)
                        getString(R.string.dataLog_001_009_1) -> {
                            Analytics.logControlUse(UiElementId.DATA_LOG_SORT_PULLDOWN_NEW)
                            //並べ替え
                            mainViewModel.timeMode = SortOrder.TIME_NEW
                            adapter.sortItems(SortOrder.TIME_NEW, dataLogs)
                            adapter.notifyDataSetChanged()
                        }

                        //ラップタイム順
                        getString(R.string.dataLog_001_009_2) -> {
                            Analytics.logControlUse(UiElementId.DATA_LOG_SORT_PULLDOWN_LAP)
                            //並べ替え
                            mainViewModel.timeMode = SortOrder.LAP_TIME
                            adapter.sortItems(SortOrder.LAP_TIME, dataLogs)
                            adapter.notifyDataSetChanged()

                        }

                        getString(R.string.dataLog_001_009_3) -> {
                            Analytics.logControlUse(UiElementId.DATA_LOG_SORT_PULLDOWN_FAVORITE)
                            //並べ替え
                            mainViewModel.timeMode = SortOrder.FAVORITE
                            adapter.sortItems(SortOrder.FAVORITE, dataLogs)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                // Set on every callback, including skipped ones, so only the first callback after
                // setupSortSpinner is lost.
                spinnerReady = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        //リストのセパレーター設定
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The separator drawable is a resource of the app, and the !! makes a missing drawable
        // fail here at once.
        dividerItemDecoration.setDrawable(
            //セパレーターのDrawable取得
            ResourcesCompat.getDrawable(resources, R.drawable.shape_list_separator, null)!!
        )
        b.logDataList.addItemDecoration(dividerItemDecoration)

        // A vertical, non-reversed list, matching the vertical divider above.
        b.logDataList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        //ログデータ一覧のリストの設定
        val dataLogDateList = (ArrayList<DataLogListData>())
        // The adapter takes the reference type as it is when the view is built; later changes
        // reach it through setReferenceType.
        val configType = mainViewModel.referenceType
        // Opening a log reads mainViewModel.referenceType at tap time rather than configType, so
        // the lap list gets the source that is selected now.
        val onIconClick = fun(logId: Long, otherUserId: String, locationName: String) {
            Analytics.logScreenStart(ScreenId.LAP_LIST)
            val action = DataLogToLapListAction(logId, mainViewModel.referenceType, otherUserId, locationName, null)
            //遷移可能な場合のみ遷移する
            val navController = findNavController()
            // navigate throws when the current destination has no such action, for example after a
            // second fast tap has already left this screen, so the call is made only when the
            // action exists.
            if (navController.currentDestination?.getAction(R.id.action_data_Log_to_lap_List) != null) {
                navController.navigate(action)
            }
        }

        //お気に入りボタン
        val onCheckClick: (Boolean, String) -> Unit = { isChecked, userId ->
            favoriteSelected = isChecked
            otherUserId = userId
            if (isChecked) {
                // The checked state and user id are kept on the fragment before the request, so
                // they are at hand when the view model reports its result.
                Analytics.logControlUse(UiElementId.DATA_LOG_FAVORITE_BUTTON_REGIST)

                //お気に入りに登録する
                dataLogViewModel.executeRegisterFavorite(userId)

            } else {
                Analytics.logControlUse(UiElementId.DATA_LOG_FAVORITE_BUTTON_CANCEL)
                //お気に入りから解除する
                dataLogViewModel.executeUnRegisterFavorite(userId)
            }
        }

        // Fires when a row's check changes; all() returns true on an empty list, so with no rows
        // the flag reads as all checked.
        val onDataLogItemCheckedChanged = {
            val adapter = binding.logDataList.adapter as DataLogListAdapter
            val allChecked = adapter.dataLogDateList.all { it.isChecked }
            // チェック状態が変更されたときの処理
            mainViewModel.setLoadingFlag(allChecked)

            // チェックボックスの表示更新
            updateDeleteMenu()
            updatePrivateMenu()
            updateDownloadMenu()
            updatePublicMenu()
        }

        //ログデータリスト設定
        b.logDataList.adapter = DataLogListAdapter(
            dataLogDateList, false, configType, onIconClick, onCheckClick, onDataLogItemCheckedChanged, requireContext()
        )

        //ユーザーIDのエディットテキストにフォーカスが当たったとき
        b.userIdEditText.onFocusChangeListener = DataLogUserIdFocusListener.INSTANCE

        // Done on the keyboard starts a search of another user's logs with the typed id, using the
        // dates and mode saved in mainViewModel.
        b.userIdEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    //サーバーの他人のログを取得する
                    mainViewModel.searchText = b.userIdEditText.text.toString()
                    dataLogViewModel.loadServerOtherDataLog(
                        referenceType = mainViewModel.referenceType,
                        graphMode = mainViewModel.graphMode,
                        startDate = mainViewModel.startDate,
                        endDate = mainViewModel.endDate,
                        userId = mainViewModel.searchText
                    )

                    //フォーカスを外す
                    b.userIdEditText.clearFocus()
                }
                // Returning false leaves the event unconsumed, so the system's default Done
                // handling still runs after the search starts.
                return false
            }
        })


        // 参照元Spinner用のリスト
        val values = arrayListOf(
            getString(R.string.vsSelect_001_005_1)
        )
        // The reference list always has its first entry; the other two are added only when the
        // region is not NONE and the screen is enabled, so positions 1 and 2 exist only then.
        if (HelpUrls.getVariation().area != ServerRegion.NONE) {
            //他人のログデータ参照が可能
            if (mainViewModel.screen.enabled) {
                values.add(getString(R.string.vsSelect_001_005_2))
                values.add(getString(R.string.vsSelect_001_005_3))
            }
            // INVISIBLE rather than GONE keeps the location row's space in the layout when the
            // region is NONE.
            b.locationText.visibility = View.VISIBLE
            b.changeButton.visibility = View.VISIBLE
        } else {
            b.locationText.visibility = View.INVISIBLE
            b.changeButton.visibility = View.INVISIBLE
        }
        val referenceAdapter = ArrayAdapter(
            mainActivity, R.layout.item_data_log_custom_spinner, values
        )
        referenceAdapter.setDropDownViewResource(R.layout.item_data_log_custom_spinner_dropdown)
        // Spinnerに設定
        b.dataLogReferencePulldown.adapter = referenceAdapter

        // binding must be assigned here, before highlightSelectedButton and initChildFragments,
        // because those and every later handler read the lateinit property rather than b.
        this.binding = b
        // In graph mode the graph button pair is passed first to highlightSelectedButton, and in
        // calendar mode the calendar pair; both paths then build the child panels and hook the
        // calendar callbacks.
        if (mainViewModel.graphMode == ViewMode.Graph) {
            highlightSelectedButton(
                binding.graphChangeButton,
                binding.graphChangeButtonView,
                binding.calendarChangeButton,
                binding.calendarChangeButtonView
            )
            // initChildFragments has to come first so that calendarFragment exists when
            // setCalendarCallbacks assigns its listeners.
            initChildFragments()
            setCalendarCallbacks()
        } else {
            highlightSelectedButton(
                binding.calendarChangeButton,
                binding.calendarChangeButtonView,
                binding.graphChangeButton,
                binding.graphChangeButtonView
            )
            initChildFragments()
            setCalendarCallbacks()
        }

        // Each LiveData gets a handler object holding this fragment; observing with
        // viewLifecycleOwner stops delivery when the view is destroyed, so a rebuilt view
        // registers its own set.
        val userIdObserver = DataLogTextUpdater(this)
        dataLogViewModel.userId.observe(viewLifecycleOwner) { userIdObserver(it) }

        val dataLogListObserver = DataLogListObserver(this)
        dataLogViewModel.dataLogs.observe(viewLifecycleOwner) { dataLogListObserver(it) }

        val fetchStatusObserver = DataLogStateHandler2(this)
        dataLogViewModel.fetchStatus.observe(viewLifecycleOwner) { fetchStatusObserver(it) }

        val statusWithCountObserver = DataLogDialogLambda(this)
        dataLogViewModel.statusWithCount.observe(viewLifecycleOwner) { statusWithCountObserver(it) }

        val shareStatusObserver = DataLogStateHandler(this)
        dataLogViewModel.shareStatus.observe(viewLifecycleOwner) { shareStatusObserver(it) }

        val itemCountObserver = DataLogSettingCallback(this)
        dataLogViewModel.itemCount.observe(viewLifecycleOwner) { itemCountObserver(it) }

        val sectionStatusObserver = DataLogActionHandler(this)
        dataLogViewModel.sectionStatus.observe(viewLifecycleOwner) { sectionStatusObserver(it) }

        val detailStatusObserver = DataLogDialogAction(this)
        dataLogViewModel.detailStatus.observe(viewLifecycleOwner) { detailStatusObserver(it) }

        val exportStatusObserver = DataLogStateListener(this)
        dataLogViewModel.exportStatus.observe(viewLifecycleOwner) { exportStatusObserver(it) }

        val otherUserIdsObserver = DataLogListLoader(this)
        dataLogViewModel.otherUserIds.observe(viewLifecycleOwner) { otherUserIdsObserver(it) }

        val errorMessageObserver = DataLogNameHandler(this)
        dataLogViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessageObserver(it) }

        // ユーザーID一覧取得
        dataLogViewModel.loadUserIdList()

        // selectedUserId feeds two handlers, one for the search and one for the view, and also
        // backs usedLocationId.
        val selectedUserIdObserver = DataLogSearchHandler(this)
        dataLogViewModel.selectedUserId.observe(viewLifecycleOwner) { selectedUserIdObserver(it) }

        val selectedUserIdViewObserver = DataLogStringHandler(this)
        dataLogViewModel.selectedUserId.observe(viewLifecycleOwner) { selectedUserIdViewObserver(it) }

        Timber.d("onCreateView終了: ${LocalDateTime.now()}")

        // The view comes from the stored binding, the same instance every listener and observer
        // above works on.
        return binding.root
    }

    /**
     * Builds both panels every time but attaches only the one for the current graphMode into
     * graph_frameLayout, through the activity's fragment manager.
     */
    fun initChildFragments() {
        calendarFragment = CalendarFragment(dataLogViewModel)
        graphFragment =
            DataLogGraphFragment(
                dataLogGraphViewModel,
                dataLogViewModel.locationData,
                dataLogViewModel.selectedUserId.value,
                dataLogViewModel.dataLogs.value
            )
        // Any replace of graph_frameLayout removes whichever panel was there before, so switching
        // modes shows one panel at a time.
        if (mainViewModel.graphMode == ViewMode.Calender) {
            val transaction = mainActivity.supportFragmentManager.beginTransaction()
            transaction.replace(R.id.graph_frameLayout, calendarFragment)
            transaction.commit()
        } else if (mainViewModel.graphMode == ViewMode.Graph) {
            // The graph view model's database is set up before the graph data is loaded below.
            dataLogGraphViewModel.initializeDatabase(mainActivity.applicationContext)
            val transaction = mainActivity.supportFragmentManager.beginTransaction()
            transaction.replace(R.id.graph_frameLayout, graphFragment)
            transaction.commit()

            // LOCAL always starts the graph at one year; server sources reuse graphRange, which
            // onPause saves from the last selection.
            dataLogGraphViewModel.periodSelection.value =
                if (mainViewModel.referenceType == DataLogReferenceType.LOCAL) {
                    DataLogGraphViewModel.DataLogPeriod.oneYear
                } else {
                    mainViewModel.graphRange
                }
            dataLogGraphViewModel.loadGraphData(mainViewModel.referenceType, dataLogViewModel.dataLogs.value)
        }
    }

    /**
     * The calendar panel reports days and months as yyyy/MM/dd strings; both handlers below parse
     * that pattern.
     */
    fun setCalendarCallbacks() {
        //日付選択時
        calendarFragment.onDateChangedListener = { selectedDate ->

            val logsOnDate = getLogsOnDate(selectedDate)

            // データ更新
            updateLogList(logsOnDate)
            // データがない場合のステータス更新
            if (logsOnDate.size > defaultZero) {
                // A day with at least one log sets SUCCESS and an empty day sets FAILURE01, so the
                // fetchStatus observer shows the same state as a fresh fetch would.
                dataLogViewModel.fetchStatus.value = ProcessState.SUCCESS
            } else {
                dataLogViewModel.fetchStatus.value = ProcessState.FAILURE01
            }
            resetMainMenus()
            val adapter = binding.logDataList.adapter as DataLogListAdapter
            adapter.setAllChecked(false)
            adapter.notifyDataSetChanged()
            mainViewModel.pendingDate = SimpleDateFormat(
                "yyyy/MM/dd",
            ).parse(selectedDate)
        }

        //カレンダー月遷移で呼び出す
        calendarFragment.onMonthChangedListener = { startDate ->
            val formater = DateTimeFormatter.ofPattern("yyyy/MM/dd")
            val parseDate = LocalDate.parse(startDate, formater)
            mainViewModel.selectedDate = parseDate
            val startOfMonth = getMonthRange(mainViewModel.selectedDate)
            loadLogs(startOfMonth.first, startOfMonth.second)
        }
    }

    /**
     * Default false shows dataLog_001_016_1; true shows dataLog_001_016_3. The upload button is
     * hidden in both cases.
     */
    fun showLogMessage(
        csvUrlNullFlag: Boolean = false,
    ) { // データなし表示
        binding.run {
            uploadManualButton.visibility = View.GONE
            // グループがない場合、ログがない場合
            noneLogDataText.text = noneLogDataText.context.getString(
                when (csvUrlNullFlag) {
                    true -> R.string.dataLog_001_016_3
                    false -> R.string.dataLog_001_016_1
                }
            )
            noneLogDataText.visibility = View.VISIBLE
        }
    }

    /**
     * LOCAL and SERVER_SELF share one layout and both empty the user id field, while SERVER_OTHER
     * swaps the header and shows the id field.
     */
    fun applyReferenceType(referenceType: DataLogReferenceType) {
        binding.apply {
            when (referenceType) {
                // Clearing the id text here means a later switch to SERVER_OTHER starts with an
                // empty search unless onViewCreated restores searchText.
                DataLogReferenceType.LOCAL -> {
                    // ローカルログが選択された場合の処理
                    graphCalendarLayout.visibility = View.VISIBLE
                    graphSegmentButtonLayout.visibility = View.VISIBLE
                    dataLogManagementButton.visibility = View.VISIBLE
                    normalHeaderLayout.visibility = View.VISIBLE
                    serverOtherHeaderLayout.visibility = View.GONE
                    userIdEditText.visibility = View.GONE
                    userIdEditText.text.clear()

                }

                DataLogReferenceType.SERVER_SELF -> {
                    // 自分のログが選択された場合の処理
                    graphCalendarLayout.visibility = View.VISIBLE
                    graphSegmentButtonLayout.visibility = View.VISIBLE
                    dataLogManagementButton.visibility = View.VISIBLE
                    normalHeaderLayout.visibility = View.VISIBLE
                    serverOtherHeaderLayout.visibility = View.GONE
                    userIdEditText.visibility = View.GONE
                    userIdEditText.text.clear()

                }

                // The graph and calendar controls and the management button are GONE for another
                // user's logs, and the normal header is INVISIBLE so its space is kept.
                DataLogReferenceType.SERVER_OTHER -> {
                    // 他人ログが選択された場合の処理
                    graphCalendarLayout.visibility = View.GONE
                    graphSegmentButtonLayout.visibility = View.GONE
                    dataLogManagementButton.visibility = View.GONE
                    normalHeaderLayout.visibility = View.INVISIBLE
                    serverOtherHeaderLayout.visibility = View.VISIBLE
                    userIdEditText.visibility = View.VISIBLE

                    // Writes referenceType again and fixes graphMode to Graph, so later loadLogs
                    // and initChildFragments calls take the graph path while this source is
                    // selected.
                    mainViewModel.referenceType = DataLogReferenceType.SERVER_OTHER

                    // グラフ・カレンダー切り替え
                    highlightSelectedButton(
                        calendarChangeButton,
                        calendarChangeButtonView,
                        graphChangeButton,
                        graphChangeButtonView
                    )
                    //グラフモードへ固定する
                    mainViewModel.graphMode = ViewMode.Graph
                }
            }
        }
    }

    /**
     * Clears the all-checked flag and disables all four bottom tabs; selection mode itself and the
     * adapter checks are left to the caller.
     */
    fun resetMainMenus() {
        mainViewModel.setLoadingFlag(false)
        mainActivity.setPrivateTabEnabled(false)
        mainActivity.setDeleteTabEnabled(false)
        mainActivity.setDownloadTabEnabled(false)
        mainActivity.setPublicTabEnabled(false)
    }

    // データ読み込み共通処理
    fun loadLogs(startDate: Date? = null, endDate: Date? = null) {
        // The repository is set up on every load, before any loader runs, using the application
        // context.
        dataLogViewModel.repositoryInitializer(mainActivity.applicationContext)

        // A null startDate or endDate argument means "use the month of selectedDate" in calendar
        // mode; in graph mode and for SERVER_OTHER the arguments are not read.
        when (mainViewModel.referenceType) {
            DataLogReferenceType.LOCAL -> {
                //グラフモードの場合
                if (mainViewModel.graphMode == ViewMode.Graph) {

                    // Graph mode passes the stored range with no favorite range, so the graph
                    // shows whatever period was last saved in mainViewModel.
                    dataLogViewModel.loadLocalDataLog(
                        referenceType = mainViewModel.referenceType,
                        graphMode = mainViewModel.graphMode,
                        passStartDate = mainViewModel.startDate,
                        passEndDate = mainViewModel.endDate,
                        isShareEnabled = mainViewModel.screen.enabled,
                        favoriteStartDate = null,
                        favoriteEndDate = null
                    )

                } else {
                    // カレンダー用
                    val targetDate = mainViewModel.selectedDate
                    // The range is written back to mainViewModel first, so later graph loads and
                    // the user id search reuse the same dates.
                    val monthRange = getMonthRange(targetDate)
                    mainViewModel.startDate = startDate ?: monthRange.first
                    mainViewModel.endDate = endDate ?: monthRange.second
                    dataLogViewModel.loadLocalDataLog(
                        referenceType = mainViewModel.referenceType,
                        graphMode = mainViewModel.graphMode,
                        passStartDate = mainViewModel.startDate,
                        passEndDate = mainViewModel.endDate,
                        isShareEnabled = mainViewModel.screen.enabled,
                        favoriteStartDate = startDate ?: monthRange.first,
                        favoriteEndDate = endDate ?: monthRange.second

                    )
                }
            }

            // Same range handling as LOCAL, without the share-enabled argument.
            DataLogReferenceType.SERVER_SELF -> {
                //自分のログリストを取得する
                if (mainViewModel.graphMode == ViewMode.Graph) {
                    dataLogViewModel.loadServerSelfDataLog(
                        referenceType = mainViewModel.referenceType,
                        graphMode = mainViewModel.graphMode,
                        passStartDate = mainViewModel.startDate,
                        passEndDate = mainViewModel.endDate,
                        favoriteStartDate = null,
                        favoriteEndDate = null
                    )
                } else {
                    val targetDate = mainViewModel.selectedDate
                    val monthRange = getMonthRange(targetDate)
                    mainViewModel.startDate = startDate ?: monthRange.first
                    mainViewModel.endDate = endDate ?: monthRange.second
                    dataLogViewModel.loadServerSelfDataLog(
                        referenceType = mainViewModel.referenceType,
                        graphMode = mainViewModel.graphMode,
                        passStartDate = mainViewModel.startDate,
                        passEndDate = mainViewModel.endDate,
                        favoriteStartDate = startDate ?: monthRange.first,
                        favoriteEndDate = endDate ?: monthRange.second
                    )
                }
            }

            // The id is read from the text field at call time and saved into searchText, which
            // onViewCreated puts back into the field on return.
            DataLogReferenceType.SERVER_OTHER -> {
                //サーバーの他人のログを取得する
                mainViewModel.searchText = binding.userIdEditText.text.toString()
                dataLogViewModel.loadServerOtherDataLog(
                    referenceType = mainViewModel.referenceType,
                    graphMode = mainViewModel.graphMode,
                    startDate = mainViewModel.startDate,
                    endDate = mainViewModel.endDate,
                    userId = mainViewModel.searchText
                )
            }
        }
        // forceReloadフラグをfalseに戻す
        dataLogViewModel.forceReload = false
    }

    /**
     * The first button and view pair is enabled, with segment-colored text and a black icon
     * background; the second pair is disabled, with black text and a segment-colored icon
     * background.
     */
    fun highlightSelectedButton(
        selectedButton: Button,
        selectedIconView: View,
        nonSelectedButton: Button,
        nonSelectedIconView: View
    ) {
        selectedButton.isEnabled = true
        nonSelectedButton.isEnabled = false
        selectedButton.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.data_log_segment_background_color,
                null
            )
        )
        nonSelectedButton.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        selectedIconView.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.black,
                null
            )
        )
        nonSelectedIconView.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.data_log_segment_background_color,
                null
            )
        )
    }

    /**
     * Filters the loaded list to logs whose startDate, read as epoch milliseconds and formatted in
     * the default time zone as yyyy/MM/dd, equals dateStr.
     */
    fun getLogsOnDate(dateStr: String): List<DataLogListData> {
        // Requires dataLogs to already hold a value; the !! throws when nothing has loaded yet.
        val dataLogs: List<DataLogListData> = dataLogViewModel.dataLogs.value!!
        val ms : Long = 1L / 1
        return dataLogs.filter {
            val milliseconds = it.startDate * ms
            // Because the date is formatted in local time, a log started late in the evening falls
            // on that local day, not on the UTC day.
            val date = Date(milliseconds)
            val sdf = SimpleDateFormat("yyyy/MM/dd")
            val logDate = sdf.format(date)
            logDate == dateStr
        }
    }

    /**
     * 選択モード開始
     */
    fun enterSelectionMode() {
        // The management button is disabled while selecting, and it is re-enabled only through
        // exitSelectionMode.
        binding.dataLogManagementButton.isEnabled = false
        val dataLogAdapter = binding.logDataList.adapter as DataLogListAdapter
        dataLogViewModel.isSelectionMode = true
        dataLogAdapter.selectionMode = true
        dataLogAdapter.notifyDataSetChanged()
        // With server access (region not NONE and screen enabled), LOCAL uses LOG_NO_DOWNLOAD and
        // server sources LOG_WITH_DOWNLOAD; without it, the same choice maps to the
        // NO_PUBLIC_PRIVATE variants.
        if (HelpUrls.getVariation().area != ServerRegion.NONE && mainViewModel.screen.enabled) {
            if (mainViewModel.referenceType == DataLogReferenceType.LOCAL) {
                mainViewModel.setEditMode(LogDisplayMode.LOG_NO_DOWNLOAD)
            } else {
                mainViewModel.setEditMode(LogDisplayMode.LOG_WITH_DOWNLOAD)
            }
        } else if (mainViewModel.referenceType == DataLogReferenceType.LOCAL) {
            mainViewModel.setEditMode(LogDisplayMode.LOG_NO_DOWNLOAD_NO_PUBLIC_PRIVATE)
        } else {
            mainViewModel.setEditMode(LogDisplayMode.LOG_WITH_DOWNLOAD_NO_PUBLIC_PRIVATE)
        }
    }

    // 削除ボタンの活性化状態
    fun updateDeleteMenu() {
        // Delete is enabled as soon as any row is checked, whatever its status or favorite flag.
        val adapter = binding.logDataList.adapter as DataLogListAdapter
        val hasChecked = adapter.hasCheckedItems()
        val activity = activity as MainActivity
        activity.setDeleteTabEnabled(hasChecked)
    }

    // 非公開ボタンの活性化状態
    fun updatePrivateMenu() {

        // Uses the same rule as delete: any checked row enables private.
        val adapter = binding.logDataList.adapter as DataLogListAdapter
        val hasChecked = adapter.hasCheckedItems()
        val activity = activity as MainActivity
        activity.setPrivateTabEnabled(hasChecked)
    }

    // 公開ボタンの活性化状態
    fun updatePublicMenu() {
        val adapter = binding.logDataList.adapter as DataLogListAdapter
        // Enabled when at least one checked item has a locationId that LocationType.fromId
        // resolves, status 0 (private) and favorite 0. An empty list disables it.
        val hasPublicAvailable = adapter.dataLogDateList.any { log ->
            val isServerMode = DataLogSettingType.fromLocationId(log.locationId) != null
            val isChecked = log.isChecked
            val isPrivate = log.status == 0

            val canBeChanged = isServerMode && isChecked && isPrivate

            val hasFavoriteBeenZero = !log.favorite

            canBeChanged && hasFavoriteBeenZero
        }
        val activity = activity as MainActivity
        // For example, one checked row with status 1 and no other checked row leaves this tab
        // disabled.
        activity.setPublicTabEnabled(hasPublicAvailable)
    }

    // ダウンロードボタンの活性化状態
    fun updateDownloadMenu() {
        // Uses exactly the same test as updatePublicMenu: a checked row with a locationId that
        // DataLogSettingType.fromLocationId resolves, status 0 and favorite false.
        val adapter = binding.logDataList.adapter as DataLogListAdapter
        val hasDownloadAvailable = adapter.dataLogDateList.any { log ->
            val isServerMode = DataLogSettingType.fromLocationId(log.locationId) != null
            val isChecked = log.isChecked
            val isPrivate = log.status == 0

            val canBeDownloaded = isServerMode && isChecked && isPrivate

            val hasFavoriteZero = !log.favorite

            canBeDownloaded && hasFavoriteZero
        }

        val activity = activity as MainActivity
        activity.setDownloadTabEnabled(hasDownloadAvailable)
    }

    /**
     * Saves state the next view will need before the pause completes, and releases any fixed
     * screen orientation.
     */
    override fun onPause() {
        Timber.d("onPause開始: ${LocalDateTime.now()}")
        // 最後に選択されたグラフレンジを保存
        dataLogGraphViewModel.periodSelection.value?.let {
            // Only a non-null period is saved, so a graph that never chose a period keeps the
            // previous graphRange.
            mainViewModel.graphRange = it
        }

        super.onPause()

        (activity as MainActivity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        Timber.d("onPause終了: ${LocalDateTime.now()}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The post-increment test passes only on the first call (count 0); later view rebuilds for
        // the same view model take the else branch and keep the current data.
        if (dataLogViewModel.count++ <= defaultZero) {
            // arguments から引数を取得
            val isLocal = arguments?.getBoolean("isLocal") ?: false

            val adapter = (binding.logDataList.adapter as DataLogListAdapter)
            // A true isLocal argument forces LOCAL at spinner position 0; otherwise the saved
            // referenceType picks position 0, 1 or 2, and only when the region is not NONE and the
            // screen is enabled.
            if (!isLocal) {
                if (HelpUrls.getVariation().area != ServerRegion.NONE) {
                    //他人のログデータ参照が可能
                    if (mainViewModel.screen.enabled) {
                        when (mainViewModel.referenceType) {
                            DataLogReferenceType.LOCAL -> {
                                // ローカルログが選択された場合の処理
                                binding.dataLogReferencePulldown.setSelection(0)
                                // The model and the adapter are updated together with the spinner
                                // position, because the spinner callback triggered by setSelection
                                // is ignored by referenceSelectionCount.
                                mainViewModel.referenceType = DataLogReferenceType.LOCAL
                                adapter.setReferenceType(DataLogReferenceType.LOCAL)
                            }

                            DataLogReferenceType.SERVER_SELF -> {
                                // 自分のログが選択された場合の処理
                                binding.dataLogReferencePulldown.setSelection(1)
                                mainViewModel.referenceType = DataLogReferenceType.SERVER_SELF
                                adapter.setReferenceType(DataLogReferenceType.SERVER_SELF)
                            }

                            DataLogReferenceType.SERVER_OTHER -> {
                                // 他人ログが選択された場合の処理
                                binding.dataLogReferencePulldown.setSelection(2)
                                mainViewModel.referenceType = DataLogReferenceType.SERVER_OTHER
                                adapter.setReferenceType(DataLogReferenceType.SERVER_OTHER)
                            }
                        }
                    } else {
                        binding.dataLogReferencePulldown.setSelection(0)
                        mainViewModel.referenceType = DataLogReferenceType.LOCAL
                        adapter.setReferenceType(DataLogReferenceType.LOCAL)
                    }
                } else {
                    binding.dataLogReferencePulldown.setSelection(0)
                    mainViewModel.referenceType = DataLogReferenceType.LOCAL
                    adapter.setReferenceType(DataLogReferenceType.LOCAL)
                }
            } else {
                binding.dataLogReferencePulldown.setSelection(0)
                mainViewModel.referenceType = DataLogReferenceType.LOCAL
                adapter.setReferenceType(DataLogReferenceType.LOCAL)
            }
            // Applies the layout for the chosen type, then puts the previous search text back for
            // a return from another user's log.
            applyReferenceType(mainViewModel.referenceType)
            //他人ログから戻った時の復旧処理
            binding.userIdEditText.setText(mainViewModel.searchText)

            // データ取得
            if (mainViewModel.graphMode == ViewMode.Graph) {
                // Graph mode passes no range so the stored dates are used; calendar mode loads the
                // month of selectedDate.
                loadLogs(null, null)
            } else {
                val targetDate = mainViewModel.selectedDate
                val monthRange = getMonthRange(targetDate)
                loadLogs(monthRange.first, monthRange.second)
            }
        } else {
            // A saved order other than TIME_NEW means setupSortSpinner will also move the
            // selection off position 0, so one more callback has to be skipped, hence -1.
            sortSelectionCount =
                if (mainViewModel.timeMode == SortOrder.TIME_NEW) 0 else -1 // リセット
            // A reference type other than LOCAL starts at -1 so two callbacks are skipped on
            // return, keeping the saved source from being reloaded by callbacks raised in code.
            referenceSelectionCount =
                if (mainViewModel.referenceType == DataLogReferenceType.LOCAL) 0 else -1 // 初回コール時を対策する
            applyReferenceType(mainViewModel.referenceType)
        }
        // Runs on both paths, after the reference type is final, so the sort choices match the
        // current source.
        setupSortSpinner()
        // The safe call on uploadManualButton is kept as written; the click goes to
        // UploadManualClickListener2 with this fragment.
        binding.uploadManualButton?.setOnClickListener(UploadManualClickListener2(this))
    }

    /**
     * Rebuilds the sort choices for the current source and selects the saved timeMode without
     * sorting, since spinnerReady is false for the next callback.
     */
    fun setupSortSpinner() {
        // 並び替えスピナー
        val sortOptionsList = arrayListOf(
            getString(R.string.dataLog_001_009_1),
            getString(R.string.dataLog_001_009_2)
        )
        if (mainViewModel.referenceType == DataLogReferenceType.SERVER_OTHER) {
            // "お気に入り登録順" を追加
            sortOptionsList.add(getString(R.string.dataLog_001_009_3))
        }
        // Cleared before the new adapter is installed, so the callback that installing it raises
        // is skipped.
        spinnerReady = false
        val sortAdapter = ArrayAdapter(
            mainActivity, R.layout.item_data_log_custom_spinner, sortOptionsList
        )

        sortAdapter.setDropDownViewResource(R.layout.item_data_log_custom_spinner_dropdown)
        binding.dataLogSortPulldown.adapter = sortAdapter

        // Positions follow the list order above: 0 newest first, 1 lap time, 2 favorite.
        when (mainViewModel.timeMode) {
            SortOrder.TIME_NEW -> {
                binding.dataLogSortPulldown.setSelection(0)
            }

            SortOrder.LAP_TIME -> {
                binding.dataLogSortPulldown.setSelection(1)
            }

            // FAVORITE exists only for SERVER_OTHER; for other sources the selection falls back to
            // position 0 and timeMode is reset to TIME_NEW, so updateLogList then sorts by time.
            SortOrder.FAVORITE -> {
                if (mainViewModel.referenceType == DataLogReferenceType.SERVER_OTHER) {
                    binding.dataLogSortPulldown.setSelection(2)
                } else {
                    binding.dataLogSortPulldown.setSelection(0)
                    mainViewModel.timeMode = SortOrder.TIME_NEW
                }
            }
        }
    }
}
