/*
 * Runs the auto-record list screen. When the view is created it copies state saved in the
 * activity-scoped MainViewModel into the fragment's AutoScoreViewModel, and onPause writes that
 * state back. onCreateView decides whether the screen is local-only, inflates and checks the
 * layout, wires the spinners, segment control, list and observers, and hands MainActivity action
 * objects for download, delete, select-all and finish. Those callback objects call back into
 * public methods such as setListChecked, updateActionBarState, downloadAutoScoreData and
 * deleteAutoScoreData, which launch view-model coroutines. binding, mainActivity and
 * listViewAdapter are lateinit and set in onCreateView, so these methods must not run before it.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel.DateGroup
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel.SelectableItem
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel

import app.map.location.CoroutineUtils
import app.datalog.adapter.GroupedListAdapter
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.ui.binding.ScrollFormBinding
import app.dialog.DownloadCheckDialog
import app.map.livedata.FilteredObserver
import app.map.livedata.StateHolder
import app.map.livedata.SegmentSelector
import app.map.livedata.SegmentSelector.Direction
import app.model.LogDisplayMode
import app.model.ServerRegion
import app.model.scene.AutoScoreDialogType as AlertType
import app.model.scene.ToggleHandler
import app.model.scene.AutoScoreSortOrder
import app.screen.ScreenId
import app.datalog.repository.AutoScoreRepository
import app.viewmodel.jobs.deleteAutoScoreItem
import app.viewmodel.jobs.insertAutoScoreItemFromLocal
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.AutoScoreActionHandler
import app.ui.callbacks.AutoScoreBulkAction
import app.ui.callbacks.AutoScoreCalendarAction
import app.ui.callbacks.AutoScoreDeleteCallback
import app.ui.callbacks.AutoScoreDownloadAction
import app.ui.callbacks.AutoScoreFragmentObserver
import app.ui.callbacks.AutoScoreFunctionObserver
import app.ui.callbacks.AutoScoreItemClickListener
import app.ui.callbacks.AutoScoreLiveDataObserver
import app.ui.callbacks.AutoScoreLogManagementClickListener
import app.ui.callbacks.AutoScoreLogingListener
import app.ui.callbacks.AutoScoreManageFinishAction
import app.ui.callbacks.AutoScoreObserver
import app.ui.callbacks.AutoScoreReferenceTypeObserver
import app.ui.callbacks.AutoScoreReleaseAllAction
import app.ui.callbacks.AutoScoreSelectAllClick
import app.ui.callbacks.AutoScoreStartAction
import app.ui.callbacks.AutoScoreStateListener
import app.ui.callbacks.AutoScoreStatusListener
import app.ui.callbacks.AutoScoreToggleAction
import app.ui.callbacks.AutoScoreViewCreator
import app.ui.callbacks.DeleteConfirmListener
import app.ui.callbacks.DeleteFailureListener
import app.ui.callbacks.DeleteScoreAction
import app.ui.callbacks.DeleteSuccessListener
import app.ui.callbacks.AutoScoreProgressHandler
import app.ui.callbacks.AutoScoreToggle
import app.ui.callbacks.DownloadDeleteFailureListener
import app.ui.callbacks.DownloadDeleteSuccessListener
import app.ui.callbacks.DownloadFailureListener
import app.ui.callbacks.DownloadSuccessListener
import app.ui.callbacks.EmptyAction
import app.ui.callbacks.AutoScoreSpinnerListener2
import app.ui.callbacks.AutoScoreObserver2
import app.ui.callbacks.SoatTypeChangeListener
import app.ui.callbacks.AutoScoreSpinnerListener3
import app.ui.callbacks.TargetDateChangeHandler
import app.ui.callbacks.UploadManualClickListener
import app.datalog.adapter.toSpinnerAdapter as asSpinnerAdapter

import jp.co.honda.logr2.R

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * 自動記録のFragment
 *
 */
class AutoScoreFragment : ActivityHostedFragment() {
    /**
     * Assigned near the end of view setup in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollFormBinding

    /**
     * Set by casting the host activity at the start of onCreateView, so hosting this fragment in
     * any other activity throws ClassCastException.
     */
    lateinit var mainActivity: MainActivity

    /**
     * Static entry points that take the fragment explicitly and forward to its instance methods.
     */
    companion object {
        const val defaultIndex: Int = 0

        /** A download or its result dialog is done: selection mode ends and the list reloads. */
        fun onActionFinished(fragment: AutoScoreFragment) = fragment.finishSelectMode()

        /** The server refused the token: the user logs in again. */
        fun onTokenError(fragment: AutoScoreFragment) = fragment.navigateToLogin()

        /** The download check's OK: downloads the checked drives, deleting them on the server if asked. */
        fun onToggled(fragment: AutoScoreFragment, withDelete: Boolean) = fragment.downloadAutoScoreData(withDelete)

        /**
         * Forwards to navigateSafely, so the navigation is dropped when the current destination
         * has no matching action.
         */
        fun navigate(fragment: AutoScoreFragment, controller: NavController, directions: NavDirections) =
            fragment.navigateSafely(controller, directions)
    }

    /**
     * Another name for autoScoreViewModel, the same fragment-scoped instance.
     */
    val viewModel: AutoScoreViewModel get() = autoScoreViewModel

    /**
     * Applied by setListChecked to every child row. It always clears selected and sets highlighted
     * to the mode flag, so switching selection mode on or off starts with nothing selected.
     * Example: checked=true gives selected=false and highlighted=true.
     */
    private class SetItemCheckedAction(private val checked: Boolean) :
        (SelectableItem) -> Unit {
        override fun invoke(data: SelectableItem) {
            data.selected = false
            data.highlighted = checked
        }
    }

    /**
     * 一覧のアダプタ
     */
    lateinit var listViewAdapter: GroupedListAdapter<DateGroup, SelectableItem>

    /**
     * Returns the screen id for this screen.
     */
    override fun createViewModel(): ScreenId = ScreenId.AUTO_SCORE

    /**
     * Shared with the host activity and outlives this fragment, which is why onPause stores state
     * here and onCreateView reads it back.
     */
    val activityViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its state must be copied from activityViewModel when the view is
     * created again.
     */
    val autoScoreViewModel: AutoScoreViewModel by viewModels()


    /**
     * 選択状態に応じて各ボタンの状態を更新する
     */
    fun updateActionBarState() {
        // Both the delete tab and the download tab are enabled exactly when at least one item is
        // checked. Example: one checked row enables both, and zero disables both.
        val checkedItems = autoScoreViewModel.checkedItems

        val canDelete = checkedItems.isNotEmpty()
        mainActivity.setDeleteTabEnabled(canDelete)
        mainActivity.setDownloadTabEnabled(canDelete)

        // Flattens every group's items and reports whether all of them are selected. all returns
        // true on an empty list, so with no items the loading flag is set to true.
        autoScoreViewModel.itemsState.value.flatMap { it.items }.let { allItems ->
            activityViewModel.setLoadingFlag(allItems.all { it.selected })
        }
    }

    /**
     * Sets selected on every item but leaves highlighted untouched. Then it redraws the list and
     * recomputes the tab state from the new selection.
     */
    fun setAllItemsChecked(checked: Boolean) {
        val action = { group: DateGroup -> group.items.forEach { it.selected = checked } }
        for (group in listViewAdapter.items) {
            action(group)
        }
        listViewAdapter.notifyDataSetChanged()

        updateActionBarState()
    }

    /**
     * Collects the ids of the checked items and starts deletion in the view model's scope, keeping
     * the job in pendingJob. A null id makes !! throw here, and the catch posts the exception and
     * a Failed state to errorEvent. Exceptions thrown later inside the coroutine do not reach this
     * catch, because launch returns at once.
     */
    fun deleteAutoScoreData() {
        try {
            val model = autoScoreViewModel
            val logIds = model.checkedItems.map { it.id!! }
            model.pendingJob = model.viewModelScope.launch { model.deleteAutoScoreItem(logIds) }
        } catch (e: Exception) {
            val process = autoScoreViewModel.errorEvent
            process.errorLiveData.value = e
            process.stateLiveData.value = StateHolder.SimpleLoadState.Failed
        }
        // Logged as soon as the coroutine has been launched, not when the deletion has finished.
        Timber.d("deleteAutoScoreData - end")
    }

    /**
     * Starts the download of the checked items with a progress handler bound to this fragment.
     * withDelete asks for the same items to be deleted on the server. A failure before the launch,
     * such as a null id, is posted to emptyEvent rather than errorEvent.
     */
    fun downloadAutoScoreData(withDelete: Boolean) {
        try {
            val model = autoScoreViewModel
            val logIds = model.checkedItems.map { it.id!! }
            val callback = AutoScoreProgressHandler(this)
            // count and loaded are set before the launch, so they already hold this request's
            // values when the coroutine starts. Example: three checked rows with delete give
            // count=3 and loaded=true.
            model.count = logIds.size
            model.loaded = withDelete
            model.ioJob = model.viewModelScope.launch {
                model.insertAutoScoreItemFromLocal(logIds, withDelete, callback)
            }
        } catch (e: Exception) {
            val process = autoScoreViewModel.emptyEvent
            process.errorLiveData.value = e
            process.stateLiveData.value = StateHolder.SimpleLoadState.Failed
        }
    }

    /**
     * Turns the selection flag off, which the scoreEnabled observer set up in onCreateView picks
     * up, and then reloads the list.
     */
    fun finishSelectMode() {
        val model = autoScoreViewModel
        model.scoreEnabled.value = false
        model.loadItems()
    }

    /**
     * Calls findNavController directly rather than navigateSafely, so a destination without this
     * global action throws instead of being skipped.
     */
    fun navigateToLogin() {
        Analytics.logScreenStart(ScreenId.LOGIN)
        findNavController().navigate(R.id.action_global_login, bundleOf("isReLogin" to true))
    }

    /**
     * 現在の画面から遷移可能な場合のみ遷移する
     */
    fun navigateSafely(controller: NavController, directions: NavDirections) {
        // currentDestination is null before a graph is set, and getAction is null when the action
        // cannot be reached from here. In both cases nothing happens, which avoids the
        // IllegalArgumentException that navigate throws for an unknown action.
        val destination = controller.currentDestination
        if (destination != null && destination.getAction(directions.actionId) != null) {
            controller.navigate(directions)
        }
    }

    /**
     * グラフ/カレンダー表示領域にFragmentを表示する
     *
     */
    fun showCalendarFragment(fragment: Fragment) {
        val activity = mainActivity
        // Uses the activity's fragment manager, not this fragment's child manager. replace removes
        // whatever graph or calendar fragment was in the container.
        activity.supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.auto_score_graph_calender_fragment, fragment)
        }
    }

    /**
     * 選択モードのオンとオフ
     *
     * @param checked trueが選択モードon
     */
    fun setListChecked(checked: Boolean) {
        // The log-management button is disabled while selection mode is on.
        binding.actionButton.isEnabled = !checked

        val setItemCheckedAction = SetItemCheckedAction(checked)
        // Walks each section through getChildCount and getChild and applies SetItemCheckedAction
        // to every row.
        listViewAdapter.items
            .flatMap { section -> (0 until section.getChildCount()).map { section.getChild(it) } }
            .forEach { setItemCheckedAction(it) }
        listViewAdapter.notifyDataSetChanged()
        // Entering selection mode needs referenceType to hold a value, because of !!. Leaving it
        // always sets NONE.
        activityViewModel.setEditMode(
            if (checked) {
                autoScoreViewModel.referenceType.value!!.autoLogMode
            } else {
                LogDisplayMode.NONE
            }
        )
        // The tabs are recomputed only when selection mode turns on. Turning it off leaves their
        // enabled state as it was.
        if (checked) {
            updateActionBarState()
        }
    }

    /**
     * Builds the exception used when a required view is missing, naming the view by its resource
     * name so the message shows which one.
     */
    private fun missingViewError(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * The restore block must run before the view-model loads and observers below, so the saved
     * values are in place when they are read.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainActivity = activity as MainActivity

        activityViewModel.run {

            // Each saved value is copied only when it is non-null, so on a first visit the view
            // model's own defaults stay.
            segmentDirection?.let { value ->
                autoScoreViewModel.scrollDirection.value = value
            }

            pendingDate?.let { value ->
                autoScoreViewModel.targetDate.value = value
            }

            rangeStartDate?.let { value ->
                autoScoreViewModel.selectedDate.setValue(value)
            }

            autoScoreRangeType?.let { value ->
                autoScoreViewModel.rangeType.value = value
            }

            // Saved loading states are plain values, so each one is wrapped in a new
            // MutableLiveData. onPause unwraps them again.
            autoScoreLoadingStates?.let { value ->
                autoScoreViewModel.graphLoadingMap =
                    value.mapValues { (_, v) -> MutableLiveData(v) }.toMutableMap()
            }

            autoScoreReferenceType?.let {
                autoScoreViewModel.referenceType.value = it
            }

            autoScoreSortOrder?.let {
                autoScoreViewModel.sortOrder.value = it
            }
        }

        // true when there are no arguments or when isLocalOnly is false.
        val notLocalOnly = arguments?.let { !it.getBoolean("isLocalOnly") } ?: true
        // Local-only when the argument asks for it. Otherwise it is false only when a server
        // region is set and the screen is enabled. Example: isLocalOnly=false with region NONE
        // still gives true.
        val localOnly = if (!notLocalOnly) {
            true
        } else if (HelpUrls.getVariation().area != ServerRegion.NONE && activityViewModel.screen.enabled) {
            false
        } else {
            true
        }

        // The repository is set before any load. Items, graph and calendar data load only in
        // server mode, and refreshing records which mode is active.
        autoScoreViewModel.run {
            repository = AutoScoreRepository(mainActivity.applicationContext)
            refreshing.value = localOnly
            if (!localOnly) {
                loadItems()
                loadGraphItems()
                loadCalendarItems()
            }
        }

        // Inflated without a parent. The root must be a ConstraintLayout because of the cast when
        // the binding is built.
        val view = layoutInflater.inflate(R.layout.fragment_auto_score, null, false)
        val autoScoreCalenderButton = view.findViewById<Button>(R.id.auto_score_calender_button)
            ?: throw missingViewError(view, R.id.auto_score_calender_button)
        val autoScoreCalenderButtonView = view.findViewById<View>(R.id.auto_score_calender_button_view)
            ?: throw missingViewError(view, R.id.auto_score_calender_button_view)
        val autoScoreGraphButton = view.findViewById<Button>(R.id.auto_score_graph_button)
            ?: throw missingViewError(view, R.id.auto_score_graph_button)
        val autoScoreGraphButtonView = view.findViewById<View>(R.id.auto_score_graph_button_view)
            ?: throw missingViewError(view, R.id.auto_score_graph_button_view)
        val autoScoreGraphCalenderFragment =
            view.findViewById<FragmentContainerView>(R.id.auto_score_graph_calender_fragment)
                ?: throw missingViewError(view, R.id.auto_score_graph_calender_fragment)
        // These may be absent from a layout variant, so they are passed as null instead of
        // throwing.
        val autoScoreLandLeft: ConstraintLayout? = view.findViewById(R.id.auto_score_land_left)
        val autoScoreLandRight: ConstraintLayout? = view.findViewById(R.id.auto_score_land_right)
        val autoScoreList = view.findViewById<RecyclerView>(R.id.auto_score_list)
            ?: throw missingViewError(view, R.id.auto_score_list)
        val autoScoreListManagement = view.findViewById<ConstraintLayout>(R.id.auto_score_list_management)
            ?: throw missingViewError(view, R.id.auto_score_list_management)
        val autoScoreListManagementSpan = view.findViewById<View>(R.id.auto_score_list_management_span)
            ?: throw missingViewError(view, R.id.auto_score_list_management_span)
        val autoScoreListNone = view.findViewById<LinearLayout>(R.id.auto_score_list_none)
            ?: throw missingViewError(view, R.id.auto_score_list_none)
        val autoScoreListProgress = view.findViewById<ConstraintLayout>(R.id.auto_score_list_progress)
            ?: throw missingViewError(view, R.id.auto_score_list_progress)
        val autoScoreListReference = view.findViewById<Spinner>(R.id.auto_score_list_reference)
            ?: throw missingViewError(view, R.id.auto_score_list_reference)
        val autoScoreListSoat = view.findViewById<Spinner>(R.id.auto_score_list_soat)
            ?: throw missingViewError(view, R.id.auto_score_list_soat)
        val autoScoreListView = view.findViewById<ScrollView>(R.id.auto_score_list_view)
            ?: throw missingViewError(view, R.id.auto_score_list_view)
        val autoScoreListViewContainer: ConstraintLayout? = view.findViewById(R.id.auto_score_list_view_container)
        val autoScoreLogManagement = view.findViewById<Button>(R.id.auto_score_log_management)
            ?: throw missingViewError(view, R.id.auto_score_log_management)
        val autoScoreSegment = view.findViewById<ConstraintLayout>(R.id.auto_score_segment)
            ?: throw missingViewError(view, R.id.auto_score_segment)
        val tvScoreListNone = view.findViewById<TextView>(R.id.tv_score_list_none)
            ?: throw missingViewError(view, R.id.tv_score_list_none)
        val uploadManualButton = view.findViewById<TextView>(R.id.upload_manual_button)
            ?: throw missingViewError(view, R.id.upload_manual_button)

        // The arguments are positional, so their order must match the ScrollFormBinding
        // constructor.
        val newBinding = ScrollFormBinding(
            view as ConstraintLayout, autoScoreCalenderButton,
            autoScoreCalenderButtonView, autoScoreGraphButton, autoScoreGraphButtonView,
            autoScoreGraphCalenderFragment, autoScoreLandLeft, autoScoreLandRight,
            autoScoreList, autoScoreListManagement, autoScoreListManagementSpan,
            autoScoreListNone, autoScoreListProgress, autoScoreListReference,
            autoScoreListSoat, autoScoreListView, autoScoreListViewContainer,
            autoScoreLogManagement, autoScoreSegment, tvScoreListNone, uploadManualButton
        )
        // The reference spinner is shown only when the screen is enabled.
        autoScoreListReference.visibility = if (activityViewModel.screen.enabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding = newBinding

        mainActivity.showNavigationTitle(getString(R.string.autoScore_001_001), false, null)

        mainActivity.showTabBar()
        mainActivity.highlightAutoScoreTab()
        // The back button logs the commentary screen and opens its help page at page 0, through
        // navigateSafely.
        mainActivity.showBackButton(true) {
            Analytics.logScreenStart(ScreenId.SETTING_COMMENTARY)
            val directions = CoroutineUtils.actionGlobalToCommentary(HelpUrls.getSection5Url())
            directions.setPage(0)
            navigateSafely(findNavController(), directions)
        }

        // These observers use viewLifecycleOwner as lifecycle owner, like errorEvent and emptyEvent.
        autoScoreViewModel.refreshing.observe(viewLifecycleOwner, AutoScoreFunctionObserver { localOnlyState ->
            if (localOnlyState == true) {
                // In local-only mode the reference type is forced to local.
                autoScoreViewModel.referenceType.value = AutoScoreReferenceType.local
            }
        })


        // リストデータ関係
        listViewAdapter = GroupedListAdapter(R.layout.item_auto_score_list, AutoScoreViewCreator(this))

        // Each action object holds this fragment and is installed every time the view is created,
        // so MainActivity calls into the current instance.
        mainActivity.pendingActionV = AutoScoreDownloadAction(this)

        mainActivity.pendingActionY = DeleteScoreAction(this)

        mainActivity.pendingActionZ = AutoScoreBulkAction(AutoScoreSelectAllClick(this), AutoScoreReleaseAllAction(this), activityViewModel)

        mainActivity.pendingActionA0 = AutoScoreManageFinishAction(this)

        autoScoreViewModel.run {
            errorEvent.observe(viewLifecycleOwner, AutoScoreDeleteCallback(this@AutoScoreFragment))
            emptyEvent.observe(viewLifecycleOwner, AutoScoreStatusListener(this@AutoScoreFragment))

        }


        // Binds the two segment buttons, then restores the saved direction, which !! requires to
        // be set. It then calls the matching side's function with true, and does nothing if that
        // control is null.
        SegmentSelector(resources).run {
            bind(Direction.left, binding.secondButton, binding.separator,
                AutoScoreToggleAction(this@AutoScoreFragment))
            bind(Direction.right, binding.firstButton, binding.divider,
                AutoScoreCalendarAction(this@AutoScoreFragment))
            val type = autoScoreViewModel.scrollDirection.value!!
            direction = type
            updateButtons()

            when(type) {
                Direction.left -> this@run.leftControl
                Direction.right -> this@run.rightControl
            }?.run {
                function(true)
            }

        }
        // The reference spinner is hidden when no server region is configured.
        if (HelpUrls.getVariation().area == ServerRegion.NONE) {
            binding.firstSpinner.visibility = View.GONE
        }

        // スピナーの設定

        val execReferenceChange = AutoScoreSpinnerListener2(this)

        // The saved selection is applied without animation before the listener is attached.
        binding.firstSpinner.run {
            adapter = AutoScoreReferenceType.values().asSpinnerAdapter(mainActivity.applicationContext)
            setSelection(autoScoreViewModel.referenceType.value!!.position, false)
            onItemSelectedListener = execReferenceChange
        }

        binding.secondSpinner.run {
            adapter = AutoScoreSortOrder.values().asSpinnerAdapter(mainActivity.applicationContext)
            val sortOrder = autoScoreViewModel.sortOrder.value!!
            // The index is counted among visible sort orders only. Example: if the saved order is
            // the third value and one earlier value is hidden, the index is 1. indexOf gives -1 if
            // the saved order is not visible.
            setSelection(
                AutoScoreSortOrder.values()
                .filter { it.visible }
                .indexOf(sortOrder), false)
            onItemSelectedListener = AutoScoreSpinnerListener3(this@AutoScoreFragment)
        }

        binding.actionButton.setOnClickListener(AutoScoreLogManagementClickListener(this));



        autoScoreViewModel.run {
            referenceType.observe(viewLifecycleOwner, AutoScoreObserver(AutoScoreReferenceTypeObserver(this@AutoScoreFragment)))

            sortOrder.observe(viewLifecycleOwner, AutoScoreFragmentObserver(SoatTypeChangeListener(this@AutoScoreFragment)))

            scoreEnabled.observe(viewLifecycleOwner, AutoScoreObserver2(AutoScoreLogingListener(this@AutoScoreFragment)))

            // Applies the current selection mode right away, defaulting to off when the flag has
            // no value.
            setListChecked(scoreEnabled.value ?: false)

            // selectedDate keeps its own observer field. The LiveData is observed through
            // FilteredObserver, which is given selectedDate itself.
            selectedDate.observer = AutoScoreLiveDataObserver(TargetDateChangeHandler(this@AutoScoreFragment))
            selectedDate.liveData.observe(viewLifecycleOwner, FilteredObserver(selectedDate))
        }



        // The click listener receives this RecyclerView. The list observer is registered after the
        // adapter is set.
        binding.list.run {
            listViewAdapter.itemListener = AutoScoreItemClickListener(this@AutoScoreFragment, this)
            adapter = listViewAdapter

            autoScoreViewModel.itemsState.observe(viewLifecycleOwner, AutoScoreStateListener(this@AutoScoreFragment))

            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
        }


        // 表示中のダウンロード確認ダイアログにOK時の処理を設定する
        val alertType = AlertType.downloadCheck
        val onTappedOk = ToggleHandler(alertType, AutoScoreToggle(this))
        val fragmentManager = parentFragmentManager
        // Looks for the download-check dialog in AlertType.dialogs first and then by tag in the
        // parent fragment manager. A DownloadCheckDialog found this way gets a fresh OK handler
        // bound to this fragment through the static onConfirm field.
        var dialog: Fragment? = AlertType.dialogs[alertType]
        if (dialog == null) {
            dialog = fragmentManager.findFragmentByTag(alertType.tag)
        }
        if (dialog == null) {
            Timber.d("find - not found(" + alertType.tag + ')')
        }
        if (dialog is DownloadCheckDialog) {
            DownloadCheckDialog.onConfirm = onTappedOk
        }

        // Each result-dialog event is observed for the view's lifetime. procError is bound to
        // EmptyAction.
        AlertType.downloadSuccess.observe(viewLifecycleOwner, DownloadSuccessListener(this))
        AlertType.downloadDeleteSuccess.observe(viewLifecycleOwner, DownloadDeleteSuccessListener(this))
        AlertType.downloadFailure.observe(viewLifecycleOwner, DownloadFailureListener(this))
        AlertType.downloadDeleteFailure.observe(viewLifecycleOwner, DownloadDeleteFailureListener(this))
        AlertType.deleteCheck.observe(viewLifecycleOwner, DeleteConfirmListener(this))
        AlertType.deleteSuccess.observe(viewLifecycleOwner, DeleteSuccessListener(this))
        AlertType.deleteFailure.observe(viewLifecycleOwner, DeleteFailureListener(this))
        AlertType.procError.observe(viewLifecycleOwner, EmptyAction)
        AlertType.serverError.observe(viewLifecycleOwner, AutoScoreStartAction(this))
        AlertType.tokenError.observe(viewLifecycleOwner, AutoScoreActionHandler(this))

        return binding.root
    }


    /**
     * Saves the same values that onCreateView restores. Every loading-state LiveData must hold a
     * value, or !! throws during onPause.
     */
    override fun onPause() {
        // 再表示時に復元するため状態を保持する

        activityViewModel.run {
            segmentDirection = this@AutoScoreFragment.autoScoreViewModel.scrollDirection.value

            pendingDate = this@AutoScoreFragment.autoScoreViewModel.targetDate.value

            rangeStartDate = this@AutoScoreFragment.autoScoreViewModel.selectedDate.getValue()

            autoScoreRangeType = this@AutoScoreFragment.autoScoreViewModel.rangeType.value

            autoScoreLoadingStates = this@AutoScoreFragment.autoScoreViewModel.graphLoadingMap.mapValues { (_, v) -> v.value!! }

            autoScoreReferenceType = this@AutoScoreFragment.autoScoreViewModel.referenceType.value

            autoScoreSortOrder = this@AutoScoreFragment.autoScoreViewModel.sortOrder.value
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set in onViewCreated, after onCreateView has assigned binding.
        binding.valueText.setOnClickListener(UploadManualClickListener(this))
    }

    /**
     * Instance form of the companion's onTokenError.
     */
    fun onTokenError() = navigateToLogin()

    /**
     * After a successful delete, selection mode ends and the list reloads.
     */
    fun onDeleteSuccess() = finishSelectMode()

    /** Selection mode on or off, from the view model's flag. */
    fun updateLogging(isLogging: Boolean) = setListChecked(isLogging)

    /** A row's target was tapped: the tabs follow the selection. */
    fun updateSelectionState() = updateActionBarState()
}
