/*
 * Shows one auto-score scene as a graph, a G-meter and a score panel next to a Mapbox map, and
 * plays the scene back over time. onCreateView sets up the activity's bars and builds a pager of
 * the three panels when the layout has one. It then registers the view model observers and starts
 * the read. onViewCreated adds the map, and any panels whose containers exist, in one child
 * transaction. The selected index held in the view model drives playback: setting it moves the
 * timer, and the companion functions queue progress updates on the dispatcher. Other scenes are
 * loaded through reloadScene, which first resets the index, playback and saved state.
 */
package com.dalbetec.hondalogr_ext.fragment

import timber.log.Timber
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.view.CustomPagerView
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel
import app.action.ActionGlobalToCommentary
import app.datalog.adapter.FragmentListAdapter
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.ui.binding.PagerScreenBinding
import app.dialog.ProgressDialog
import app.model.ContentType
import app.model.PlaybackState
import app.model.scene.AutoScoreDialogType
import app.screen.ScreenId
import app.datalog.repository.AutoScoreRepository
import app.datalog.repository.SettingRepository
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.AutoScoreRecordsObserver
import app.ui.callbacks.AutoScoreReadStatusAction
import app.ui.callbacks.AutoScoreSceneClickListener
import app.ui.callbacks.AutoScoreSceneDetailAltObserver
import app.ui.callbacks.AutoScoreSceneDetailBindAction
import app.ui.callbacks.AutoScoreSceneDetailBinder
import app.ui.callbacks.AutoScoreSceneDetailBinder2
import app.ui.callbacks.AutoScoreSceneDetailClickListener
import app.ui.callbacks.AutoScoreSceneDetailFragmentArgs
import app.ui.callbacks.AutoScoreSceneDetailGMeterFragment
import app.ui.callbacks.AutoScoreSceneDetailGraphFragment
import app.ui.callbacks.AutoScoreSceneDetailLambdaObserver
import app.ui.callbacks.AutoScoreSceneDetailObserver
import app.ui.callbacks.AutoScoreSceneDetailObserver2
import app.ui.callbacks.AutoScoreSceneDetailObserver3
import app.ui.callbacks.AutoScoreSceneDetailObserver4
import app.ui.callbacks.AutoScoreSceneDetailObserver5
import app.ui.callbacks.AutoScoreSceneDetailScreen
import app.ui.callbacks.AutoScoreSceneMapToggler
import app.ui.callbacks.AutoScoreSceneObserver2
import app.ui.callbacks.AutoScoreSceneProgressUpdater
import app.ui.callbacks.AutoScorePlayStatusHandler
import app.ui.callbacks.AutoScoreSceneErrorHandler
import app.ui.callbacks.AutoScoreSeekListener
import app.ui.callbacks.BeforeSceneClickListener
import app.ui.callbacks.MapScrollLogAction
import app.ui.callbacks.SceneCountMessageHandler
import app.ui.callbacks.SceneDetailClickListener
import app.ui.callbacks.SceneDetailFunctionObserver
import app.ui.callbacks.SceneDetailFunctionObserverAlt
import app.ui.callbacks.SceneDetailSelectionHandler
import app.ui.callbacks.SceneMapZoomAction
import app.ui.callbacks.reset
import app.ui.callbacks.state
import app.map.livedata.StateHolder
import app.map.livedata.TaskQueue
import app.ui.callbacks.timer.PeriodicTimer
import jp.co.honda.logr2.R

class AutoScoreSceneDetailFragment : ActivityHostedFragment() {
    override val screen = ScreenId.SCENE_DETAIL
    override fun createViewModel(): ScreenId = screen

    /**
     * Created lazily in the fragment's own ViewModelStore, which FragmentOwnerGetter supplies on
     * first access; the null factory argument keeps the default factory.
     */
    val viewModel: AutoScoreSceneDetailViewModel by createViewModelLazy(
        AutoScoreSceneDetailViewModel::class,
        ViewModelStoreGetter(FragmentOwnerGetter(this)),
        null
    )
    /**
     * Parsed on first access from the fragment's arguments bundle; FragmentArgsGetter throws if
     * the fragment has none.
     */
    private val args: AutoScoreSceneDetailFragmentArgs by NavArgsLazy(
        AutoScoreSceneDetailFragmentArgs::class,
        FragmentArgsGetter(this)
    )

    lateinit var mainActivity: MainActivity
    lateinit var binding: PagerScreenBinding
    /**
     * Set only when the layout has a pager; otherwise it stays null.
     */
    @JvmField var pagerAdapter: FragmentListAdapter? = null

    /** [viewModel.selectedIndex] */
    var selectedIndex: Int
        get() = viewModel.selectedIndex.value ?: INITIAL_INDEX
        set(value) {
            // The index lives in the view model so it outlives the view; as a LiveData value it
            // must be set on the main thread.
            viewModel.selectedIndex.value = value
            // Keeps the timer in step with the index: with an intervalMs of 100, index 3 puts
            // elapsed at 300 ms, and index 0 rewinds it to 0.
            timer.elapsed = value * timer.intervalMs.toLong()
        }

    /**
     * Panels hosted in fixed containers, keyed by panel; onViewCreated rebuilds it, and
     * pagesByPanel refers to the same map object.
     */
    var panelFragments: MutableMap<DetailPanel, Fragment> = mutableMapOf()

    /**
     * One map instance for the life of this fragment object; mapFragment refers to it too, and
     * onViewCreated makes it the one in the map container.
     */
    var mapBoxFragment: MapBoxViewFragment = MapBoxViewFragment()

    /** The map, under the name the map's observer uses. */
    @JvmField val mapFragment: MapBoxViewFragment = mapBoxFragment

    var progressDialog: ProgressDialog? = null

    /**
     * Both task queues are built on this main-looper handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 経過時間管理
     */
    var timer = PeriodicTimer()

    /**
     * Exposed as player; it is separate from dispatcher but uses the same handler.
     */
    private val taskQueue: TaskQueue = TaskQueue(handler)

    /**
     * シーン進捗の更新タスクを積むキュー
     */
    val dispatcher: TaskQueue = TaskQueue(handler)

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in the view model so it outlives this view; reloadScene clears it when another
        // scene is loaded.
        if (savedInstanceState != null) {
            viewModel.savedState = savedInstanceState
        }

        // The host must be MainActivity; with any other activity this cast throws.
        mainActivity = (activity as MainActivity).apply {
            showNavigationTitle("", true,
                {
                    // The title's back action logs a return to the scene list and pops this
                    // screen.
                    Analytics.logScreenStart(ScreenId.SCENE_LIST)
                    findNavController().navigateUp()
                })
            showTabBar()
            highlightAutoScoreTab()
            showBackButton(true) {
                // The extra button opens the help commentary at its section URL, starting on the
                // first page.
                Analytics.logScreenStart(ScreenId.SETTING_COMMENTARY)
                findNavController().navigate(
                    ActionGlobalToCommentary(
                        HelpUrls.getSection5Url()
                    ).apply {
                        page = 0
                    }
                )
            }
        }
        // Inflated without a parent; the framework attaches the root that is returned below.
        val view = PagerScreenBinding.inflate(layoutInflater)

        val pagerView = view.pager
        // Only layouts with a pager get one; there all three panels become pages, created in
        // vertical orientation.
        if (pagerView != null) {
            pagerAdapter = FragmentListAdapter(this).apply {
                // values() returns a fresh array, so sorting it by order gives pages 0, 1, 2
                // without touching the enum itself.
                setFragments(DetailPanel.values().run {
                    sortWith(SceneTypeComparator())
                    map { panel -> panel.createFragment(viewModel, Orientation.Vertical) }
                })
            }
            // When a page is ready, the panel whose order equals the page index gets its hook;
            // first throws if no order matches, so page indexes must stay within the panel orders.
            pagerView.setupFragmentPager(pagerAdapter!!, CustomPagerView.ButtonMode.NONE) { pagerIndex: Int ->
                DetailPanel.values().first { panel ->
                    panel.order == pagerIndex
                }.onFragmentReady(pagerAdapter!!.getFragment(pagerIndex)!!)
            }
        }
        binding = view

        // Each panel's visibility flag reports to the same read-status action.
        viewModel.visibilityByPanel.values.forEach { data ->
            data.observe(viewLifecycleOwner, SceneDetailFunctionObserver(AutoScoreReadStatusAction(this)))
        }
        viewModel.sceneNumber.observe(viewLifecycleOwner, AutoScoreSceneDetailObserver4(SceneCountMessageHandler(this)) )

        // Every observer here is tied to viewLifecycleOwner, so it goes away with the view and is
        // added once more on the next onCreateView, without piling up.
        viewModel.dateRangeData.observe(viewLifecycleOwner, AutoScoreSceneDetailObserver(AutoScoreSceneDetailBinder(this)))
        viewModel.categoryData.observe(viewLifecycleOwner, AutoScoreSceneDetailLambdaObserver(
            AutoScoreSceneDetailBinder2(this)
        ))
        viewModel.recordData.observe(viewLifecycleOwner, SceneDetailFunctionObserverAlt(AutoScoreRecordsObserver(this)))
        viewModel.errorData.observe(viewLifecycleOwner, AutoScoreSceneDetailObserver3(AutoScoreSceneErrorHandler(this)))

        binding.logo.setOnClickListener (AutoScoreSceneClickListener(this))
        binding.seekBar.setOnSeekBarChangeListener(AutoScoreSeekListener(this))
        binding.playButton.setOnClickListener(AutoScoreSceneDetailClickListener(this))
        binding.resetButton.setOnClickListener(BeforeSceneClickListener(this))
        binding.stopButton.setOnClickListener(SceneDetailClickListener(this))
        viewModel.sceneListData.observe(viewLifecycleOwner, AutoScoreSceneDetailObserver2(AutoScoreSceneDetailBindAction(this)))
        viewModel.playbackState.observe(viewLifecycleOwner, AutoScoreSceneDetailAltObserver(AutoScorePlayStatusHandler(this)))

        viewModel.selectedIndex.observe(viewLifecycleOwner, AutoScoreSceneDetailObserver5(SceneDetailSelectionHandler(this)))

        // Bound to the view's lifecycle, like the observers above.
        AutoScoreDialogType.serverError.observe(viewLifecycleOwner) {
            // A server error leads to the auto-score screen; a token error below sends the user to
            // log in again.
            navigateToAutoScore(this)
        }

        AutoScoreDialogType.tokenError.observe(viewLifecycleOwner) {
            navigateToLogin(this)
        }

        // On first load the scene comes from the navigation arguments; reloadScene takes
        // referenceType and logId from the view model instead.
        val referenceType = args.referenceId
        val logId = args.logId
        val sceneId = args.sceneId
        val repositoryFactory = mainActivity.applicationContext
        // Both repositories are set on the view model before the read that follows is started.
        viewModel.dataRepository = AutoScoreRepository(context = repositoryFactory)
        viewModel.settingsStore = SettingRepository()
        viewModel.readAutoScoreData(referenceType, logId, sceneId)
        return binding.root
    }

    override fun onDestroyView() {
        // Removes this fragment from the shared dialog callbacks and resets the timer while the
        // view is gone.
        AutoScoreDialogType.sceneDetailCallbacks.unregister(this)
        timer.reset()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The timer's thread lives as long as this fragment.
        timer.handler.looper.quitSafely()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // mapData is observed with the fragment itself as owner in onStart, so it is removed here
        // by hand; this keeps start/stop cycles from stacking observers.
        viewModel.mapData.removeObservers(this)
        // Playback is switched to Stop when the screen leaves view, and onStart does not restart
        // it.
        if (viewModel.playbackState.value == PlaybackState.Play) {
            viewModel.playbackState.value = PlaybackState.Stop
        }
    }
    /**
     * 地図の表示状態を保存する。
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The map's state is stored under "currentMapState" with the fragment's state.
        mapBoxFragment.saveState().also { state ->
            outState.putBundle("currentMapState",state)
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start hides the map panel. It shows the vehicle model unless the pager is on page
        // 1, which by order is the G-meter page.
        viewModel.visibilityByPanel[ContentType.MapBox]?.value = false
        // With no pager, currentItem is null, which is not 1, so the vehicle model is shown.
        if (binding.pager?.currentItem != 1) {
            viewModel.visibilityByPanel[ContentType.VehicleModel]?.value = true
        }
        // Paired with the removal in onStop.
        viewModel.mapData.observe(this, AutoScoreSceneObserver2(this))
        mapBoxFragment.setMapListeners(MapScrollLogAction, SceneMapZoomAction, AutoScoreSceneMapToggler(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated call")
        val fragmentManager: FragmentManager = childFragmentManager
        // The map and the container-hosted panels go in a single transaction, committed at the
        // end.
        val transaction: FragmentTransaction =
            fragmentManager.beginTransaction().setReorderingAllowed(true)
        val restoredMap: Fragment? = fragmentManager.findFragmentById(R.id.auto_score_scene_datail_map_view)
        // After recreation the manager may hold its own restored map in the container, an object
        // other than the new mapBoxFragment; that one is removed so only this instance remains.
        if (restoredMap != null && restoredMap !== mapBoxFragment) {
            transaction.remove(restoredMap)
        }
        // isAdded keeps the same instance from being added twice when the view is rebuilt.
        if (!mapBoxFragment.isAdded) {
            transaction.add(R.id.auto_score_scene_datail_map_view, mapBoxFragment)
        }
        // Cleared rather than replaced, so pagesByPanel keeps pointing at this same map.
        panelFragments.clear()
        // Container-hosted panels use horizontal orientation; pager pages use vertical.
        val orientation = Orientation.Horizontal
        for (viewType: DetailPanel in DetailPanel.values().filter { it.hasView(binding) }) {
            // Back from another screen, the manager still holds the panel it kept in this container.
            val orientationFragment: Fragment = fragmentManager.findFragmentById(viewType.viewId) ?: viewType.createFragment(viewModel, orientation)
            panelFragments[viewType] = orientationFragment
            if (!orientationFragment.isAdded) {
                Timber.d("javaClass add")
                transaction.add(viewType.viewId, orientationFragment)
            }
        }

        // commit only schedules the transaction, so the fragments attach after this method
        // returns.
        transaction.commit()
    }

    fun reloadScene(sceneId: Long) {
        // Index 0 also rewinds the timer to 0 through the selectedIndex setter.
        selectedIndex = INITIAL_INDEX
        viewModel.playbackState.value = PlaybackState.Stop
        // The saved bundle belonged to the previous scene, so it is cleared.
        viewModel.savedState?.clear()
        // Inside run, referenceType and logId are the view model's own, so only the scene changes.
        viewModel.run {
            readAutoScoreData(referenceType, logId, sceneId)
        }
    }

    // The names the screen's callbacks use for the members above.
    val adapter: FragmentListAdapter? get() = pagerAdapter
    /**
     * The same map object as panelFragments; the two stay in step only while that field is not
     * reassigned.
     */
    @JvmField val pagesByPanel: MutableMap<DetailPanel, Fragment> = panelFragments
    /**
     * playTimer, tickConfig and timing all read the current timer field.
     */
    val playTimer: PeriodicTimer get() = timer
    val tickConfig: PeriodicTimer get() = timer
    val timing: PeriodicTimer get() = timer
    /**
     * player returns taskQueue, not dispatcher.
     */
    val player: TaskQueue get() = taskQueue
    val sceneViewModel: AutoScoreSceneDetailViewModel get() = viewModel
    val sceneDetailViewModel: AutoScoreSceneDetailViewModel get() = viewModel
    var selectedScene: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }

    /** Moves the player to [index]; the index's observers update the panels and the progress. */
    fun seekTo(index: Int) {
        selectedIndex = index
    }

    /** Shows the progress of [index]. */
    fun refreshScene(index: Int) = postSceneProgress(this, index)

    /** Loads the shown scene again (after a new token). */
    fun refreshScene() = reloadScene(viewModel.sceneId ?: args.sceneId)

    /** The previous scene, or one chosen in the picker. */
    fun selectScene(sceneId: Long) = reloadScene(sceneId)

    /** The next scene. */
    fun showScene(sceneId: Long) = reloadScene(sceneId)

    /**
     * order is both the pager page and the sort key; viewId is the container the panel is added to
     * in onViewCreated.
     */
    enum class DetailPanel(val order: Int, val viewId: Int) {
        // Hosted in a container only when the binding has topPanel; the orientation is ignored.
        Graph(0, R.id.auto_score_scene_datail_graph_view) {
            override fun hasView(binding: PagerScreenBinding): Boolean = binding.topPanel != null
            override fun createFragment(viewModel: AutoScoreSceneDetailViewModel, orientation: Orientation): Fragment {
                return AutoScoreSceneDetailGraphFragment(viewModel)
            }
        },
        GMeter(1, R.id.auto_score_scene_datail_g_meter_view) {
            // GMeter is the only panel that uses the orientation, passing true for vertical pager
            // pages.
            override fun hasView(binding: PagerScreenBinding): Boolean = binding.container != null
            override fun createFragment(viewModel: AutoScoreSceneDetailViewModel, orientation: Orientation): Fragment {
                return AutoScoreSceneDetailGMeterFragment(viewModel, orientation == Orientation.Vertical)
            }
            override fun onFragmentReady(fragment: Fragment) {
                (fragment as? AutoScoreSceneDetailGMeterFragment)?.run {
                    // The 3D model is refreshed only once the scene store has completed loading.
                    if (viewModel?.sceneStore?.state == StateHolder.SimpleLoadState.Complete) {
                        updateThreeDModel()
                    }
                }
            }
            override fun onFragmentRemoved(fragment: Fragment) {
                (fragment as? AutoScoreSceneDetailGMeterFragment)?.run {
                    // Puts the G-meter back to rest: it resets the vehicle model, clears both ball
                    // references and draws a yellow ball at 0.0, 0.0.
                    binding?.let { b ->
                        b.vehicleModel.reset()
                        b.gMeter.apply {
                            ballView?.run {
                                currentBall = null
                                previousBall = null
                            }
                            updateBall(0.0, 0.0, Color.YELLOW, 0, true)
                        }
                    }
                }
            }
        },
        Score(2, R.id.auto_score_scene_datail_score_view) {
            override fun hasView(binding: PagerScreenBinding): Boolean = binding.bottomPanel != null
            override fun createFragment(viewModel: AutoScoreSceneDetailViewModel, orientation: Orientation): Fragment {
                return AutoScoreSceneDetailScreen(viewModel)
            }
        };

        /** The pager position, under the name the play button's restart reads. */
        @JvmField val position: Int = order

        /** Resets the panel's page, if it has one, for a restart. */
        fun resetPage(fragment: Fragment?) {
            // A null fragment does nothing, and only GMeter overrides the removal hook, so the
            // other panels are left unchanged.
            fragment?.let { onFragmentRemoved(it) }
        }

        abstract fun createFragment(viewModel: AutoScoreSceneDetailViewModel, orientation: Orientation): Fragment
        open fun onFragmentReady(fragment: Fragment) {}
        open fun onFragmentRemoved(fragment: Fragment) {}
        abstract fun hasView(binding: PagerScreenBinding): Boolean
    }

    enum class Orientation { Horizontal, Vertical }

    companion object {
        const val INITIAL_INDEX = 0

        /** The initial index, as the observers read it. */
        @JvmField val index: Int = INITIAL_INDEX

        /**
         * Progress is queued only once records are loaded; calls made before that are dropped, not
         * deferred.
         */
        fun postSceneProgress(fragment: AutoScoreSceneDetailFragment, index: Int) {
            if (fragment.viewModel.recordData.value != null) {
                fragment.dispatcher.enqueue(
                    AutoScoreSceneProgressUpdater(
                        fragment,
                        index
                    )
                )
            }
        }
        /** The selected index moved: its progress is shown. */
        fun updateSelectedIndex(fragment: AutoScoreSceneDetailFragment, index: Int) = postSceneProgress(fragment, index)

        /** Every panel has loaded: the scene is shown at [index]. */
        fun updateSceneDetail(fragment: AutoScoreSceneDetailFragment, index: Int) = postSceneProgress(fragment, index)

        /** Loads the scene again after a server error. */
        fun dispatcher(fragment: AutoScoreSceneDetailFragment) = fragment.refreshScene()

        /**
         * Logs the screen start first, then, inside also, opens the auto-score screen with
         * isLocalOnly set to true.
         */
        fun navigateToAutoScore(fragment: AutoScoreSceneDetailFragment) = Analytics.logScreenStart(
            ScreenId.AUTO_SCORE
        ).also {
            val b = Bundle().apply { putBoolean("isLocalOnly", true) }
            fragment.findNavController().navigate(R.id.auto_score, b)
        }

        fun navigateToLogin(fragment: AutoScoreSceneDetailFragment) {
            Analytics.logScreenStart(ScreenId.LOGIN)
            // Logs first, then opens login with isReLogin set to true.
            fragment.findNavController().navigate(R.id.action_global_login,
                bundleOf("isReLogin" to true)
            )
        }
    }
}
