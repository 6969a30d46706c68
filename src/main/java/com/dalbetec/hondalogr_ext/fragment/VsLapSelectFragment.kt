/*
 * Shows the laps of one data log so the user can pick one to compare against a comparison lap
 * already chosen, then opens the comparison screen with both sets of navigation arguments.
 * onCreateView builds the list, the sort spinner and the host activity's chrome, registers
 * view-model observers and starts loading only while the view model's states are still NONE.
 * Dialog tags do two jobs: they stop duplicate error dialogs and let a recreated view find
 * restored dialogs and set their OK actions again. onResume attaches listeners to the embedded map
 * so every map change is written into the view model's bundle.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.map.location.CoroutineUtils
import com.dalbetec.hondalogr_ext.activity.MainActivity
import app.datalog.adapter.LapListAdapter
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.ui.binding.LapListBinding
import app.dialog.NormalDialog
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import app.model.ProcessState
import app.screen.ScreenId
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.viewmodel.VsLapSelectViewModel
import jp.co.honda.logr2.R
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.LapListObserver7
import app.ui.callbacks.LapSelectTextUpdater
import app.ui.callbacks.OtherUserInfoBinder
import app.ui.callbacks.VsLapSelectAccessErrorAction
import app.ui.callbacks.VsLapSelectCallback
import app.ui.callbacks.VsLapSelectFragmentArgs
import app.ui.callbacks.VsLapSelectFragmentObserver
import app.ui.callbacks.VsLapSelectObserver
import app.ui.callbacks.VsLapSelectObserver2
import app.ui.callbacks.VsLapSelectObserver3
import app.ui.callbacks.VsLapSelectObserver4
import app.ui.callbacks.VsLapSelectRefreshAction
import app.ui.callbacks.VsLapSelectResetAction
import app.ui.callbacks.VsLapSelectSecondObserver
import app.ui.callbacks.VsLapSelectStateAction
import app.ui.callbacks.VsLapSelectTokenExpiredAction
import app.ui.callbacks.VsLapSelectUpdate

/**
 * Screen whose arguments carry two log references: the comparison log, lap and location, and the
 * log whose laps are listed here.
 */
class VsLapSelectFragment: ActivityHostedFragment() {
    lateinit var binding: LapListBinding
    /**
     * Returned by createViewModel.
     */
    val screenType = ScreenId.VS_LAP_LIST
    val navArgs by navArgs<VsLapSelectFragmentArgs>()
    val viewModel: VsLapSelectViewModel by viewModels()
    /**
     * Used as fragment tags in childFragmentManager, both to find a dialog that is already showing
     * and to find one restored after recreation.
     */
    val failureDialogTag = "GetFailureDialog"
    val serverAccessErrorDialogTag = "ServerAccessErrorDialog"
    val tokenExpiredDialogTag = "tokenExpiredErrorDialog"

    // Sort orders offered by the spinner, in spinner position order
    enum class LapSortOrder(val labelRes: Int, val sortType: UiElementId) {
        LAP_TIME(R.string.vsLapList_001_004_1, UiElementId.VS_LAP_LIST_SORT_PULLDOWN_LAP_TIME),
        LAP_NUMBER(R.string.vsLapList_001_004_2, UiElementId.VS_LAP_LIST_SORT_PULLDOWN_LAP_NUM),
        ;

        companion object {
            /**
             * Linear scan of the entries, so any position with no entry, such as -1 when the
             * spinner has nothing selected, or 2 with two entries, gives null.
             */
            fun findByOrdinal(ordinal: Int): LapSortOrder? {
                for (entry in values()) {
                    if (entry.ordinal == ordinal) {
                        return entry
                    }
                }
                return null
            }
        }
    }

    // Sorts the lap list by the order currently selected in the spinner
    fun applySortOrder() {
        // The cast throws if the list holds any other adapter; onCreateView sets a LapListAdapter
        // before any selection can be handled.
        val adapter = binding.lapList.adapter as LapListAdapter
        // Reads the spinner's current position rather than viewModel.sortOrder, so it also works
        // when called before the view model is updated.
        val sortOrder = LapSortOrder.findByOrdinal(binding.sortOrderSpinner.selectedItemPosition) ?: return
        when (sortOrder) {
            LapSortOrder.LAP_TIME -> adapter.sortByLapTime()
            LapSortOrder.LAP_NUMBER -> adapter.sortByLapNumber()
        }
    }

    fun navigateToDataLog() {
        Analytics.logScreenStart(ScreenId.DATA_LOG)
        val bundle = Bundle().apply {
            // The data log screen is opened in local mode.
            putBoolean("isLocal", true)
        }
        findNavController().navigate(R.id.data_Log, bundle)
    }

    fun navigateToLogin() {
        Analytics.logScreenStart(ScreenId.LOGIN)
        // isReLogin tells the login screen this is a repeat sign-in.
        findNavController().navigate(R.id.action_global_login, bundleOf("isReLogin" to true))
    }

    /**
     * Writes under one fixed key, so each call replaces the previously saved map state in the same
     * bundle.
     */
    private fun saveMapState(bundle: Bundle, mapFragment: MapBoxViewFragment) {
        val mapState = mapFragment.saveState()
        bundle.putBundle("currentMapState", mapState)
    }

    // Shows the error dialog for the given tag unless it is already showing
    fun showDialog(tag: String) {
        // Repeated calls with the same tag while its dialog is up do nothing, so one error shown
        // several times gives one dialog.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val dialog = when (tag) {
                // The failure dialog gets no OK action; pressing OK only closes it.
                failureDialogTag -> NormalDialog.newOkOnly(
                    title = getString(R.string.commonDataGet_002_001),
                    message = getString(R.string.commonDataGet_002_002),
                    okText = getString(R.string.commonDataGet_002_003),
                    showCancel = false,
                    onOkClick = null
                )
                tokenExpiredDialogTag -> NormalDialog.newOkOnly(
                    showCancel = false,
                    title = getString(R.string.splash_001_001),
                    message = getString(R.string.splash_001_005),
                    okText = getString(R.string.splash_001_004),
                    onOkClick = VsLapSelectTokenExpiredAction(this)
                )
                serverAccessErrorDialogTag -> NormalDialog.newOkOnly(
                    showCancel = false,
                    title = getString(R.string.commonAccessError_001_001),
                    message = getString(R.string.commonAccessError_001_002),
                    okText = getString(R.string.commonAccessError_001_003),
                    onOkClick = VsLapSelectAccessErrorAction(this)
                )
                else -> null
            }
            dialog?.show(childFragmentManager, tag)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        val activity = this.activity as MainActivity
        // Empty title; the title bar's back action logs VS_SELECT and goes up one destination.
        activity.showNavigationTitle("", true) {
            Analytics.logScreenStart(ScreenId.VS_SELECT)
            findNavController().navigateUp()
        }
        activity.showTabBar()
        activity.highlightDataLogTab()
        // This button's action logs SETTING_MANUAL and opens the manual at the section 3 URL.
        activity.showBackButton(true) {
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            findNavController().navigate(
                (CoroutineUtils.actionGlobalToManual(HelpUrls.getSection3Url()))
            )
        }

        val localBinding = LapListBinding.inflate(layoutInflater)

        // Which views are shown depends on whose log is being compared
        if (navArgs.referenceType == DataLogReferenceType.SERVER_OTHER) {
            localBinding.weatherSpinner.visibility = View.GONE
            localBinding.managementButton.visibility = View.GONE
            // INVISIBLE keeps the view's space in the layout, while GONE removes it, so the row
            // heights stay fixed.
            localBinding.sourceTitleText.visibility = View.INVISIBLE
            localBinding.nicknameText.visibility = View.VISIBLE
            localBinding.memoEditText.visibility = View.INVISIBLE
            localBinding.normalText.visibility = View.VISIBLE

        } else {
            localBinding.weatherSpinner.visibility = View.GONE
            localBinding.weatherText.visibility = View.VISIBLE
            localBinding.memoEditText.visibility = View.INVISIBLE
            localBinding.normalText.visibility = View.VISIBLE
            localBinding.managementButton.visibility = View.GONE
        }

        // Shown in both cases: the comparison location is always displayed.
        localBinding.sourceLayout.visibility = View.VISIBLE
        localBinding.sourceSpace.visibility = View.VISIBLE
        localBinding.sourceLocationText.text = navArgs.comparisonLocationName

        // Sort order spinner
        val titles = LapSortOrder.values().map { getString(it.labelRes) }
        val arrayAdapter =
            ArrayAdapter(
                activity,
                R.layout.item_data_log_custom_spinner,
                titles
            )
        arrayAdapter.setDropDownViewResource(R.layout.item_data_log_custom_spinner_dropdown)
        localBinding.sortOrderSpinner.adapter = arrayAdapter

        // Starts disabled, so the callback that Android fires for the initial selection once the
        // adapter is set is ignored and does not count as a user sort.
        localBinding.sortOrderSpinner.isEnabled = false

        localBinding.sortOrderSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only react to selections while the spinner is enabled
                    if (localBinding.sortOrderSpinner.isEnabled) {
                        // An unknown position falls back to LAP_TIME.
                        val newOrder = LapSortOrder.findByOrdinal(position) ?: LapSortOrder.LAP_TIME

                        // Reselecting the current order logs and sorts nothing; the view model is
                        // updated after sorting, so its value survives view recreation.
                        if (viewModel.sortOrder != newOrder) {
                            Analytics.logControlUse(newOrder.sortType)
                            applySortOrder()
                            viewModel.sortOrder = newOrder
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }
            }

        // List divider
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.shape_list_separator,
            null
        )
        // Throws NullPointerException if the separator drawable cannot be loaded.
        divider.setDrawable(drawable!!)
        localBinding.lapList.addItemDecoration(divider)

        localBinding.lapList.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )

        // Starts with an empty list; laps are filled in later by the observers.
        localBinding.lapList.adapter = LapListAdapter(
            mutableListOf(),
            false,
            onTappedItem = { lapId ->
                Analytics.logScreenStart(ScreenId.VS)
                findNavController().navigate(
                    VsLapSelectFragmentDirections.actionVsLapSelectToVsMode(
                        navArgs.comparisonLogId,
                        navArgs.comparisonLapId,
                        navArgs.comparisonReferenceType,
                        navArgs.comparisonOtherUserId,
                        navArgs.comparisonLocationName,
                        navArgs.logId,
                        lapId,
                        navArgs.referenceType,
                        navArgs.otherUserId,
                        navArgs.locationName
                    )
                )
            },
            onTappedCheckbox = { }
        )

        // Assigned before the observers are registered so that any observer that reads binding
        // finds it set.
        binding = localBinding

        observeViewModelEvents()

        // The view model outlives view recreation, so loading runs only while the state is still
        // NONE and a rotated screen does not fetch again.
        if (viewModel.selectedLogState.value == ProcessState.NONE) {
            viewModel.loadLaps(navArgs.referenceType, navArgs.logId, navArgs.otherUserId)
        }

        if (viewModel.selectedLapState.value == ProcessState.NONE) {
            // The comparison log is loaded independently of the listed log, each gated by its own
            // state.
            viewModel.loadComparisonLog(navArgs.comparisonReferenceType, navArgs.comparisonLogId, navArgs.comparisonLapId)
        }

        // Reattach OK actions to dialogs restored after recreation
        val tokenFragment = childFragmentManager.findFragmentByTag(tokenExpiredDialogTag)
        if (tokenFragment != null) {
            // Both dialogs share one onOkClick slot in NormalDialog; when both are restored, the
            // access-error action set below wins. A restored token-expired dialog gets the refresh
            // action, not the one set in showDialog.
            NormalDialog.onOkClick = VsLapSelectRefreshAction(this)
        }

        val accessFragment = childFragmentManager.findFragmentByTag(serverAccessErrorDialogTag)
        if (accessFragment != null) {
            NormalDialog.onOkClick = VsLapSelectResetAction(this)
        }

        // Tied to this fragment's view lifecycle, so the callback is removed with the view. It logs
        // the same screen as the title bar's back action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Hardware back behaves like the title bar's back action set above.
            Analytics.logScreenStart(ScreenId.VS_SELECT)
            findNavController().navigateUp()
        }


        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Looked up on each resume, so the listeners below are attached to the map fragment
        // currently in the container.
        val mapFragment = binding.mapContainer.getFragment<MapBoxViewFragment>()

        mapFragment.setMapOptions(true, true, false)

        // Every callback stores the current map state in the view model
        mapFragment.setMapListeners(
            {
                saveMapState(viewModel.bundle, mapFragment)
            },
            {
                saveMapState(viewModel.bundle, mapFragment)
            },
            {
                // The logged element depends on the style the map holds when the callback runs:
                // the streets style logs the AVIATION element and the satellite style logs the
                // SATELLITE element. Any other style logs nothing, but the state is still saved.
                val uiElementId = if (mapFragment.styleUrl == "mapbox://styles/mapbox/streets-v12") {
                    UiElementId.VS_LAP_LIST_MAP_CHANGE_BUTTON_AVIATION
                } else if (mapFragment.styleUrl == "mapbox://styles/mapbox/satellite-v9") {
                    UiElementId.VS_LAP_LIST_MAP_CHANGE_BUTTON_SATELLITE
                } else {
                    null
                }
                uiElementId?.let {
                    Analytics.logControlUse(it)
                }

                saveMapState(viewModel.bundle, mapFragment)
            }
        )
    }


    private fun observeViewModelEvents() {
        // Every LiveData is observed with the view's lifecycle, so the observers are removed when
        // the view is destroyed and re-added by the next onCreateView. Each wraps a callback
        // holding this fragment.
        viewModel.lapsState.observe(viewLifecycleOwner, VsLapSelectFragmentObserver(VsLapSelectUpdate(this)))

        viewModel.itemsState.observe(viewLifecycleOwner, VsLapSelectObserver4(LapListObserver7(this)))

        viewModel.lapItemsState.observe(viewLifecycleOwner, VsLapSelectSecondObserver(VsLapSelectCallback(this)))

        viewModel.otherUserState.observe(viewLifecycleOwner, VsLapSelectObserver3(OtherUserInfoBinder(this)))

        viewModel.statusState.observe(viewLifecycleOwner, VsLapSelectObserver2(LapSelectTextUpdater(this)))

        // selectedLogState is also the state that onCreateView checks before calling loadLaps.
        viewModel.selectedLogState.observe(viewLifecycleOwner, VsLapSelectObserver(VsLapSelectStateAction(this)))

    }


    /**
     * Returns the screen id of this list; nothing else is done here.
     */
    override fun createViewModel(): ScreenId {
       return screenType
    }

    companion object {
        // Read (and unused) by the observers' outlined bodies.
        @JvmField
        val DEFAULT_POSITION = 0

        // The OK of a token-expired dialog restored after recreation: sign in again.
        fun refresh(fragment: VsLapSelectFragment) = fragment.navigateToLogin()
    }
}
