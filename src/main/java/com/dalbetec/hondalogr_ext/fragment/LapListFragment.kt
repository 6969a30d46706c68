/*
 * Shows one data log's laps alongside a map, weather and sort spinners and a memo field, and
 * drives selecting and deleting laps or the whole log. onCreateView wires the activity's toolbar
 * and tab callbacks, builds the spinners and the lap RecyclerView, and observes the
 * fragment-scoped DataLogLapListViewModel, whose results go to callback objects that call back
 * into this fragment's helpers. Dialogs come from showDialogForTag, which fills the shared static
 * fields of NormalDialog or CustomDialog, or builds a ProgressDialog; when the view is recreated,
 * those shared handlers are pointed at the new fragment instance. Selection state is split between
 * the adapter's check marks and mainViewModel.loadingFlag, which tracks whether every row is
 * checked, and endSelection resets both along with the edit mode.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datalog.adapter.LapListAdapter
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.map.location.CoroutineUtils
import app.ui.binding.LapListBinding
import app.dialog.CustomDialog
import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.LogDisplayMode
import app.model.ProcessState
import e.h.a.o.model.Weather
import app.screen.ScreenId
import app.screen.UiElementId
import app.ui.callbacks.*
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapListViewModel
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import jp.co.honda.logr2.R

class LapListFragment : ActivityHostedFragment() {
    lateinit var binding: LapListBinding
    override fun createViewModel(): ScreenId = ScreenId.LAP_LIST
    /**
     * Navigation arguments (referenceType, logId, otherUserId, locationName) select which log is
     * loaded and are passed on to the lap detail screen.
     */
    val args: LapListFragmentArgs by navArgs()
    /**
     * This view model is scoped to the fragment, so it and its LiveData survive view recreation.
     * Its state decides whether the log has to be loaded again.
     */
    val dataLogViewModel: DataLogLapListViewModel by viewModels()
    /**
     * Activity-scoped, so edit mode and loadingFlag outlive this screen and must be reset by
     * endSelection before leaving.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * When true, the title bar's back handler goes to the server data log list instead of popping
     * the back stack.
     */
    var isReturnFromMap = false

    /**
     * 指定したタグのダイアログが表示されていないなら表示する
     *
     * @param tag ダイアログのタグ
     */
    internal fun showDialogForTag(tag: String?) {
        // A dialog already registered under this tag is left alone, so repeated events never stack
        // a second copy.
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        // ダイアログの表示内容はダイアログクラスの共有フィールドで受け渡す
        when (tag) {
            // データ取得失敗
            GetFailureDialogTag -> {
                val title = getString(R.string.commonDataGet_002_001)
                val message = getString(R.string.commonDataGet_002_002)
                val okText = getString(R.string.commonDataGet_002_003)
                // Because the shared fields keep whatever the previous dialog set, every branch
                // writes all of them, nulls included. Otherwise a handler or button text from an
                // earlier dialog would carry over.
                NormalDialog.title = title
                NormalDialog.message = message
                NormalDialog.okText = okText
                NormalDialog.cancelText = null
                NormalDialog.showCancel = false
                NormalDialog.onOkClick = null
                NormalDialog.onCancelClick = null
                NormalDialog()
            }
            // 保存中プログレス
            UpdateProgressDialogTag -> {
                val message = getString(R.string.commonDataSet_001_001)
                ProgressDialog(message)
            }
            // 保存成功ダイアログ
            UpdateSuccessDialogTag -> {
                val title = getString(R.string.commonDataSet_002_001)
                val message = getString(R.string.commonDataSet_002_002)
                val okText = getString(R.string.commonDataSet_002_003)
                // The OK handler keeps a reference to this fragment, so it goes stale if the view
                // is recreated; onCreateView rebinds it for dialogs that are still showing.
                val okAction: () -> Unit = LapListDataOkAction(this@LapListFragment)
                NormalDialog.title = title
                NormalDialog.message = message
                NormalDialog.okText = okText
                NormalDialog.cancelText = null
                NormalDialog.showCancel = false
                NormalDialog.onOkClick = okAction
                NormalDialog.onCancelClick = null
                NormalDialog()
            }
            // 保存失敗ダイアログ
            UpdateFailureDialogTag -> {
                val title = getString(R.string.commonDataSet_003_001)
                val message = getString(R.string.commonDataSet_003_002_1)
                val okText = getString(R.string.commonDataSet_003_003)
                val okAction: () -> Unit = LapListSettingFailureOkAction(this@LapListFragment)
                NormalDialog.title = title
                NormalDialog.message = message
                NormalDialog.okText = okText
                NormalDialog.cancelText = null
                NormalDialog.showCancel = false
                NormalDialog.onOkClick = okAction
                NormalDialog.onCancelClick = null
                NormalDialog()
            }
            // 削除確認ダイアログ
            DeleteDialogTag -> {
                val title = getString(R.string.lapList_007_001)
                val message = getString(R.string.lapList_007_002)
                val button1Text = getString(R.string.lapList_007_003)
                val button1Action: () -> Unit = LapListSaveAction(this@LapListFragment)
                val button2Text = getString(R.string.lapList_007_004)
                val button2Action: () -> Unit = LapListDeleteOverwriteAction(this@LapListFragment)
                val cancelAction: () -> Unit = LapDeleteCancelHandler(this@LapListFragment)
                CustomDialog.title = title
                CustomDialog.message = message
                // Three exits are offered: button1 deletes after saving, button2 deletes with
                // overwrite, and cancel backs out.
                CustomDialog.showCancelButton = true
                CustomDialog.button1Text = button1Text
                CustomDialog.button2Text = button2Text
                CustomDialog.onButton1Click = button1Action
                CustomDialog.onButton2Click = button2Action
                CustomDialog.onCancelClick = cancelAction
                CustomDialog()
            }
            // 選択したデータログの削除確認ダイアログ
            dataLogDeleteDialogTag -> {
                val title = getString(R.string.dataLog_013_001)
                val message = getString(R.string.dataLog_013_002)
                val okText = getString(R.string.dataLog_013_003)
                val cancelText = getString(R.string.dataLog_013_004)
                val okAction: () -> Unit = LapListRefreshAction(this@LapListFragment)
                val cancelAction: () -> Unit = DeleteLogCancelAction(this@LapListFragment)
                NormalDialog.title = title
                NormalDialog.message = message
                NormalDialog.okText = okText
                NormalDialog.cancelText = cancelText
                NormalDialog.showCancel = true
                NormalDialog.onOkClick = okAction
                NormalDialog.onCancelClick = cancelAction
                NormalDialog()
            }
            // 削除中プログレス
            DeleteProgressDialogTag -> {
                val message = getString(R.string.lapList_008_001)
                ProgressDialog(message)
            }
            // 削除成功ダイアログ
            DeleteSuccessDialogTag -> {
                val title = getString(R.string.lapList_007_001)
                val message = getString(R.string.lapList_009_002)
                val okAction: () -> Unit = LapListDeleteOkHandler(this@LapListFragment)
                NormalDialog.title = title
                NormalDialog.message = message
                // okText is null here, unlike the update dialogs, so NormalDialog decides the
                // button label itself.
                NormalDialog.okText = null
                NormalDialog.cancelText = null
                NormalDialog.showCancel = false
                NormalDialog.onOkClick = okAction
                NormalDialog.onCancelClick = null
                NormalDialog()
            }
            DeleteDataLogSuccessDialogTag -> {
                val title = getString(R.string.lapList_007_001)
                val message = getString(R.string.lapList_009_002)
                val okAction: () -> Unit = LapListFragmentCallback(this@LapListFragment)
                NormalDialog.title = title
                NormalDialog.message = message
                NormalDialog.okText = null
                NormalDialog.cancelText = null
                NormalDialog.showCancel = false
                NormalDialog.onOkClick = okAction
                NormalDialog.onCancelClick = null
                NormalDialog()
            }
            // 削除失敗ダイアログ
            DeleteFailureDialogTag -> {
                val title = getString(R.string.lapList_010_001)
                val message = getString(R.string.lapList_010_002)
                val okAction: () -> Unit = LapListDeleteFailureAction(this@LapListFragment)
                NormalDialog.title = title
                NormalDialog.message = message
                NormalDialog.okText = null
                NormalDialog.cancelText = null
                NormalDialog.showCancel = false
                NormalDialog.onOkClick = okAction
                NormalDialog.onCancelClick = null
                NormalDialog()
            }
            // 削除失敗ダイアログ
            DeleteDatalogFailureDialogTag -> {
                val title = getString(R.string.dataLog_016_001)
                val message = getString(R.string.dataLog_016_002)
                val button1Action: () -> Unit = LapListDeleteDismiss(this@LapListFragment)
                NormalDialog.title = title
                NormalDialog.message = message
                NormalDialog.okText = null
                NormalDialog.cancelText = null
                NormalDialog.showCancel = false
                NormalDialog.onOkClick = button1Action
                NormalDialog.onCancelClick = null
                NormalDialog()
            }

            // トークン期限切れエラー
            tokenExpiredErrorDialogTag -> {
                val title = getString(R.string.splash_001_001)
                val message = getString(R.string.splash_001_005)
                val positive = getString(R.string.splash_001_004)
                val okAction: () -> Unit = LapListOpenAction(this@LapListFragment)
                NormalDialog.title = title
                NormalDialog.message = message
                NormalDialog.okText = positive
                NormalDialog.cancelText = null
                NormalDialog.showCancel = false
                NormalDialog.onOkClick = okAction
                NormalDialog.onCancelClick = null
                NormalDialog()
            }
            // サーバーアクセスエラー
            serverAccessErrorDialogTag -> {
                val title = getString(R.string.commonAccessError_001_001)
                val message = getString(R.string.commonAccessError_001_002)
                val okText = getString(R.string.commonAccessError_001_003)
                val okAction: () -> Unit = LapListRefreshAction6(this@LapListFragment)
                NormalDialog.title = title
                NormalDialog.message = message
                NormalDialog.okText = okText
                NormalDialog.cancelText = null
                NormalDialog.showCancel = false
                NormalDialog.onOkClick = okAction
                NormalDialog.onCancelClick = null
                NormalDialog()
            }
            else -> null
        }?.show(childFragmentManager, tag)
    }

    @SuppressLint("ResourceAsColor", "ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if this fragment is ever hosted by an activity other than MainActivity.
        val activity = this.activity as MainActivity
        activity.showNavigationTitle("", true) {
            Analytics.logScreenStart(ScreenId.DATA_LOG)
            // フラグが立っている場合は、データログ一覧画面に遷移する
            if(isReturnFromMap) {
                val bundle = Bundle().apply {
                    putBoolean("isLocal", false)
                }
                findNavController().navigate(R.id.data_Log, bundle)
            } else {
                findNavController().navigateUp()
            }
        }
        // The data log tab stays highlighted because laps belong to a data log.
        activity.showTabBar()
        activity.highlightDataLogTab()

        // The lambda passed here opens the manual page from HelpUrls.getSection3Url() through a
        // global navigation action.
        activity.showBackButton(true) {
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            val navigation = CoroutineUtils.actionGlobalToManual(HelpUrls.getSection3Url())
            findNavController().navigate(navigation)
        }
        // 削除ボタンリスナ
        activity.pendingActionY = {
            Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_BUTTON)
            if ((binding.lapList.adapter as LapListAdapter).areAllChecked()) {
                // 全選択中ならデータログの削除
                showDialogForTag(dataLogDeleteDialogTag)
            } else {
                // 一部選択中ならラップタイムの削除
                showDialogForTag(DeleteDialogTag)
            }
        }
        // 全選択リスナ
        val onSelectAllClick: () -> Unit = {
            Analytics.logControlUse(UiElementId.LAP_LIST_BULK_BUTTON_SELECT_ALL)
            (binding.lapList.adapter as LapListAdapter).setAllChecked(true).also {
                binding.lapList.adapter?.notifyDataSetChanged()
                mainViewModel.loadingFlag.value = true
                // 削除タブ活性化
                activity.setDeleteTabEnabled(it)
            }
        }
        // 全解除リスナ
        val onDeselectAllClick: () -> Unit = {
            Analytics.logControlUse(UiElementId.LAP_LIST_BULK_BUTTON_RELEASE_ALL)
            (binding.lapList.adapter as LapListAdapter).setAllChecked(false).also {
                binding.lapList.adapter?.notifyDataSetChanged()
                mainViewModel.loadingFlag.value = false
                // 削除タブの状態更新
                activity.setDeleteTabEnabled(it)
            }
        }
        // The bulk tab reads "select all" until everything is checked, then "release all".
        activity.pendingActionZ = {
            if (mainViewModel.loadingFlag.value == true) onDeselectAllClick() else onSelectAllClick()
        }
        // 編集終了リスナ
        activity.pendingActionA0 = {
            Analytics.logControlUse(UiElementId.LAP_LIST_END_BUTTON)
            (binding.lapList.adapter as LapListAdapter).setAllChecked(false)
            endSelection()
        }

        // The lambdas above read binding only when they run, so they must not fire before this
        // assignment.
        binding = LapListBinding.inflate(layoutInflater)

        // Other users' logs are read only: the weather and management controls are hidden, and the
        // memo shows as plain text beside the nickname.
        if (args.referenceType == DataLogReferenceType.SERVER_OTHER) {
            binding.weatherSpinner.visibility = View.GONE
            binding.managementButton.visibility = View.GONE
            binding.sourceTitleText.visibility = View.INVISIBLE
            binding.nicknameText.visibility = View.VISIBLE
            binding.memoEditText.visibility = View.INVISIBLE
            binding.normalText.visibility = View.VISIBLE
        }
        // スクロールバー設定
        binding.normalText.movementMethod = ScrollingMovementMethod()

        // 管理ボタンリスナ
        binding.managementButton.setOnClickListener(LapListButtonListener(binding,this,activity))

        // 天気スピナーの項目リスト
        val weatherList = Weather.values().map { getString(it.labelId) }
        // 天気スピナーの設定
        binding.weatherSpinner.apply {
            // カスタムアダプタ（アイコン付きスピナー）
            adapter = ArrayAdapter(activity, R.layout.item_data_log_custom_spinner, weatherList).also {
                it.setDropDownViewResource(R.layout.item_data_log_custom_spinner_dropdown)
            }
            // Both spinners start disabled, and their listeners return early while disabled. This
            // also covers the selection a Spinner reports on its first layout, so that selection
            // neither saves nor sorts.
            isEnabled = false
            // 天気スピナーリスナ
            onItemSelectedListener = ReferenceTypeSpinnerListener(binding, this@LapListFragment)
        }

        // ソート順スピナーの項目リスト
        val sortOrderList = SortOrder.values().map { getString(it.labelId) }
        // ソート順スピナーの設定
        binding.sortOrderSpinner.apply {
            adapter = ArrayAdapter(activity, R.layout.item_data_log_custom_spinner, sortOrderList).also {
                it.setDropDownViewResource(R.layout.item_data_log_custom_spinner_dropdown)
            }
            isEnabled = false
            // ソート順スピナーリスナ
            onItemSelectedListener = SortOrderSpinnerListener(binding, this@LapListFragment)
        }
        // メモ
        binding.memoEditText.onCloseBack = { binding.memoEditText.clearFocus() }
        binding.memoEditText.setOnEditorActionListener(LapListEditorActionListener(binding))
        binding.memoEditText.onFocusChangeListener = LapListFocusListener(this)

        // lapList の設定
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // getDrawable can return null; the !! makes a missing separator drawable fail here, during
        // view creation.
        dividerItemDecoration.setDrawable(ResourcesCompat.getDrawable(
            resources, R.drawable.shape_list_separator,null
          )!!)
        binding.lapList.addItemDecoration(dividerItemDecoration)
        binding.lapList.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        // Read once, when the adapter is built; later edit-mode changes reach the adapter through
        // its isEditMode property.
        val isLapEditMode = (mainViewModel.editMode.value == LogDisplayMode.LAP)
        // アダプターの生成(lapList のAdapter)
        val lapListAdapter = LapListAdapter(ArrayList(), isLapEditMode, {
            Analytics.logScreenStart(ScreenId.LAP_DETAIL)
            // The first callback receives the tapped lap from the adapter and forwards it together
            // with the current log's arguments.
            val action = LapListFragmentDirections.actionLapListToLapDetail(args.logId, it,args.referenceType,args.otherUserId,args.locationName)
            val navController = findNavController()
            // Navigation happens only when the current destination still owns this action. A
            // second tap after leaving the list is therefore ignored instead of throwing.
            if (navController.currentDestination?.getAction(R.id.action_lap_List_to_lap_Detail) != null) {
                navController.navigate(action)
            }
        }, {
            Analytics.logControlUse(UiElementId.LAP_LIST_LAP_TARGET)
            // Each check change recomputes loadingFlag and the delete tab state.
            updateSelectAllState()
        })
        binding.lapList.adapter = lapListAdapter
        // 選択モードリスナー
        dataLogViewModel.viewModeLiveData.observe(viewLifecycleOwner, LapListObserver2(LapListSelectionHandler(this)))

        dataLogViewModel.recordsLiveData.observe(viewLifecycleOwner, LapListObserver6(LapListUpdater(this)))

        dataLogViewModel.channelRecordsLiveData.observe(viewLifecycleOwner, LapListObserver5(LapListMapObserver(this)))

        // ニックネームのバインダ
        dataLogViewModel.otherUserInfoLiveData.observe(viewLifecycleOwner,LapListFragmentLiveObserver(UserInfoBinder2(this)))

        // データログ取得結果リスナ
        dataLogViewModel.selectedLapA.observe(viewLifecycleOwner, LapListObserver3(LapListEventHandler(this)))

        // 保存結果リスナ
        dataLogViewModel.selectedLapB.observe(viewLifecycleOwner, LapListObserver(LapListStateHandler(this)))

        // 削除結果リスナ
        dataLogViewModel.selectedLapC.observe(viewLifecycleOwner, LapListLiveDataObserver(LapListAfterDeleteHandler(this)))
        // 削除後の処理の分岐
        dataLogViewModel.selectedLapD.observe(viewLifecycleOwner, LapListFragmentObserver(LapListModeObserver(this)))

        // データログ取得
        if (dataLogViewModel.selectedLapA.value == ProcessState.NONE) {
            // Loads only while the fetch state is NONE. A view recreated over a surviving view
            // model therefore does not fetch again.
            dataLogViewModel.loadDataLog(args.referenceType, args.logId, args.otherUserId)
        }

        // 各種ダイアログを再設定
        if (childFragmentManager.findFragmentByTag(DeleteDialogTag) != null) {
            CustomDialog.onButton1Click = LapListSaveAction2(this@LapListFragment)
            CustomDialog.onButton2Click = LapListDeleteAction(this@LapListFragment)
            CustomDialog.onCancelClick = LapListDeleteCancelClick(this@LapListFragment)
        }
        if (childFragmentManager.findFragmentByTag(dataLogDeleteDialogTag) != null) {
            NormalDialog.onOkClick = LapListRefreshAction3(this@LapListFragment)
            NormalDialog.onCancelClick = LapListCancelAction(this@LapListFragment)
        }
        if (childFragmentManager.findFragmentByTag(DeleteSuccessDialogTag) != null) {
            NormalDialog.onOkClick = LapListDeleteCompleteAction(this@LapListFragment)
        }
        if (childFragmentManager.findFragmentByTag(DeleteDataLogSuccessDialogTag) != null) {
            NormalDialog.onOkClick = LapListRefreshAction4(this@LapListFragment)
        }
        if (childFragmentManager.findFragmentByTag(DeleteFailureDialogTag) != null) {
            NormalDialog.onOkClick = LapListDeleteFailureOkAction(this@LapListFragment)
        }
        if (childFragmentManager.findFragmentByTag(DeleteDatalogFailureDialogTag) != null) {
            NormalDialog.onOkClick = LapListDeleteFailureOkHandler(this@LapListFragment)
        }
        if (childFragmentManager.findFragmentByTag(UpdateSuccessDialogTag) != null) {
            NormalDialog.onOkClick = LapListConfirmAction(this@LapListFragment)
        }
        if (childFragmentManager.findFragmentByTag(UpdateFailureDialogTag) != null) {
            NormalDialog.onOkClick = LapListDataFailureOkHandler(this@LapListFragment)
        }
        if (childFragmentManager.findFragmentByTag(tokenExpiredErrorDialogTag) != null) {
            NormalDialog.onOkClick = LapListRefreshAction5(this@LapListFragment)
        }
        val serverAccessErrorDialog = childFragmentManager.findFragmentByTag(serverAccessErrorDialogTag)
        if (serverAccessErrorDialog != null) {
            NormalDialog.onOkClick = LapListRefreshAction2(this@LapListFragment)
        }
        // 戻るボタンリスナーの追加
          requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
              endSelection()
              Analytics.logScreenStart(ScreenId.DATA_LOG)
              findNavController().navigateUp()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The map child fragment exists only once the view is inflated, which is why this lookup
        // runs in onStart rather than in the constructor.
        val mapFragment = binding.mapContainer.getFragment<MapBoxViewFragment>()
        mapFragment.setMapOptions(scale = true, zoom = true, level = false)
        // Every scroll, zoom or style change saves the map state into the view model's bundle, so
        // the latest camera and style survive view recreation.
        mapFragment.setMapListeners(
            onScroll = {
                storeMapState(dataLogViewModel.bundle, mapFragment)
            },
            onZoom = {
                storeMapState(dataLogViewModel.bundle, mapFragment)
            },
            onStyleChanged = {
                val url = when (mapFragment.styleUrl) {
                    "mapbox://styles/mapbox/streets-v12" -> UiElementId.LAP_LIST_MAP_CHANGE_BUTTON_AVIATION
                    "mapbox://styles/mapbox/satellite-v9" -> UiElementId.LAP_LIST_MAP_CHANGE_BUTTON_SATELLITE
                    else -> null
                }
                url?.also { Analytics.logControlUse(it) }

                storeMapState(dataLogViewModel.bundle, mapFragment)
            }
        )
    }

    /**
     * 選択されたラップを削除する
     *
     * @param overwrite 削除処理に渡すフラグ
     */
    fun deleteSelectedLaps(overwrite: Boolean) {
        // Lap ids are the laps' startStamp values. For example, if the first and third of three
        // records are checked with stamps 1000 and 3000, the list becomes [1000, 3000].
        val lapIdList = ArrayList<Long>()
        dataLogViewModel.recordsLiveData.value?.forEach { record ->
            if (record.isChecked) {
                /**
                 * A checked record whose startStamp is null is skipped. If nothing qualifies, an
                 * empty list is still passed to deleteLaps.
                 */
                record.lap.startStamp?.let { lapIdList.add(it) }
            }
        }
        dataLogViewModel.deleteLaps(args.referenceType, lapIdList, overwrite)
    }

    /**
     * 選択中の天気とメモを保存する
     */
    fun updateWeatherAndMemo() {
        // A position that Weather.fromIndex cannot resolve falls back to NotSet's value instead of
        // failing.
        val weatherId = Weather.fromIndex(binding.weatherSpinner.selectedItemPosition)?.value ?: Weather.NotSet.value
        val conditionMemo = binding.memoEditText.text.toString()
        dataLogViewModel.updateWeatherAndMemo(args.referenceType, args.logId, weatherId, conditionMemo)
    }

    enum class SortOrder(val labelId: Int, val uiElementId: UiElementId) {
        LAP_TIME(R.string.lapList_001_004_1,UiElementId.LAP_LIST_SORT_PULLDOWN_LAP_TIME),
        LAP_NUMBER(R.string.lapList_001_004_2,UiElementId.LAP_LIST_SORT_PULLDOWN_LAP_NUM);

        companion object {
            /**
             * Scans the entries by ordinal: 0 gives LAP_TIME, 1 gives LAP_NUMBER, and any other
             * index, including -1 for no selection, gives null.
             */
            fun fromIndex(index: Int): SortOrder? {
                entries.forEach {
                    if (it.ordinal == index) return it
                }
                return null
            }
        }
    }

    companion object {
        /**
         * The tags below must be unique, because showDialogForTag and the rebinding in
         * onCreateView find dialogs only by tag.
         */
        const val unusedIndex = 0
        // ダイアログのタグ
        const val GetFailureDialogTag = "GetFailureDialog"
        const val UpdateProgressDialogTag = "UpdateProgressDialog"
        const val UpdateSuccessDialogTag = "UpdateSuccessDialog"
        const val UpdateFailureDialogTag = "UpdateFailureDialog"
        private const val DeleteDialogTag = "DeleteDialog"
        private const val dataLogDeleteDialogTag = "dataLogDeleteDialog"
        const val DeleteProgressDialogTag = "DeleteProgressDialog"
        const val DeleteSuccessDialogTag = "DeleteSuccessDialog"
        const val DeleteDataLogSuccessDialogTag = "DeleteDataLogSuccessDialog"
        const val DeleteFailureDialogTag = "DeleteFailureDialog"
        const val DeleteDatalogFailureDialogTag = "DeleteDatalogFailureDialog"
        const val serverAccessErrorDialogTag = "ServerAccessErrorDialog"
        const val tokenExpiredErrorDialogTag = "tokenExpiredErrorDialog"
        /**
         * 全選択状態を反映し、選択モード中は削除タブの状態を更新する
         */
        internal fun LapListFragment.updateSelectAllState() {
            // loadingFlag is true only when every row is checked. For example, with 4 laps and 2
            // checked it is false, while the delete tab is still enabled in edit mode because
            // hasCheckedItems is true.
            if ((binding.lapList.adapter as LapListAdapter).areAllChecked())
                mainViewModel.loadingFlag.value = true
            else
                mainViewModel.loadingFlag.value = false
            if ((binding.lapList.adapter as LapListAdapter).isEditMode) {
                (activity as MainActivity).setDeleteTabEnabled((binding.lapList.adapter as LapListAdapter).hasCheckedItems())
            }
        }

        /**
         * These helpers are extensions declared in the companion object. Inside the fragment they
         * read like members, while other files must import them from Companion, as
         * SortOrderSpinnerListener does.
         */
        internal fun LapListFragment.applySortOrder() {
            (binding.lapList.adapter as LapListAdapter).apply {
                // The spinner's own selected position decides the sort; an unresolved index
                // returns without reordering.
                when (SortOrder.fromIndex(binding.sortOrderSpinner.selectedItemPosition)) {
                    SortOrder.LAP_TIME -> sortByLapTime()
                    SortOrder.LAP_NUMBER -> sortByLapNumber()
                    else -> return
                }
            }
        }

        /**
         * 削除が完了したあとの遷移処理
         */
        internal fun LapListFragment.navigateToDataLogAfterDelete() {
            // The server data log list is opened with isLocal=false; navigateToLocalDataLog below
            // differs only in passing true and logging no button use.
            Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_LOG_COMPLETE_OK_BUTTON)
            Analytics.logScreenStart(ScreenId.DATA_LOG)
            val bundle = Bundle().apply {
                putBoolean("isLocal", false)
            }
            findNavController().navigate(R.id.data_Log, bundle)
        }

        /**
         * ローカルデータログ一覧に遷移する
         */
        internal fun LapListFragment.navigateToLocalDataLog() {
            Analytics.logScreenStart(ScreenId.DATA_LOG)
            val bundle = Bundle().apply {
                putBoolean("isLocal", true)
            }
            findNavController().navigate(R.id.data_Log, bundle)
        }

        /**
         * 再ログインのためログイン画面に遷移する
         */
        internal fun LapListFragment.navigateToReLogin() {
            Analytics.logScreenStart(ScreenId.LOGIN)
            // isReLogin=true is passed so that the login screen can tell this apart from a first
            // login.
            findNavController().navigate(R.id.action_global_login, bundleOf("isReLogin" to true))
        }

        /**
         * 編集モードを解除する
         */
        internal fun LapListFragment.endSelection() {
            // Everything selection mode touched is undone here: the shared edit mode, the
            // all-checked flag, the delete tab, the management button and the adapter's edit
            // state. A full redraw then hides the row check boxes.
            mainViewModel.setEditMode(LogDisplayMode.NONE)
            mainViewModel.loadingFlag.value = false
            (activity as MainActivity).setDeleteTabEnabled(false)
            binding.managementButton.isEnabled = true
            (binding.lapList.adapter as LapListAdapter).apply {
                isEditMode = false
                notifyDataSetChanged()
            }
        }

        /**
         * プログレスダイアログを閉じる
         *
         * @param tag 対象のタグ
         */
        internal fun LapListFragment.dismissProgressDialog(tag: String?) {
            (childFragmentManager.findFragmentByTag(tag) as? ProgressDialog)
                ?.dismiss()
        }

        /**
         * 表示中のデータログを削除する
         */
        internal fun LapListFragment.deleteSelectedLogs() {
            Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_LOG_OK_BUTTON)
            // Deletion is requested only for the log shown on this screen, wrapped as a
            // one-element list.
            dataLogViewModel.deleteDataLogs(
                args.referenceType,
                listOf<Long>(args.logId)
            )
        }

        /**
         * マップ画面の状態を保持する
         *
         * @param savedState マップ画面の状態を保持するためのオブジェクト
         */
        private fun LapListFragment.storeMapState(savedState: Bundle, mapFragment: MapBoxViewFragment) {
            // Each call overwrites the single currentMapState entry, so only the most recent map
            // state is kept.
            savedState.putBundle(
                "currentMapState",
                mapFragment.saveState()
            )
        }
    }
}
