/*
 * Shows the scenes of one auto-score category as a sortable list and as lines drawn on a child map
 * fragment. onCreateView binds the layout, wires view-model LiveData to observer classes and the
 * list adapter, and hands the navigation arguments to the view model. onStart redraws the map on
 * every scene-group emission: the whole track in a faded color, then one sub-line and end marker
 * per scene. The map's camera and style state is kept in the view model's savedState bundle, so a
 * later redraw can restore where the user left the map.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.map.location.CoroutineUtils
import app.datalog.adapter.toSpinnerAdapter
import app.datalog.adapter.GenericListAdapter
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.ui.binding.DashboardBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.AutoScoreSceneObserver5
import app.ui.callbacks.AutoScoreSceneFragmentArgs
import app.ui.callbacks.AutoScoreSceneMessageObserver
import app.ui.callbacks.AutoScoreSceneScoreObserver
import app.ui.callbacks.AutoScoreSceneObserver4
import app.ui.callbacks.AutoScoreSceneStateListener
import app.ui.callbacks.SceneSortObserver
import app.ui.callbacks.AutoScoreSpinnerListener
import app.ui.callbacks.SceneItemClickListener
import app.chart.ItemViewHolder
import app.model.scene.AutoScoreScene
import app.model.scene.AutoScoreDialogType as AutoScoreViewModel
import app.model.scene.SceneSortOrder
import app.screen.ScreenId
import app.screen.UiElementId
import com.mapbox.geojson.Point
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneViewModel
import jp.co.honda.logr2.R
import app.logging.Logger

/**
 * Screen id, view binding and list adapter are filled during onCreateView, so the lateinit fields
 * must not be read before the view is created.
 */
class AutoScoreSceneFragment : ActivityHostedFragment() {
    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * The with(fragment) block brings the private NavController.navigateSafely extension into
         * scope, so code outside this class can use it through the companion.
         */
        fun navigateSafely(fragment: AutoScoreSceneFragment, controller: NavController, directions: NavDirections) =
            with(fragment) { controller.navigateSafely(directions) }
    }

    lateinit var mainActivity: MainActivity
    lateinit var binding: DashboardBinding
    lateinit var listViewAdapter: GenericListAdapter<AutoScoreSceneViewModel.SceneSummary, SceneViewHolder>
    override fun createViewModel(): ScreenId = ScreenId.SCENE_LIST
    private val sceneArgs by navArgs<AutoScoreSceneFragmentArgs>()
    val viewModel by viewModels<AutoScoreSceneViewModel>()
    /**
     * One map instance lives as long as this fragment object; onViewCreated attaches it to the map
     * container again for each new view.
     */
    private val mapFragment = MapBoxViewFragment()

    /**
     * Navigates only if the current destination declares an action with this id; otherwise the
     * call does nothing, which avoids the exception navigate throws for an unknown action, such as
     * on a double tap after the destination has changed.
     */
    private fun NavController.navigateSafely(navDirections: NavDirections) {
        val action = currentDestination?.getAction(navDirections.actionId)
        if (action != null) this.navigate(navDirections)
    }

    /**
     * Stores the map fragment's own state under "currentMapState", the key onStart checks to
     * choose between restoring and saving.
     */
    private fun saveMapState(bundle: Bundle) = bundle.putBundle("currentMapState", mapFragment.saveState())

    /**
     * Opens the auto-score screen with isLocalOnly set to true; it is called when a server error
     * is reported.
     */
    fun navigateToAutoScore() {
        Analytics.logScreenStart(ScreenId.AUTO_SCORE)
        val bundle = Bundle()
        bundle.putBoolean("isLocalOnly", true)
        findNavController().navigate(R.id.auto_score, bundle)
    }

    /**
     * Goes to login through the global action with isReLogin set to true; it is called when a
     * token error is reported.
     */
    fun navigateToLogin() {
        Analytics.logScreenStart(ScreenId.LOGIN)
        findNavController().navigate(R.id.action_global_login, bundleOf("isReLogin" to true))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if the host activity is not MainActivity, since all title, tab
        // and navigation calls below go through it.
        mainActivity = activity as MainActivity
        binding = DashboardBinding.inflate(inflater)
        listViewAdapter = GenericListAdapter(
            R.layout.item_auto_score_scene
        ) { i -> SceneViewHolder(i) }
        //To back scene category
        mainActivity.showNavigationTitle("", backButton = true) {
            Analytics.logScreenStart(ScreenId.SCENE_CATEGORY_LIST)
            findNavController().navigateUp()
        }
        mainActivity.showTabBar()
        mainActivity.highlightAutoScoreTab()
        //To show commentary helpUrl
        mainActivity.showBackButton(onclick = true) {
            Analytics.logScreenStart(ScreenId.SETTING_COMMENTARY)
            // The help action opens the commentary page for section 5 and starts at page 0.
            val action = CoroutineUtils.actionGlobalToCommentary(HelpUrls.getSection5Url()).apply { page = 0 }
            findNavController().navigateSafely(action)
        }
        // These observers use the view lifecycle as owner, so they stay active for the
        // lifetime of this fragment's view.
        viewModel.sceneCountLiveData.observe(viewLifecycleOwner, AutoScoreSceneScoreObserver(this@AutoScoreSceneFragment))
        viewModel.titleLiveData.observe(viewLifecycleOwner, AutoScoreSceneMessageObserver(this@AutoScoreSceneFragment))
        viewModel.referenceTypeLiveData.observe(viewLifecycleOwner, AutoScoreSceneObserver5(this@AutoScoreSceneFragment))
        // The spinner lists the SceneSortOrder values, and the selected item is reported to
        // AutoScoreSpinnerListener.
        val adapter = SceneSortOrder.values().toSpinnerAdapter(
            mainActivity.applicationContext
        )
        binding.spinner.adapter = adapter
        // The !! throws if the view model has no sort value yet; the index is taken among visible
        // entries only, and a value not found gives -1.
        val currentSortOrder = viewModel.sortedScenesLiveData.value!!
        // The second argument false sets the selection without animation.
        binding.spinner.setSelection(SceneSortOrder.values().filter { it.visible }
            .indexOf(currentSortOrder), false)
        binding.spinner.onItemSelectedListener = AutoScoreSpinnerListener(this@AutoScoreSceneFragment)
        // Sort-order changes come in through SceneSortObserver wrapped in AutoScoreSceneObserver4.
        viewModel.sortedScenesLiveData.observe(
            viewLifecycleOwner,
            AutoScoreSceneObserver4(SceneSortObserver(this@AutoScoreSceneFragment))
        )
        // Row taps go to SceneItemClickListener; fixed size is set because the row count, not the
        // item height, is what changes.
        binding.list.adapter = listViewAdapter.apply { setItemListener(SceneItemClickListener(this@AutoScoreSceneFragment)) }
        binding.list.layoutManager = LinearLayoutManager(activity)
        binding.list.setHasFixedSize(true)
        viewModel.pointsLiveData.observe(
            viewLifecycleOwner, AutoScoreSceneStateListener(this@AutoScoreSceneFragment)
        )
        //In case getting a server error ...
        AutoScoreViewModel.serverError.observe(viewLifecycleOwner) {
            navigateToAutoScore()
        }
        //In case getting a token error ...
        AutoScoreViewModel.tokenError.observe(viewLifecycleOwner) {
            navigateToLogin()
        }
        // first throws NoSuchElementException if no AutoScoreScene has a sceneIndex equal to the
        // category id argument.
        val sceneCategory = AutoScoreScene.values().first { it.sceneIndex == sceneArgs.sceneCategoryId.toInt() }
        val logId = sceneArgs.logId
        Logger.log("reference :${sceneArgs.referenceId}, category:$sceneCategory, logId:$logId")
        // The repository is set before the reference type, category and log id, as the second call
        // is the one that feeds the data the observers above wait for.
        viewModel.setRepository(mainActivity.applicationContext)
        viewModel.setReferenceTypeAndCategoryAndLogId(sceneArgs.referenceId, sceneCategory, logId)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mapFragment.onResume()
    }

    override fun onStart() {
        Logger.log("AutoScoreSceneFragment - onStart")
        super.onStart()
        // The observer's owner is the fragment, not its view, so it would stay registered across
        // stops; removing it first keeps a single map observer after each onStart.
        viewModel.sceneGroupsLiveData.removeObservers(this)
        viewModel.sceneGroupsLiveData.observe(this) { scenes ->
            Logger.log("AutoScoreSceneFragment - Map Observer call")
            // Reads the current reference type's color resource and resolves it to a color int;
            // the !! throws if referenceTypeLiveData has no value.
            fun getColorId(): Int {
                val application = mainActivity.applicationContext
                val colorId = viewModel.referenceTypeLiveData.value!!.colorId
                val color = ContextCompat.getColor(application, colorId)
                return color
            }

            fun getFadeColorId(): Int {
                val application = mainActivity.applicationContext
                val colorIdFade = viewModel.referenceTypeLiveData.value!!.fadeColorId
                val colorFade = ContextCompat.getColor(application, colorIdFade)
                return colorFade
            }

            // The map is cleared on every emission so that lines and markers from an earlier
            // emission are not left behind.
            mapFragment.clearMap()
            mapFragment.setMapOptions(scale = true, zoom = true, level = false)
            // Only points with both values are kept, so the !! reads below cannot fail; average is
            // used as longitude and peak as latitude.
            val points = scenes.points.filter { point -> point.average != null && point.peak != null }
            // all is true for an empty list too, so no usable points, or points that are all at
            // 0.0/0.0, give the empty map.
            if (points.all { it.peak == 0.0 && it.average == 0.0 }) {
                mapFragment.showEmptyMap()
            } else {
                val allColorId = getFadeColorId()
                val right = getColorId()
                // The camera is fitted to all kept points with a 0.2 margin; a saved state
                // restored below can replace this position.
                mapFragment.setCameraPosition(MapBoxViewFragment.CameraPosition(points.map { it.average!! },
                    points.map { it.peak!! })
                    .apply { margin = 0.2 })
                mapFragment.drawLine(
                    "all_map",
                    "all_map",
                    ArrayList(points.map { Point.fromLngLat(it.average!!, it.peak!!) }),
                    allColorId
                )
                //Sub Track generation
                val averages = scenes.scenesInfos
                // Each scene gets the points whose start lies in the inclusive range from
                // totalDistance to averageDistance; with 100 and 250, starts 100 and 250 are in
                // and 260 is out.
                val sceneGroups = averages.map { average ->
                    AutoScoreSceneViewModel.SceneGroup.SceneWithPoints(
                        average,
                        points.filter { points -> average.totalDistance!! <= points.start!! && points.start!! <= average.averageDistance!! })
                }
                for (sceneWithPoints in sceneGroups) {
                    // A scene with no points in its range gets no line and no marker; ids and
                    // title come from its averageCount, so a count of 3 gives "map_3" and
                    // "marker_3".
                    if (sceneWithPoints.points.isNotEmpty()) {
                        val mapId = "map_${sceneWithPoints.averages.averageCount!!}"
                        val markerId = "marker_${sceneWithPoints.averages.averageCount!!}"
                        val markerTitle =
                            getString(R.string.sceneList_001_003).format(sceneWithPoints.averages.averageCount!!)
                        val points2 = ArrayList(sceneWithPoints.points.map { Point.fromLngLat(it.average!!, it.peak!!) })
                        mapFragment.drawLine(mapId, mapId, points2, right)
                        //Label of the map
                        points2.lastOrNull()?.let { point ->
                            mapFragment.addMarker(
                                markerId,
                                markerId,
                                point,
                                markerTitle,
                                right,
                                12f
                            )
                        }
                    }
                }
                //二回目以降はstate、初回はメソッド実行
                if (viewModel.savedState.getBundle("currentMapState") != null) {
                    // After the first drawing, the camera and style the user set are restored
                    // instead of the computed ones.
                    mapFragment.restoreMapState(viewModel.savedState.getBundle("currentMapState")!!)
                } else {
                    // On the first drawing nothing is saved yet, so the current map state is
                    // stored as the baseline.
                    saveMapState(viewModel.savedState)
                }
            }
        }
        // The first two callbacks log a scroll or a zoom and save the map state, so the next
        // redraw restores it.
        mapFragment.setMapListeners({
                Analytics.logControlUse(UiElementId.SCENE_LIST_MAP_SCROLL)
                saveMapState(viewModel.savedState)
            }, {
                Analytics.logControlUse(UiElementId.SCENE_LIST_MAP_ZOOM)
                saveMapState(viewModel.savedState)
            }, {
                // The third callback toggles between aviation and satellite style, saves the
                // state, and logs the style that is now active.
                viewModel.aviationMap = !viewModel.aviationMap
                saveMapState(viewModel.savedState)
                Analytics.logControlUse(
                    if (viewModel.aviationMap) UiElementId.SCENE_LIST_MAP_CHANGE_BUTTON_AVIATION
                    else UiElementId.SCENE_LIST_MAP_CHANGE_BUTTON_SATELLITE
                )
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map is placed as a child fragment in the map container each time a view is created;
        // replace drops any map fragment that was already there.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.auto_score_scene_map, mapFragment)
            commit()
        }
    }

    /**
     * Binds a scene summary row: the scene number, the score text and a top divider.
     */
    class SceneViewHolder(view: View) : ItemViewHolder<AutoScoreSceneViewModel.SceneSummary>(view) {
        val sceneNumberText = view.findViewById<TextView>(R.id.auto_score_scene_no)
        val driveScoreText = view.findViewById<TextView>(R.id.auto_score_scene_drive_score)
        val topLineView = view.findViewById<View>(R.id.auto_score_scene_top_line)
        override fun bind(
            item: AutoScoreSceneViewModel.SceneSummary,
            position: Int
        ) {
            // Pads the number to at least two digits: 5 shows "05", 12 shows "12", and 123 stays
            // "123".
            sceneNumberText.text = item.averageCount.toString().padStart(2, '0')
            driveScoreText.text = item.totalCount.toString()
            // The top line is shown only on the first row, position 0.
            topLineView.visibility =
                if (position > 0) View.GONE else View.VISIBLE
        }
    }
}
