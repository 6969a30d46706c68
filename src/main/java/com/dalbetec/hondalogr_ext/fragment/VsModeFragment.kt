/*
 * Runs the VS comparison screen, which plays a source lap and a target lap side by side on a map
 * and on several compare pages. onCreateView sets the activity title, tab and back buttons,
 * inflates the binding, fills the pager when the layout has one, and ties seek-bar gestures to
 * playback-state changes before starting the data-log loads. onViewCreated needs the binding that
 * onCreateView stored. It registers observers on the view model's LiveData, then puts the map and
 * compare pages into their containers in one child transaction. Position updates go to a shared
 * main-thread handler through separate TaskQueues.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mapbox.geojson.Point
import app.map.location.CoroutineUtils
import com.dalbetec.hondalogr_ext.activity.MainActivity
import app.datalog.adapter.FragmentListAdapter
import com.dalbetec.hondalogr_ext.app.MyApplication
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.ui.binding.MainScreenBinding
import app.dialog.ProgressDialog
import app.model.ContentType
import app.model.PlaybackState
import app.screen.ScreenId
import app.screen.UiElementId
import e.h.a.o.model.GraphAxis
import e.h.a.o.model.VsRole
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.ModeChangeObserver
import app.ui.callbacks.VsModeCarIconHandler
import app.ui.callbacks.VsModeClickListener
import app.ui.callbacks.VsModeFragmentArgs
import app.ui.callbacks.VsModeFragmentObserver
import app.ui.callbacks.VsModeFunctionObserver
import app.ui.callbacks.VsModeFunctionObserver2
import app.ui.callbacks.VsModeGMeterFragment
import app.ui.callbacks.VsDisplayFragment
import app.ui.callbacks.VsModeObserver
import app.ui.callbacks.VsModeObserver2
import app.ui.callbacks.VsModeProgressCallback
import app.ui.callbacks.VsModeProgressUpdater
import app.ui.callbacks.VsModeScoreRadarFragment
import app.ui.callbacks.VsModeSelectAction2
import app.ui.callbacks.VsModeSetupHandler
import app.ui.callbacks.VsModeStateObserver
import app.ui.callbacks.VsModeSummaryFragment
import app.ui.callbacks.VsModeTabColorUpdate
import app.ui.callbacks.VsModeTimeButtonClickListener
import app.ui.callbacks.VsModeWrapperObserver
import app.ui.callbacks.VsPositionClickListener
import app.map.livedata.TaskQueue
import app.ui.callbacks.timer.PeriodicTimer
import com.dalbetec.hondalogr_ext.view.CustomPagerView
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel
import jp.co.honda.logr2.R

/**
 * vsモード画面Fragment
 */
class VsModeFragment : ActivityHostedFragment() {
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Clamps the index to the last map point only when the map is enabled: with 50 points an
         * index of 70 moves the car icon to 49. The progress callback always gets the unclamped
         * index.
         */
        fun VsModeFragment.notifyPosition(index: Int) {
            // A missing MapBox entry or a null value counts as disabled, so no car-icon task is
            // queued.
            if (vsModeViewModel.dataTypeEnabled[ContentType.MapBox]?.value ?: false) {
                index.let {
                    val tempIndex =
                        if (it < vsModeViewModel.getMaxPointCount()) it else (vsModeViewModel.getMaxPointCount() - 1)
                    seekExecutor.enqueue(VsModeCarIconHandler(this, tempIndex))
                }
            }
            commandExecutor.enqueue(VsModeProgressCallback(index, this))
        }
    }

    /**
     * ComparePageをdeferredOrderに従ってソートするためにあるコンパレータ
     */
    class BasisOrderComparator : Comparator<ComparePage> {
        /**
         * Sorts ascending by deferredOrder, which gives Summary 0, Graph 1, GMeter 2, ScoreChart
         * 3, unlike the declaration order.
         */
        override fun compare(first: ComparePage, second: ComparePage): Int {
            return compareValues(first.deferredOrder, second.deferredOrder)
        }
    }

    /**
     * Passed to createPage, but none of the four pages shown here read it.
     */
    enum class PageOrientation {
        /**
         * 水平配置用
         */
        Horizontal,
        /**
         * 垂直配置用
         */
        Vertical,
    }

    /**
     * deferredOrder is the page's pager position. sourceId is the container view that
     * onViewCreated fills with the page.
     */
    enum class ComparePage(val deferredOrder: Int, val sourceId: Int) {
        Summary(0, R.id.vs_mode_compare_info_view) {
            override fun createPage(model: VsModeViewModel, direction: PageOrientation): Fragment {
                return VsModeSummaryFragment(model)
            }
            // Each hasData checks whether the current layout variant has that page's container,
            // since the binding property is null in layouts without it.
            override fun hasData(binding: MainScreenBinding): Boolean {
                return binding.vsModeCompareInfoView != null
            }
        },
        GMeter(2, R.id.vs_mode_g_meter_view) {
            override fun createPage(model: VsModeViewModel, direction: PageOrientation): Fragment {
                return VsModeGMeterFragment(model)
            }
            override fun hasData(binding: MainScreenBinding): Boolean {
                return binding.vsModeGMeterView != null
            }
        },
        Graph(1, R.id.vs_mode_graph_view) {
            override fun createPage(model: VsModeViewModel, direction: PageOrientation): Fragment {
                return VsDisplayFragment(model)
            }
            override fun hasData(binding: MainScreenBinding): Boolean {
                return binding.vsModeGraphView != null
            }
        },
        ScoreChart(3, R.id.vs_mode_score_chart_view) {
            override fun createPage(model: VsModeViewModel, direction: PageOrientation): Fragment {
                return VsModeScoreRadarFragment(model)
            }
            override fun hasData(binding: MainScreenBinding): Boolean {
                return binding.vsModeScoreChartView != null
            }
        };

        abstract fun createPage(model: VsModeViewModel, direction: PageOrientation): Fragment

        abstract fun hasData(binding: MainScreenBinding): Boolean
    }

    // ---------- viewmodels / const values / handlers / etc ---------
    val mode: ScreenId = ScreenId.VS
    /**
     * Scoped to this fragment, while mainViewModel is shared with the hosting activity.
     */
    val vsModeViewModel by viewModels<VsModeViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()
    lateinit var binding: MainScreenBinding
    /**
     * Created with the fragment and kept across view recreation, so onViewCreated only adds it
     * when it is not already attached.
     */
    var mapFragment: MapBoxViewFragment = MapBoxViewFragment(true)
    val args: VsModeFragmentArgs by navArgs()
    /**
     * Its elapsed value is in milliseconds and is written by seek-bar drags.
     */
    val progressState = PeriodicTimer()

    var pagerview: FragmentListAdapter? = null
    var progressDialog: ProgressDialog? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * All three queues post to the same main-looper handler. notifyPosition sends car-icon moves
     * to seekExecutor and progress callbacks to commandExecutor.
     */
    val uiExecutor = TaskQueue(handler)
    val seekExecutor = TaskQueue(handler)
    var commandExecutor = TaskQueue(handler)

    // ---------- life cycle hooks ---------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).showNavigationTitle(
            getString(R.string.vs_001_001) + "\n" + getString(R.string.vs_001_002) + args.sourceLapId, true
        ) {
            // Tapping the title logs the lap-list screen and returns to it.
            Analytics.logScreenStart(ScreenId.VS_LAP_LIST)
            findNavController().popBackStack()
        }
        (activity as MainActivity).showTabBar()
        (activity as MainActivity).highlightDataLogTab()
        (activity as MainActivity).showBackButton(true) {
            Analytics.logScreenStart(ScreenId.SETTING_COMMENTARY)
            // The back-button callback opens the commentary help page at page 1.
            val action = CoroutineUtils.actionGlobalToCommentary(HelpUrls.getSection3Url()).apply {
                setPage(1)
            }
            findNavController().navigate(action)
        }
        val temp = vsModeViewModel
        if (savedInstanceState != null) {
            // Hands the restored bundle to the view model when the fragment is recreated.
            temp.savedState = savedInstanceState
        }

        // The map is switched off on every view creation until something re-enables it.
        temp.dataTypeEnabled[ContentType.MapBox]?.value = false

        val viewBinding = MainScreenBinding.inflate(layoutInflater)

        // 横向きの場合、スクロールビューの左右に余白を設定
        if ((resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            if (viewBinding.scrollView != null) {
                // Converts 100 dp to pixels, for example density 2.0 gives 200 px on each side.
                val scale =
                    (MyApplication.instance.resources.displayMetrics.density * (100)).toInt()
                viewBinding.scrollView?.setPadding(scale, 0, scale, 0)
            }
        }

        if (viewBinding.pager != null) {
            pagerview = FragmentListAdapter(this)
            // values() returns a fresh array, so sorting it in place gives the pager order
            // Summary, Graph, GMeter, ScoreChart.
            val orderedDeferred = ComparePage.values().apply { sortWith(BasisOrderComparator()) }
            (pagerview as FragmentListAdapter).setFragments(
                orderedDeferred
                    .map {
                        it.createPage(
                            vsModeViewModel,
                            PageOrientation.Vertical
                        )
                    }
                )
            // The lookup finds the page whose deferredOrder equals the position and passes that
            // same number on. A position outside 0..3 makes first throw.
            viewBinding.pager?.setupFragmentPager(
                pagerview!!, CustomPagerView.ButtonMode.NONE
            ) { position ->
                pagerview!!.createFragment(
                    ComparePage.values().first { it.deferredOrder == position }.deferredOrder
                )!!
            }
        }

        viewBinding.seekBar.progressTintList = ColorStateList.valueOf(Color.RED)
        viewBinding.seekBar.thumb.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP)

        viewBinding.stopButton.setOnClickListener(
            VsModeTimeButtonClickListener(
                this@VsModeFragment,
                viewBinding
            )
        )
        viewBinding.startButton.setOnClickListener(
            VsPositionClickListener(
                this@VsModeFragment,
                viewBinding
            )
        )

        viewBinding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // During a drag, playback that was running is paused as Wait, and a stopped
                    // player becomes UserControll. onStopTrackingTouch uses these states to decide
                    // what to restore.
                    if (vsModeViewModel.playbackState.value == PlaybackState.Play) {
                        vsModeViewModel.playbackState.value = PlaybackState.Wait
                    } else if (vsModeViewModel.playbackState.value == PlaybackState.Stop) {
                        vsModeViewModel.playbackState.value = PlaybackState.UserControll
                    }

                    // Truncates to a multiple of 100 ms, so 1234 becomes 1200 and the tab index
                    // 12. Timer and tab change only when the bucket changes.
                    val msec = progress / 100 * 100
                    if (msec != progressState.elapsed.toInt()) {
                        progressState.elapsed = msec.toLong()
                        vsModeViewModel.tabIndex.value = (msec / 100)
                    }

                    // Dragging back below the end after playback finished returns the player to
                    // Stop.
                    if (vsModeViewModel.playbackState.value == PlaybackState.End && seekBar != null && progress < seekBar.max) {
                        vsModeViewModel.playbackState.value = PlaybackState.Stop
                    }
                }
            }

            // Repeats the pause transitions as soon as a touch begins, so playback halts before
            // any progress change.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Analytics.logControlUse(UiElementId.VS_PLAYER_SEEK_BAR)
                if (vsModeViewModel.playbackState.value == PlaybackState.Play) {
                    vsModeViewModel.playbackState.value = PlaybackState.Wait
                } else if (vsModeViewModel.playbackState.value == PlaybackState.Stop) {
                    vsModeViewModel.playbackState.value = PlaybackState.UserControll
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Releasing at or past max ends playback. Otherwise the state saved at touch start
                // decides the result: Wait resumes Play, and UserControll goes back to Stop.
                if (seekBar != null && seekBar.max <= seekBar.progress) {
                    vsModeViewModel.playbackState.value = PlaybackState.End
                } else if (vsModeViewModel.playbackState.value == PlaybackState.Wait) {
                    vsModeViewModel.playbackState.value = PlaybackState.Play

                } else if (vsModeViewModel.playbackState.value == PlaybackState.UserControll) {
                    vsModeViewModel.playbackState.value = PlaybackState.Stop

                }
            }
        })
        // Stored here because onViewCreated reads it to decide which pages to add.
        binding = viewBinding

        // Every content-type flag drives the same progress updater, so any change in what is
        // enabled refreshes progress.
        temp.dataTypeEnabled.values.forEach {
            it.observe(viewLifecycleOwner, VsModeWrapperObserver(VsModeProgressUpdater(this@VsModeFragment)))
        }

        binding.thumbnail.setOnClickListener(VsModeClickListener(this@VsModeFragment))
        // Both laps are loaded only when the vehicle-record flag is false. A missing entry or null
        // value matches neither branch, so nothing loads.
        if (temp.dataTypeEnabled[ContentType.VehicleRecord]?.value == false) {
            // Skips starting another load while one is still running.
            if (!temp.loading) {
                temp.loadDataLog(
                    VsRole.SOURCE,
                    mainViewModel.screen.enabled,
                    args.sourceReferenceType,
                    args.sourceLogId,
                    args.sourceLapId,
                    args.sourceOtherUserId,
                )

                temp.loadDataLog(
                    VsRole.TARGET,
                    mainViewModel.screen.enabled,
                    args.targetReferenceType,
                    args.targetLogId,
                    args.targetLapId,
                    args.targetOtherUserId,
                )
            }
        } else if (temp.dataTypeEnabled[ContentType.VehicleRecord]?.value == true) {
            if (!temp.loading) {

                // Recomputes the record pair from data already loaded, using the TIME axis when no
                // axis is set.
                temp.updateRecordPair(temp.axisType.value ?: GraphAxis.TIME)
            }
        }

        return viewBinding.root
    }

    /**
     * Returns the segment from index to index + 1, with a false flag and nulls when no next point
     * exists. For example, with size 5 index 3 gives points 3 and 4, and index 4 gives false. An
     * empty list gives false for index 0.
     */
    fun getPointPair(
        index: Int,
        list: List<Point>
    ): Triple<Boolean, Point?, Point?> {
        return if (index >= list.size - 1) Triple(
            false,
            null,
            null
        ) else Triple(true, list[index], list[index + 1])
    }

    /**
     * Playing stops when the screen is paused, and the timer is reset so its elapsed value does
     * not carry over.
     */
    override fun onPause() {
        super.onPause()
        val state = vsModeViewModel.playbackState
        //再生中だったら停止する
        if (state.value == PlaybackState.Play) {
            state.value = PlaybackState.Stop
        }
        progressState.reset()
    }

    override fun onDestroy() {
        // The timer's thread lives as long as this fragment.
        progressState.handler.looper.quitSafely()
        super.onDestroy()
    }

    /**
     * インスタンス状態を保存
     * @param outState インスタンス状態保持クラス
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Records that state was saved, together with the map fragment's own saved bundle.
        outState.putBoolean("isSaveState", true)
        outState.putBundle("currentMapState", mapFragment.saveState())
        val state = vsModeViewModel.playbackState

        // A screen that was saved while playing comes back stopped.
        if (state.value == PlaybackState.Play) {
            state.value = PlaybackState.Stop
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again with the next view.
        vsModeViewModel.recordListPair.observe(viewLifecycleOwner, VsModeFunctionObserver(VsModeStateObserver(this@VsModeFragment)))
        vsModeViewModel.axisType.observe(viewLifecycleOwner, VsModeObserver(VsModeTabColorUpdate(this@VsModeFragment)))
        vsModeViewModel.tabIndex.observe(viewLifecycleOwner, VsModeFunctionObserver2(VsModeSelectAction2(this@VsModeFragment)))
        vsModeViewModel.playbackState.observe(viewLifecycleOwner, VsModeObserver2(ModeChangeObserver(this@VsModeFragment)))
        vsModeViewModel.recordPair.observe(viewLifecycleOwner, VsModeFragmentObserver(VsModeSetupHandler(this@VsModeFragment)))

        // The map and all compare pages go into a single transaction.
        val transaction = childFragmentManager.beginTransaction()

        // 地図
        // replace drops a map the system restored into the container after recreation.
        if (!mapFragment.isAdded) transaction.replace(R.id.vs_mode_map_view, mapFragment)

        // Rebuilt on each view creation, holding only pages whose host view exists in this layout.
        // A page this fragment added for an earlier view is still added and is reused. A new page
        // replaces what its container holds, e.g. a page restored without a view model.
        val previous = pages.toMap()
        // Cleared after taking the snapshot, so only the pages that fit this layout remain.
        pages.clear()
        // Goes through pages in declaration order. Order does not matter here because each page
        // has its own container.
        ComparePage.values().let { ordered ->
            ordered
                .filter { it.hasData(binding) }
                .forEach { page ->
                    val pager = previous[page]?.takeIf { it.isAdded }
                        ?: page.createPage(vsModeViewModel, PageOrientation.Horizontal)
                    pages.put(page, pager)
                    if (!pager.isAdded) {
                        transaction.replace(page.sourceId, pager)
                    }
                }
        }
        // commit runs asynchronously, so the pages are attached after this method returns.
        transaction.commit()
    }

    /**
     * Returns the VS screen id for the base class.
     */
    override fun createViewModel(): ScreenId {
        return mode
    }

    /**
     * Belongs to the fragment rather than the view, so pages added for an earlier view can be
     * found again after recreation.
     */
    var pages: MutableMap<ComparePage, Fragment> = mutableMapOf()
}
