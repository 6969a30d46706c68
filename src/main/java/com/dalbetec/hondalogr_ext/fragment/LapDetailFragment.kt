/*
 * Shows one recorded lap in detail and drives its playback. onCreateView builds a binding in which
 * some views must exist in every layout variant and others may be null, sets up the pager when the
 * layout has one, and wires LiveData observers and click listeners. Each of these callback objects
 * receives this fragment. onViewCreated adds the map and page fragments as children and starts
 * loading the lap data, unless the view model already holds the same arguments. onPause and
 * onSaveInstanceState switch a playing timer to Stop, and onResume registers the lap-record
 * observer again. The companion helpers push map and progress updates onto main-thread queues and
 * build the two-line title.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.datalog.adapter.FragmentListAdapter
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.data.prefs.PrefsSnapshot
import app.ui.binding.PagerScreenBinding2
import app.dialog.ProgressDialog
import app.model.ContentType
import app.model.PlaybackState
import e.h.a.o.model.LapDetailPage
import e.h.a.o.model.Orientation
import app.screen.ScreenId
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.LapDetailBeforeLapClickListener
import app.ui.callbacks.LapDetailCarIconAction
import app.ui.callbacks.LapDetailChangeObserver
import app.ui.callbacks.LapDetailFragmentArgs
import app.ui.callbacks.LapDetailFragmentObserver
import app.ui.callbacks.LapDetailFragmentObserver2
import app.data.prefs.LapItem
import app.ui.callbacks.LapDetailLiveDataObserver
import app.ui.callbacks.LapDetailNextLapClickListener
import app.ui.callbacks.LapDetailObserver
import app.ui.callbacks.LapDetailObserver2
import app.ui.callbacks.LapDetailObserver3
import app.ui.callbacks.LapDetailObserver4
import app.ui.callbacks.LapDetailPlayControlListener
import app.ui.callbacks.LapDetailPlayStatusHandler
import app.ui.callbacks.LapDetailRapNumClickListener
import app.ui.callbacks.LapDetailReadStatusHandler
import app.ui.callbacks.LapDetailSeekBarUpdater
import app.ui.callbacks.LapDetailSeekListener
import app.ui.callbacks.LapDetailSetIndexAction
import app.ui.callbacks.LapDetailStopHandler
import app.ui.callbacks.LapDetailUserInfoHandler
import app.ui.callbacks.LapRecordObserver
import app.ui.callbacks.UpdateLapProgressAction
import app.map.livedata.TaskQueue
import app.ui.callbacks.timer.PeriodicTimer
import app.action.ActionGlobalToCommentary
import app.map.location.CoroutineUtils
import app.viewmodel.jobs.getDataLogEx
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.data.api.other.GetOtherUserInfoResponseData
import com.dalbetec.hondalogr_ext.view.CustomPagerView
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel
import java.text.SimpleDateFormat
import java.util.Date
import jp.co.honda.logr2.R
import kotlinx.coroutines.launch
import app.logging.Logger

 class LapDetailFragment: ActivityHostedFragment() {

	override val screen: ScreenId = ScreenId.LAP_DETAIL

	/**
	 * Read in onViewCreated to decide what to load, and in updateNavigationBar for the location
	 * name.
	 */
	val args: LapDetailFragmentArgs by navArgs()
	/**
	 * The view model is scoped to this fragment, so it outlives view recreation; this lets the
	 * equality check in onViewCreated skip a reload.
	 */
	val lapDetailViewModel: DataLogLapDetailViewModel by viewModels()
	/**
	 * Starts empty and is replaced only when onCreateView receives a non-null saved bundle;
	 * onPause writes the map state into it.
	 */
	var savedState: Bundle = Bundle()
	lateinit var binding: PagerScreenBinding2
	var settingsHelper: ProgressDialog? = null
	lateinit var mainActivity: MainActivity
	var pagerAdapter: FragmentListAdapter? = null
	/**
	 * Kept as a field so that the same instance can be checked with isAdded in onViewCreated and
	 * asked for its state in onPause and onSaveInstanceState.
	 */
	var mapFragment = MapBoxViewFragment()

	/**
	 * Linked map, so iteration follows the order in which bound pages were added; it is cleared
	 * and refilled on every onViewCreated.
	 */
	var fragmentsByType = linkedMapOf<LapDetailPage, Fragment>()
	/**
	 * All three task queues post through this single main-looper handler.
	 */
	private val mainHandler = Handler(Looper.getMainLooper())
	var playbackState = PeriodicTimer()
	val pendingTasks = TaskQueue(mainHandler)
	val mapUpdater = TaskQueue(mainHandler)
	val scoreUpdater = TaskQueue(mainHandler)
	/**
	 * Lazy, so one instance exists; onResume can then remove exactly this observer before adding
	 * it again.
	 */
	private val lapRecordsObserver by lazy { LapDetailFragmentObserver2<List<LapItem>>(LapRecordObserver(this)) }

	override fun createViewModel(): ScreenId {
		return screen
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The cast throws ClassCastException if the host is not a MainActivity.
		mainActivity = activity as MainActivity
		mainActivity.showNavigationTitle("", true)
		mainActivity.showTabBar()
		mainActivity.highlightDataLogTab()
		// The lambda logs a commentary screen start and navigates to page 1 of the commentary
		// built from the help URL.
		mainActivity.showBackButton(true) {
			Analytics.logScreenStart(ScreenId.SETTING_COMMENTARY)
			val commentaryDestinationId =
				CoroutineUtils.actionGlobalToCommentary(HelpUrls.getSection3Url()).setPage(1)
			findNavController().navigate(commentaryDestinationId)
		}
		if (savedInstanceState != null) {
			savedState = savedInstanceState
		}
		// The MapBox flag is cleared before any observer is attached; onResume clears it again.
		lapDetailViewModel.sensorEnabledFlags[ContentType.MapBox]?.value = false

		// Inflated with a null parent and no attach, so the root's XML layout params are not
		// resolved against a parent here.
		val content: View = layoutInflater.inflate(R.layout.fragment_lap_detail, null, false)

		// views every layout variant must contain
		fun <T : View> requiredView(id: Int): T = content.findViewById<T>(id)
			?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(id))

		// Arguments are positional. The root layout is passed twice, and the nullable entries are
		// views that only some layout variants contain.
		binding = PagerScreenBinding2(
			content as ConstraintLayout,
			requiredView<Button>(R.id.bt_current_lap),
			requiredView<Button>(R.id.bt_next_lap),
			requiredView<ImageView>(R.id.bt_play),
			requiredView<Button>(R.id.bt_previous_lap),
			content.findViewById(R.id.lap_datail_graph_layout) as ConstraintLayout?,
			content.findViewById(R.id.lap_datail_score_layout) as ConstraintLayout?,
			content.findViewById(R.id.lap_detail_content_layout) as ConstraintLayout?,
			requiredView<TextView>(R.id.lap_detail_current_play_time),
			content as ConstraintLayout,
			content.findViewById(R.id.lap_detail_g_meter_guide_left) as Guideline?,
			content.findViewById(R.id.lap_detail_g_meter_guide_right) as Guideline?,
			content.findViewById(R.id.lap_detail_g_meter_layout) as ConstraintLayout?,
			content.findViewById(R.id.lap_detail_g_meter_view) as FrameLayout?,
			content.findViewById(R.id.lap_detail_graph_view) as FrameLayout?,
			requiredView<FrameLayout>(R.id.lap_detail_map_view),
			content.findViewById(R.id.lap_detail_map_view_layout) as ConstraintLayout?,
			content.findViewById(R.id.lap_detail_pager_layout) as ConstraintLayout?,
			content.findViewById(R.id.lap_detail_pager_view) as CustomPagerView?,
			requiredView<ConstraintLayout>(R.id.lap_detail_process_bar_section),
			requiredView<LinearLayout>(R.id.lap_detail_process_bar_section_lap),
			content.findViewById(R.id.lap_detail_score_guide_left) as Guideline?,
			content.findViewById(R.id.lap_detail_score_guide_right) as Guideline?,
			content.findViewById(R.id.lap_detail_score_view) as FrameLayout?,
			content.findViewById(R.id.lap_detail_scroll_view_section) as ScrollView?,
			requiredView<SeekBar>(R.id.lap_detail_seek_bar),
			requiredView<TextView>(R.id.lap_detail_total_play_time),
			content.findViewById(R.id.left_layout) as LinearLayout?,
			content.findViewById(R.id.right_layout) as LinearLayout?,
		)

		val pager = binding.pager

		// the pager only exists in some layout variants
		if (pager != null) {
			// values() returns a fresh array, so sorting it in place leaves the enum untouched.
			val orderedPages = LapDetailPage.values()
			orderedPages.sortBy { it.order }
			val listPages = List(orderedPages.size) {
				// Pager pages use Vertical orientation; the side-by-side pages created in
				// onViewCreated use Horizontal.
				val view = orderedPages[it].createView(lapDetailViewModel, Orientation.Vertical)
				return@List view
			}

			pagerAdapter = FragmentListAdapter(this).apply { setFragments(listPages) }
			pager.setupFragmentPager(pagerAdapter!!, CustomPagerView.ButtonMode.NONE) {
				val fragments = pagerAdapter!!
				// A position beyond the adapter's item count ends the callback without changing
				// anything.
				val fragment = (if (it >= fragments.itemCount) null else fragments.createFragment(it)) ?: return@setupFragmentPager
				// Maps a position to the page whose order equals it, for example position 1 to the
				// order-1 page; first throws if no page has that order.
				val pageInfo = LapDetailPage.values().first { page -> page.order == it }
				// gaugeType is updated before the page is told about the change.
				lapDetailViewModel.gaugeType.value = pageInfo
				pageInfo.onPageChange(fragment)
			}
		}

		// Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
		// are registered again on the next onCreateView.
		lapDetailViewModel.currentLap.observe(viewLifecycleOwner, LapDetailObserver2(LapDetailObserver4(this)))
		lapDetailViewModel.otherUserInfo.observe(viewLifecycleOwner, LapDetailFragmentObserver(LapDetailUserInfoHandler(this)))
		lapDetailViewModel.currentLapRecords.observe(viewLifecycleOwner, LapDetailObserver3(LapDetailSeekBarUpdater(this)))
		// One read-status observer is attached to each sensor flag, so a change to any flag
		// reaches the same handler type.
		lapDetailViewModel.sensorEnabledFlags.values.forEach {
			it.observe(
				viewLifecycleOwner, LapDetailObserver(LapDetailReadStatusHandler(this))
			)
		}
		binding.image.setOnClickListener(LapDetailPlayControlListener(this))
		binding.seekBar.setOnSeekBarChangeListener(LapDetailSeekListener(this))
		binding.buttonPlay.setOnClickListener(LapDetailBeforeLapClickListener(this))
		binding.buttonNext.setOnClickListener(LapDetailNextLapClickListener(this))
		binding.buttonPrev.setOnClickListener(LapDetailRapNumClickListener(this))
		lapDetailViewModel.selectedIndex.observe(
			viewLifecycleOwner,
			LapDetailLiveDataObserver(LapDetailSetIndexAction(this))
		)
		lapDetailViewModel.timerState.observe(
			viewLifecycleOwner,
			LapDetailChangeObserver(LapDetailPlayStatusHandler(this))
		)

		return binding.root
	}

	/**
	 * Stops playback only if it is playing and resets the timer, then records the map state before
	 * calling super.
	 */
	override fun onPause() {
		val playState = lapDetailViewModel.timerState
		if (playState.value == PlaybackState.Play) {
			playState.value = PlaybackState.Stop
		}
		playbackState.reset()
		savedState.putBoolean("isSaveState", true)
		savedState.putBundle("currentMapState", mapFragment.saveState())
		super.onPause()
	}

	/**
	 * Writes the same two keys as onPause, but into the system bundle, and also turns Play into
	 * Stop.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		outState.putBoolean("isSaveState", true)
		outState.putBundle("currentMapState", mapFragment.saveState())

		val playState = lapDetailViewModel.timerState
		if (playState.value == PlaybackState.Play) {
			playState.value = PlaybackState.Stop
		}
	}

	override fun onResume() {
		super.onResume()
		lapDetailViewModel.sensorEnabledFlags[ContentType.MapBox]?.value = false

		// When there is no pager, null != 1 holds, so the VehicleModel flag is set to true; with a
		// pager it is set only when page 1 is not showing.
		if (binding.pager?.currentItem != 1) {
			lapDetailViewModel.sensorEnabledFlags[ContentType.VehicleModel]?.value = true
		}
		Logger.log("currentRecordList - Map Observer set")
		// This runs on every resume; the observer is added anew, so the records are drawn again and
		// the map flag cleared above is set again.
		lapDetailViewModel.currentLapRecords.removeObserver(lapRecordsObserver)
		lapDetailViewModel.currentLapRecords.observe(viewLifecycleOwner, lapRecordsObserver)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		Logger.log("onViewCreated call")
		super.onViewCreated(view, savedInstanceState)
		// Ensures the map holds only the fragments created for the current view.
		fragmentsByType.clear()
		val transaction = childFragmentManager.beginTransaction()
		// The mapFragment instance survives view recreation, so it is added only if the fragment
		// manager does not already hold it.
		if (!mapFragment.isAdded) {
			transaction.add(R.id.lap_detail_map_view, mapFragment)
		}
		// Only pages bound in this layout variant get a child fragment, each placed in the
		// container given by page.viewId.
		LapDetailPage.values().filter { it.isBound(binding) }.forEach { page ->
			val realFragment = page.createView(lapDetailViewModel, Orientation.Horizontal)
			fragmentsByType[page] = realFragment
			if (!realFragment.isAdded) {
				transaction.add(page.viewId, realFragment)
			}
		}
		// commit() is asynchronous, so the children are attached after this method returns.
		transaction.commit()

		// The arguments are mapped as follows: logId becomes lapTimeMillis, otherUserId becomes
		// sessionName, locationName becomes the model's sessionId, and lapId stays in the local
		// sessionId.
		val model = lapDetailViewModel
		val referenceType = args.referenceType
		val timeMillis = args.logId
		val sessionId = args.lapId
		val sessionName = args.otherUserId
		val subtitle = args.locationName

		Logger.log("getDataLogEx call")
		// Returns without reloading when referenceType, lapTimeMillis and sessionName all match;
		// lapId and locationName are not part of this check.
		if (model.referenceType == referenceType && model.lapTimeMillis == timeMillis && model.sessionName == sessionName) {
			return
		}
		with(model) {
			this.referenceType = referenceType
			lapTimeMillis = timeMillis
			this.sessionName = sessionName
			this.sessionId = subtitle
			// Inside with, the bare sessionId resolves to the local value from lapId, because
			// locals take precedence over receiver members; the job runs in viewModelScope, so it
			// outlives the view.
			collectJob = viewModelScope.launch {
				getDataLogEx(referenceType, sessionId)
			}
		}
	}

	/**
	 * Stops playback and zeroes both the selected index and the elapsed timer before switching
	 * laps, so the new lap starts from its first record.
	 */
	fun seekTo(newPosition: Long) {
		lapDetailViewModel.timerState.value = PlaybackState.Stop
		lapDetailViewModel.selectedIndex.value = 0
		playbackState.elapsed = 0L
		lapDetailViewModel.setCurrentLap(newPosition)
	}

	companion object {
		const val DEFAULT_INDEX = 0
		/**
		 * Does nothing until records are loaded. With 50 records, index 49 queues both the
		 * car-icon and progress actions, while index 50 queues only the progress action, and the
		 * map action also needs the MapBox flag to be true.
		 */
		fun updateCurrentLap(fragment: LapDetailFragment, newIndex: Int) {
			if (fragment.lapDetailViewModel.currentLapRecords.value == null) {
				return
			}
			if ((fragment.lapDetailViewModel.sensorEnabledFlags[ContentType.MapBox]?.value == true) && ((fragment.lapDetailViewModel.currentLapRecords.value?.size
					?: 0) > newIndex)
			) {
				fragment.mapUpdater.enqueue(
					LapDetailCarIconAction(
						fragment,
						newIndex
					)
				)
			}
			fragment.scoreUpdater.enqueue(UpdateLapProgressAction(fragment, newIndex))
		}

		fun updateNavigationBar(
			fragment: LapDetailFragment,
			currentLap: PrefsSnapshot?,
			otherUserInfo: GetOtherUserInfoResponseData?
		) {
			// Nothing is shown while currentLap is null.
			currentLap?.let {
				// The name is empty when no other-user info has arrived.
				val name = otherUserInfo?.nickname ?: ""
				// A missing heading is formatted as 0.
				val lapNum = fragment.getString(R.string.lapDetail_004_001, it.heading ?: 0)
				// baseStamp is treated as epoch milliseconds.
				val day = it.baseStamp?.let { a ->
					Date(a.toLong())
				}
				// The date and start time both come from baseStamp and fall back to empty strings
				// when it is null.
				val dayTime = day?.let { b ->
					Pair(
						SimpleDateFormat("yyyy/MM/dd").format(b),
						SimpleDateFormat("HH:mm").format(b)
					)
				} ?: Pair("", "")
				// stamp gives the end time and is formatted the same way as the start time.
				val time = it.stamp?.let { a ->
					Date(a.toLong())
				}
				val dateStart = dayTime.second
				val dateEnd =
					time?.let { b -> SimpleDateFormat("HH:mm").format(b) } ?: ""

				Logger.log("setNavigationBar.date calc complete")
				// When both stamps are null, the second line reduces to a space, a lone dash and
				// the location name.
				fragment.mainActivity.showNavigationTitle(
					"$name $lapNum\n" + "${dayTime.first} $dateStart-$dateEnd ${fragment.args.locationName}",
					true,
					LapDetailStopHandler(fragment)
				)
				Logger.log("setNavigationBar.showNavigationBar complete")
			}
		}
	}
}
