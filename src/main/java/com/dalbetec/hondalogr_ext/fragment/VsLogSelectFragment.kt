/*
 * Lets the user pick a data log to compare against the lap named in the navigation arguments. It
 * starts loading that comparison lap, then lets the user choose where logs come from (LOCAL,
 * SERVER_SELF, or SERVER_OTHER with a typed user ID) and how they are sorted, and lists the logs
 * in a RecyclerView. onCreateView builds the spinners, the list and the LiveData observers, and
 * onViewCreated picks the starting reference and builds the sort spinner. Each spinner change
 * updates the view model's reference or sort type before reloadDataLogs or the adapter's
 * updateList refreshes the list. Spinners also report selections of their own when adapters are
 * set, so counters and the sortReady flag decide which callbacks count as user actions.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.datalog.adapter.DataLogDateAdapter
import app.dialog.NormalDialog
import app.lap.model.DataLogListData
import app.model.ServerRegion
import app.model.SortOrder
import app.screen.ScreenId
import app.screen.UiElementId
import app.ui.binding.FilterScreenBinding
import app.ui.callbacks.ActionVsLogSelectToVsLapSelectFragment
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.FunctionObserver6
import app.ui.callbacks.LiveDataCallbackAdapter
import app.ui.callbacks.VsLogSelectCallback
import app.ui.callbacks.VsLogSelectCountObserver
import app.ui.callbacks.VsLogSelectDataLogNavigation
import app.ui.callbacks.VsLogSelectDataObserver
import app.ui.callbacks.VsLogSelectFocusListener
import app.ui.callbacks.VsLogSelectFragmentArgs
import app.ui.callbacks.VsLogSelectLoginNavigation
import app.ui.callbacks.VsLogSelectObserver
import app.ui.callbacks.VsLogSelectObserver2
import app.ui.callbacks.VsLogSelectObserver3
import app.ui.callbacks.VsLogSelectStateAction
import app.ui.callbacks.VsLogSelectStateListener
import app.ui.callbacks.VsLogSelectTextSetter
import app.ui.callbacks.VsLogSelectUpdateAction
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import com.dalbetec.hondalogr_ext.viewmodel.VsLogSelectViewModel
import app.map.location.CoroutineUtils
import jp.co.honda.logr2.R

class VsLogSelectFragment : ActivityHostedFragment() {
    /**
     * Screen ID logged for this fragment; createViewModel returns the same value.
     */
    override val screen = ScreenId.VS_SELECT
    /**
     * Identifies the comparison lap (logId, lapId, referenceType, otherUserId, locationName); read
     * in onCreateView and forwarded unchanged when a log is chosen.
     */
    private val args: VsLogSelectFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so referenceType, sortType and selectedIndex outlive a destroyed
     * view, which is why onViewCreated branches on selectedIndex.
     */
    val vsLogViewModel: VsLogSelectViewModel by viewModels()

    /**
     * Activity-scoped and shared with other screens; screen.enabled, together with the server
     * region, decides whether server reference options exist at all.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    lateinit var binding: FilterScreenBinding

    /**
     * Assigned at the start of onCreateView; setupSortPulldown uses it as the spinner context, so
     * nothing may call that before onCreateView runs.
     */
    private lateinit var mainActivity: MainActivity

    /**
     * Local copy of the sort, written to the view model through setSortType on every change; the
     * view model's sortType is the value that survives view recreation.
     */
    private var sortOrder: SortOrder = SortOrder.TIME_NEW

    /**
     * Location key passed to every log load in this class; it is public and mutable, so the code
     * that assigns it decides which location's logs are listed.
     */
    var locationId = ""

    /**
     * False right after the sort adapter is rebuilt and true after the first sort callback, so the
     * callback caused by the rebuild itself is never treated as a user choice.
     */
    private var sortReady = false
    /**
     * Sort and reference callbacks act only once their counter passes 1, which skips the automatic
     * first selection a spinner reports.
     */
    private var sortSelectCount = 0
    private var referenceSelectCount = 0

    // [Function] 参照元に応じてユーザーID入力欄と見出しの表示を切り替える
    private fun applyReferenceType(ref: DataLogReferenceType) {
        // LOCAL and SERVER_SELF also clear the ID field, so a later switch to SERVER_OTHER starts
        // with an empty ID until the user types one and presses Done.
        when (ref) {
            DataLogReferenceType.LOCAL, DataLogReferenceType.SERVER_SELF -> {
                binding.userIdEditText.visibility = View.GONE
                binding.resultCount.text = ""
                binding.labelStart.text = ""
                binding.userIdEditText.text.clear()
            }
            DataLogReferenceType.SERVER_OTHER -> {
                binding.userIdEditText.visibility = View.VISIBLE
                // Reuses the resource that is also the third sort entry, so the heading and that
                // sort option show the same text.
                binding.resultCount.text = getString(R.string.vsSelect_002_002)
                binding.labelStart.text = getString(R.string.vsSelect_001_006_3)
            }
        }
    }
    // [Function] 既存参照元変更時ソートタイプも合わせる
    private fun setupSortPulldown() {
        // ソート項目
        val array = arrayOf(
            getString(R.string.vsSelect_001_006_1),
            getString(R.string.vsSelect_001_006_2)
        )
        // A mutable list lets the favorite entry be appended; positions 0, 1 and 2 must match the
        // setSelection indices used below.
        val list = arrayListOf(*array)
        val ref = vsLogViewModel.referenceType
        if (ref == DataLogReferenceType.SERVER_OTHER) {
            list.add(getString(R.string.vsSelect_001_006_3))
        }
        // スピナーを初期化
        sortReady = false
        // Because sortReady was cleared just above, the selection callback this new adapter
        // triggers is swallowed even when sortSelectCount is already above 1.
        val adapter = ArrayAdapter(
            mainActivity,
            R.layout.item_data_log_custom_spinner,
            list
        )
        adapter.setDropDownViewResource(R.layout.item_data_log_custom_spinner_dropdown)
        binding.vsLogSortPulldown.adapter = adapter

        // 参照元変更してもソートタイプ（優先）は保持
        when(vsLogViewModel.sortType) {
            // The stored sort type wins over the spinner's default, so changing the reference
            // keeps the user's sort.
            SortOrder.TIME_NEW -> {
                binding.vsLogSortPulldown.setSelection(0)
            }
            SortOrder.LAP_TIME -> {
                binding.vsLogSortPulldown.setSelection(1)
            }
            SortOrder.FAVORITE -> {
                // Example: with sortType FAVORITE and a switch to LOCAL, the list has only two
                // entries, so position 0 is chosen and TIME_NEW is saved back to both the field
                // and the view model.
                if (vsLogViewModel.referenceType == DataLogReferenceType.SERVER_OTHER) {
                    binding.vsLogSortPulldown.setSelection(2)
                } else {
                    // お気に入りを選べない参照元では新しい順に戻す
                    binding.vsLogSortPulldown.setSelection(0)
                    sortOrder = SortOrder.TIME_NEW
                    vsLogViewModel.setSortType(sortOrder)
                }
            }
        }

    }

// region 初期表示
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Precondition: the host must be MainActivity, otherwise this cast throws
        // ClassCastException.
        mainActivity = activity as MainActivity

        // レポジトリ生成
        vsLogViewModel.createRepository(mainActivity.applicationContext)

        // The title bar back arrow takes the same route as the system back callback registered at
        // the end of this method.
        mainActivity.showNavigationTitle(
            getString(R.string.vs_001_001),
            backButton = true,
            navigateBack = {
                navigateBack(this)
            }
        )
        mainActivity.showTabBar()
        mainActivity.highlightDataLogTab()
        // This slot opens page 1 of the commentary screen at the URL from
        // HelpUrls.getSection3Url(), logging the SETTING_COMMENTARY screen first.
        mainActivity.showBackButton(true) {
            Analytics.logScreenStart(ScreenId.SETTING_COMMENTARY)
            val action =
                CoroutineUtils.actionGlobalToCommentary(HelpUrls.getSection3Url()).apply {
                    setPage(1)
                }
            findNavController().navigate(action)
        }

        // Inflated without the container; the root is returned at the end and attached by the
        // fragment framework.
        binding = FilterScreenBinding.inflate(layoutInflater)

        binding.comparatorLocationNameText.text = args.locationName
        // 比較先ラップ情報の読み込み開始
        when (args.referenceType) {
            // The repository was created above, before any of these loads, and each branch picks
            // the comparison load matching the reference type passed in the arguments.
            DataLogReferenceType.LOCAL -> {
                vsLogViewModel.loadComparatorLocal(
                    args.logId,
                    args.lapId,
                    mainViewModel.screen.enabled
                )
            }
            DataLogReferenceType.SERVER_SELF -> {
                vsLogViewModel.loadComparatorServerSelf(
                    args.logId,
                    args.lapId
                )
            }
            DataLogReferenceType.SERVER_OTHER -> {
                vsLogViewModel.loadComparatorServerOther(
                    args.logId,
                    args.lapId,
                    args.otherUserId
                )
            }
        }

        // region データログ参照元【データをここからに切り替えるアクション】
        binding.vsLogReferencePulldown.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Maps the chosen text back to a reference type, then updates the header, reloads
                // the logs, retags the list adapter and rebuilds the sort spinner.
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val selectedItem =
                        (parent as Spinner).selectedItem as String
                    // The cast expects the DataLogDateAdapter assigned to the list further down in
                    // onCreateView.
                    val adapter = binding.list.adapter as DataLogDateAdapter

                    // The count increases on every callback, including ignored ones, so it counts
                    // callbacks rather than real choices.
                    referenceSelectCount++

                    if (referenceSelectCount > 1) { // 初回を抜く
                        // Matching is by displayed text, not by position, so the cases hold
                        // whichever entries the list contains.
                        when (selectedItem) {
                            getString(R.string.vsSelect_001_005_1) -> {
                                vsLogViewModel.setReferenceType(DataLogReferenceType.LOCAL)
                                Analytics.logControlUse(
                                    controlId = UiElementId.VS_SELECT_REFERENCE_PULLDOWN_LOCAL
                                )
                            }

                            getString(R.string.vsSelect_001_005_2) -> {
                                vsLogViewModel.setReferenceType(DataLogReferenceType.SERVER_SELF)
                                Analytics.logControlUse(
                                    controlId = UiElementId.VS_SELECT_REFERENCE_PULLDOWN_SERVER_SELF
                                )
                            }

                            getString(R.string.vsSelect_001_005_3) -> {
                                vsLogViewModel.setReferenceType(DataLogReferenceType.SERVER_OTHER)
                                Analytics.logControlUse(
                                    controlId = UiElementId.VS_SELECT_REFERENCE_PULLDOWN_SERVER_OTHER
                                )
                            }
                        }
                        // Example: switching to SERVER_OTHER shows an empty ID field, so
                        // reloadDataLogs calls loadLogs with an empty ID, and the sort spinner
                        // comes back with three entries.
                        applyReferenceType(vsLogViewModel.referenceType)
                        reloadDataLogs()

                        // Keeps the adapter's reference type in step with the view model so rows
                        // match the new source.
                        adapter.referenceType = vsLogViewModel.referenceType

                        // ソートスピナー再構築
                        setupSortPulldown()
                    }
                    // サーバー利用時のみ参照元プルダウンを表示
                    if (HelpUrls.getVariation().area == ServerRegion.NONE || !mainViewModel.screen.enabled) {
                        // Matches how the entry list is built: without a server region or with the
                        // screen disabled there is only the LOCAL entry, so the spinner is hidden.
                        binding.vsLogReferencePulldown.visibility = View.GONE
                    } else {
                        binding.vsLogReferencePulldown.visibility = View.VISIBLE
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        // endregion

        // region データログ並び替え【データをここまでに切り替えるアクション】
        binding.vsLogSortPulldown.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // First sort callback after the view opens brings the count to 1 and is
                    // skipped; the next one reaches 2 and acts if sortReady is set.
                    sortSelectCount++

                    if (sortSelectCount > 1 && sortReady) { // 初回を抜く
                        val selectedItem =
                            (parent as Spinner).selectedItem as String
                        val adapter = binding.list.adapter as DataLogDateAdapter

                        when (selectedItem) {
                            getString(R.string.vsSelect_001_006_1) -> {
                                sortOrder = SortOrder.TIME_NEW
                                vsLogViewModel.setSortType(sortOrder)
                                // Sorts whatever logsState last held; LiveData.value is null if
                                // nothing has been posted yet.
                                adapter.updateList(
                                    sortOrder,
                                    vsLogViewModel.logsState.value
                                )
                                Analytics.logControlUse(
                                    controlId = UiElementId.VS_SELECT_SORT_PULLDOWN_NEW
                                )
                            }

                            getString(R.string.vsSelect_001_006_2) -> {
                                sortOrder = SortOrder.LAP_TIME
                                vsLogViewModel.setSortType(sortOrder)
                                adapter.updateList(
                                    sortOrder,
                                    vsLogViewModel.logsState.value
                                )
                                Analytics.logControlUse(
                                    controlId = UiElementId.VS_SELECT_SORT_PULLDOWN_LAP
                                )
                            }
                            getString(R.string.vsSelect_001_006_3) -> {
                                sortOrder = SortOrder.FAVORITE
                                vsLogViewModel.setSortType(sortOrder)
                                adapter.updateList(
                                    sortOrder,
                                    vsLogViewModel.logsState.value
                                )
                                Analytics.logControlUse(
                                    UiElementId.VS_SELECT_SORT_PULLDOWN_FAVORITE
                                )
                            }
                        }
                        // Redraws every row after the reorder, since updateList's result is shown
                        // without item-level change events.
                        adapter.notifyDataSetChanged()
                    }
                    // Set after the check, so only the callback that follows the first one after a
                    // rebuild can act.
                    sortReady = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        // endregion

        // ユーザーID入力
        binding.userIdEditText.onFocusChangeListener =
            VsLogSelectFocusListener.INSTANCE

        // Only the Done action loads logs; other editor actions are ignored.
        binding.userIdEditText.setOnEditorActionListener { v, actionId, event ->
            // actionId は Enterの時に選択される
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // 入力されたユーザーIDを設定して読み込む
                vsLogViewModel.otherUserId = binding.userIdEditText.text.toString()
                // Stores the typed ID on the view model before loading, so reloadDataLogs and the
                // lap-selection navigation see the same ID.
                vsLogViewModel.loadLogs(locationId, binding.userIdEditText.text.toString())
                binding.userIdEditText.clearFocus()
            }
            // Returning false leaves the event unconsumed, so the framework's default handling for
            // the action still runs.
            false
        }

        // Entry order is LOCAL, SERVER_SELF, SERVER_OTHER, which matches setSelection(1) for
        // SERVER_SELF in onViewCreated.
        val array = arrayOf(
            getString(R.string.vsSelect_001_005_1)
        )
        val list = arrayListOf(*array)
        if (HelpUrls.getVariation().area != ServerRegion.NONE && mainViewModel.screen.enabled) {
            list.add(getString(R.string.vsSelect_001_005_2))
            list.add(getString(R.string.vsSelect_001_005_3))
        }

        val adapter =
            ArrayAdapter(
                mainActivity, R.layout.item_data_log_custom_spinner, list
            )
        adapter.setDropDownViewResource(R.layout.item_data_log_custom_spinner_dropdown)
        binding.vsLogReferencePulldown.adapter = adapter

        // The non-null assertion throws if the separator drawable cannot be loaded.
        binding.list.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            ).also {
                it.setDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.shape_list_separator,
                        null
                    )!!
                )
            }
        )

        // Navigation carries both sides: the comparison lap from the arguments, then the chosen
        // log with the current reference type, user ID and location name.
        val onClickDate = { logId: Long, otherUserId: String, locationName: String ->
            Analytics.logScreenStart(ScreenId.VS_LAP_LIST)
            findNavController().navigate(
                ActionVsLogSelectToVsLapSelectFragment(
                    args.logId,
                    args.lapId,
                    args.referenceType,
                    args.otherUserId,
                    args.locationName,
                    logId,
                    vsLogViewModel.referenceType,
                    otherUserId,
                    locationName
                )
            )
        }

        // The list starts empty and is filled only through later updates to the adapter.
        val array2 = arrayListOf<DataLogListData>()

        binding.list.layoutManager =
            LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        // Takes the reference type as it stands now; later changes reach the adapter through its
        // referenceType property in the reference listener.
        binding.list.adapter = DataLogDateAdapter(
            array2, vsLogViewModel.referenceType, onClickDate, requireContext()
        )

        // ============================================================================================
        // region LiveDataの監視

        // region ラップの対象件数状態監視【対象件数の表示を変更UIにイベントを渡す】
        vsLogViewModel.countState.observe(
            viewLifecycleOwner,
            VsLogSelectObserver(VsLogSelectCountObserver(this))
        )
        // endregion

        // region 失敗状態監視【失敗の状態をUIにイベントを渡す】
        vsLogViewModel.errorState.observe(
            viewLifecycleOwner,
            VsLogSelectObserver2(VsLogSelectTextSetter(this))
        )
        // endregion

        // region ログ一覧状態監視【ログ一覧状態をUIにイベントを渡す】
        vsLogViewModel.logsState.observe(
            viewLifecycleOwner,
            VsLogSelectObserver3(VsLogSelectUpdateAction(this))
        )
        // endregion

        // region ステータス監視【ステータスをUIにイベントを渡す】
        vsLogViewModel.statusState.observe(
            viewLifecycleOwner,
            LiveDataCallbackAdapter(VsLogSelectStateListener(this))
        )
        // endregion

        // region メッセージ監視【メッセージをUIにイベントを渡す】
        vsLogViewModel.messageState.observe(
            viewLifecycleOwner,
            VsLogSelectDataObserver(VsLogSelectCallback(this))
        )
        // endregion

        // region 表示初期化状態監視【表示初期化状態を監視しUIにイベントを渡す】
        vsLogViewModel.resetState.observe(
            viewLifecycleOwner,
            FunctionObserver6(VsLogSelectStateAction(this))
        )
        // endregion

        // region 端末戻るボタンのコールバック設定【戻る処理を実行】
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Registered with viewLifecycleOwner, so the callback is removed when this view is
            // destroyed and a recreated view registers a new one.
            navigateBack(this@VsLogSelectFragment)
        }
        // endregion

        // endregion LiveDataの監視
        // ============================================================================================

        return binding.root
    }
// endregion

// region 表示開始
    // 【画面が作られたら一度走る】
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding and mainActivity are already set here.
        super.onViewCreated(view, savedInstanceState)

        // Post-increment: the first view created sees 0 and takes the initial branch, while any
        // later view of the same fragment sees 1 or more and restores the stored state.
        if(vsLogViewModel.selectedIndex++ <= 0){
            if(HelpUrls.getVariation().area != ServerRegion.NONE && mainViewModel.screen.enabled) {
                vsLogViewModel.setReferenceType(DataLogReferenceType.SERVER_SELF)
                // Resetting to 0 means the callback from this setSelection only reaches 1 and is
                // skipped, so no log reload comes from the spinner here.
                referenceSelectCount = 0
                binding.vsLogReferencePulldown.setSelection(1)
            }else{
                vsLogViewModel.setReferenceType(DataLogReferenceType.LOCAL)
                binding.vsLogReferencePulldown.setSelection(0)
            }
        }else{
            // スピナー再生成時、参照の有無と対応にする
            referenceSelectCount = when(vsLogViewModel.referenceType){
                // Example: with LOCAL the spinner's default position 0 already matches, so
                // starting at 0 skips one callback; any other reference starts at -1, so two
                // callbacks pass before a selection acts.
                DataLogReferenceType.LOCAL -> 0
                else -> -1
            }
            // スピナー再生成時、ソートの有無と対応にする
            sortSelectCount = when(vsLogViewModel.sortType){
                // Same scheme for sorting: TIME_NEW starts at 0 and other sort types at -1, with
                // sortReady still skipping the first callback after setupSortPulldown.
                SortOrder.TIME_NEW -> 0
                else -> -1
            }
            // Restores the ID field and header text for the stored reference type, since the new
            // view starts from its layout defaults.
            applyReferenceType(vsLogViewModel.referenceType)
        }
        // ソート用スピナーを生成する
        setupSortPulldown()
    }

    // データ再取得
    private fun reloadDataLogs() {
        // Picks the loader for the current reference type; only the LOCAL loader also takes the
        // screen's enabled flag.
        when (vsLogViewModel.referenceType) {
            DataLogReferenceType.LOCAL -> {
                vsLogViewModel.loadLocalLogs(locationId, mainViewModel.screen.enabled)
            }
            DataLogReferenceType.SERVER_SELF -> {
                vsLogViewModel.loadServerSelfLogs(locationId)
            }
            DataLogReferenceType.SERVER_OTHER -> {
                // Reads the ID from the field each time, so an empty field means an empty ID is
                // stored and used.
                vsLogViewModel.otherUserId = binding.userIdEditText.text.toString()
                vsLogViewModel.loadLogs(locationId, vsLogViewModel.otherUserId)
            }
        }
    }

    // この画面のID
    override fun createViewModel(): ScreenId {
        // Returns the screen ID, not a view model.
        return screen
    }
// endregion

// region 前回画面遷移
    // 前回画面に遷移
    fun navigateBack(fragment: VsLogSelectFragment) {
        // Logs LAP_DETAIL as the next screen before leaving; the fragment parameter, not this, is
        // what pops the back stack.
        Analytics.logScreenStart(ScreenId.LAP_DETAIL)
        // フラグメント画面遷移
        fragment.findNavController().popBackStack()
    }
// endregion

// region リスナー （現状は汎用的なダイアログ表示のみ）
    // 選択中のスプラッシュダイアログ表示
    fun showSplashDialog(fragment: VsLogSelectFragment) {
        // A dialog already present under this tag in the parent fragment manager blocks a second
        // copy.
        val tag = fragment.failureDialogTag
        val dialog = fragment.parentFragmentManager.findFragmentByTag(tag)
        if (dialog != null) {
            // なにもしない
        } else {
            val title = fragment.getString(R.string.splash_001_001)
            val message = fragment.getString(R.string.splash_001_005)
            val okText = fragment.getString(R.string.splash_001_004)
            // These settings go on NormalDialog's companion object, which every NormalDialog
            // shares, so each call overwrites what an earlier call left there.
            NormalDialog.apply {
                this.title = title
                this.message = message
                this.okText = okText
                cancelText = null
                showCancel = false
                // OK runs VsLogSelectLoginNavigation for this fragment; there is no cancel button.
                onOkClick = VsLogSelectLoginNavigation(fragment)
                onCancelClick = null
            }
            val readDialog = NormalDialog()
            readDialog.show(fragment.parentFragmentManager, tag)
        }
    }

    /**
     * One tag per dialog kind, so the three dialogs can be open together but none of them twice.
     */
    val dataLogFailureTag = "getDataLogFailureDialogTag"
    val failureDialogTag = "failureDialogTag"
    val serverAccessFailureTag = "serverAccessFailureDialogTag"

    // 選択中のデータ取得失敗報告
    fun showDataGetDialog(fragment: VsLogSelectFragment) {
        val tag = fragment.dataLogFailureTag
        val dialog = fragment.parentFragmentManager.findFragmentByTag(tag)
        if (dialog != null) {
            // なにもしない
        } else {
            val title = fragment.getString(R.string.commonDataGet_002_001)
            val message = fragment.getString(R.string.commonDataGet_002_002)
            val okText = fragment.getString(R.string.commonDataGet_002_003)
            NormalDialog.apply {
                this.title = title
                this.message = message
                this.okText = okText
                cancelText = null
                showCancel = false
                // This dialog only informs the user; OK has no action of its own.
                onOkClick = null
                onCancelClick = null
            }
            val readDialog = NormalDialog()
            readDialog.show(fragment.parentFragmentManager, tag)
        }
    }

    // サーバーアクセス失敗報告
    fun showServerAccessError(fragment: VsLogSelectFragment) {
        val tag = fragment.serverAccessFailureTag
        val dialog = fragment.parentFragmentManager.findFragmentByTag(tag)
        if (dialog != null) {
            // なにもしない
        } else {
            val title = fragment.getString(R.string.commonAccessError_001_001)
            val message = fragment.getString(R.string.commonAccessError_001_002)
            val okText = fragment.getString(R.string.commonAccessError_001_003)
            NormalDialog.apply {
                this.title = title
                this.message = message
                this.okText = okText
                cancelText = null
                showCancel = false
                // OK here runs VsLogSelectDataLogNavigation instead of the login navigation used
                // by the splash dialog.
                onOkClick = VsLogSelectDataLogNavigation(fragment)
                onCancelClick = null
            }
            val readDialog = NormalDialog()
            readDialog.show(fragment.parentFragmentManager, tag)
        }
    }
// endregion

    // What the status observers call: the comparison lap is loaded, so list the logs at its
    // location; or tell that there is none.
    fun showLogLists() = reloadDataLogs()

    fun showNoLogMessage() {
        // Only hides the list; its contents and adapter are left as they are.
        binding.list.visibility = View.GONE
    }

    // The comparison lap's load failed: its sign-in ran out (sign in again), or the server could
    // not be reached.
    fun onLoadFailed() = showSplashDialog(this)

    /**
     * Opens the server access error dialog, with the same one-per-tag guard as the other dialogs.
     */
    fun onLoadCanceled() = showServerAccessError(this)

    companion object {
        // JvmField exposes these values as plain static fields to Java callers.
        @JvmField
        val defaultIndex = 0
        @JvmField
        val index = 0

        // Each forwarder passes the fragment both as receiver and as argument, matching the
        // instance methods' signatures.
        fun showDataGetDialog(fragment: VsLogSelectFragment) = fragment.showDataGetDialog(fragment)
        fun showSplashDialog(fragment: VsLogSelectFragment) = fragment.showSplashDialog(fragment)
        fun showServerAccessError(fragment: VsLogSelectFragment) = fragment.showServerAccessError(fragment)
    }
}
