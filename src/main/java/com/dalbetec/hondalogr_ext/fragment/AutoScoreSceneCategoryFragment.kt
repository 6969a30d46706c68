/*
 * Shows one drive's scene categories as a list with counts, above a map of the route points.
 * onCreateView inflates the layout, sets up the list adapter and wires each view-model LiveData to
 * a callback object that receives this fragment. It also sets up the title, tab bar, back button
 * and error routing. onViewCreated places the map child fragment in its container. onStart then
 * observes the point data, draws the route line with start and end markers, and either restores
 * the map state kept in viewModel.savedState or stores the current one there.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.mapbox.geojson.Point
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneCategoryViewModel
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneCategoryViewModel.CategoryItem
import jp.co.honda.logr2.R
import timber.log.Timber
import app.map.location.CoroutineUtils
import app.action.ActionGlobalToCommentary
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.screen.ScreenId
import app.model.scene.AutoScoreDialogType
import app.datalog.adapter.GenericListAdapter
import app.chart.ItemViewHolder
import app.ui.binding.ListPanelBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.AutoScoreSceneCategoryFragmentArgs
import app.ui.callbacks.AutoScoreSceneCategoryHandler
import app.ui.callbacks.AutoScoreSceneCategoryObserver
import app.ui.callbacks.AutoScoreSceneCategoryObserver2
import app.ui.callbacks.AutoScoreSceneCategoryObserver3
import app.ui.callbacks.AutoScoreSceneSelectAction2
import app.ui.callbacks.SceneCategoryClickListener
import app.ui.callbacks.SceneCategoryMapToggle
import app.ui.callbacks.SceneCategoryScoreUpdater
import app.ui.callbacks.SceneCategoryScrollAction
import app.ui.callbacks.SceneCategoryViewCallbacks
import app.ui.callbacks.SceneCategoryZoomAction

class AutoScoreSceneCategoryFragment : ActivityHostedFragment() {
    override fun createViewModel(): ScreenId = ScreenId.SCENE_CATEGORY_LIST

    /**
     * Scoped to this fragment, so savedState and the LiveData survive view recreation while the
     * fragment instance lives.
     */
    val viewModel: AutoScoreSceneCategoryViewModel by viewModels()
    lateinit var listViewAdapter: GenericListAdapter<CategoryItem, SceneCategoryViewHolder>
    lateinit var binding: ListPanelBinding
    val navArgs: AutoScoreSceneCategoryFragmentArgs by navArgs()

    /**
     * A new map fragment is created with each instance of this fragment and attached in
     * onViewCreated; onStart draws into it.
     */
    var mapFragment = MapBoxViewFragment()
    lateinit var mainActivity: MainActivity

    companion object {
        /**
         * Index of the first list row; bind shows the top divider only for this position.
         */
        const val DEFAULT_POSITION = 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // The observer is tied to the fragment lifecycle, not the view lifecycle, and onStart runs
        // on every restart. Removing existing observers first stops them from piling up and
        // redrawing the map several times.
        viewModel.pointsLiveData.removeObservers(this)
        viewModel.pointsLiveData.observe(this, Observer { point_data ->
            mapFragment.resetMap()
            mapFragment.setMapOptions(
                true,
                true,
                false
            )
            // 位置情報を持たないポイントをスキップ
            val available = point_data.filter { point ->
                point.average != null && point.peak != null
            }
            // all() is true on an empty list, so having no usable points also shows the empty map.
            // Past this check the list has at least one point, which makes first() and last()
            // below safe.
            if (available.all { it.average == 0.0 && it.peak == 0.0 }) {
                // 有効なポイントが存在しない もしくは 全ての点が (0.0, 0.0)
                mapFragment.showEmptyMap()
                return@Observer
            }

            val context = mainActivity.applicationContext
            val color: Int = ContextCompat.getColor(context, R.color.auto_score_scene_category_map)

            Timber.d("viewModel.driveMap point_data.size = ${available.size}")
            // The !! calls cannot fail because the filter above dropped nulls; average is used as
            // longitude and peak as latitude throughout.
            val all_lon = available.map { it.average!! }
            val all_lat = available.map { it.peak!! }
            val position = MapBoxViewFragment.CameraPosition(all_lon, all_lat)
            position.margin = 0.2
            mapFragment.setCameraPosition(position = position)     // カメラの初期位置を決定

            // Points are built in list order, so the line follows the same order as the markers:
            // first is start, last is end.
            val geojsonList = available.map { Point.fromLngLat(it.average!!, it.peak!!) }
            mapFragment.drawLine(
                source_id = "sourceID_2",
                line_id = "layer_line_2",
                geojsonList = ArrayList(geojsonList),
                lineColor = color
            )

            // Start marker goes on the first point and end marker on the last. With a single point
            // both markers sit on the same spot.
            val first = available.first()
            val startPoint = Point.fromLngLat(first.average!!, first.peak!!)
            val startMessage = getString(R.string.sceneCategory_001_002)
            mapFragment.addMarker(
                start_marker_id = "start_marker",
                start_marker_icon = "start_marker",
                startPoint = startPoint,
                messageString = startMessage,
                textColor = color,
                textSize = 12f
            )

            val last = available.last()
            val endPoint = Point.fromLngLat(last.average!!, last.peak!!)
            val endMessage = getString(R.string.sceneCategory_001_003)
            mapFragment.addMarker(
                start_marker_id = "last_marker",
                start_marker_icon = "last_marker",
                startPoint = endPoint,
                messageString = endMessage,
                textColor = color,
                textSize = 12f
            )

            // 保存済みの地図の状態があれば復元し、なければ現在の状態を保存
            if (viewModel.savedState.getBundle("currentMapState") != null) {
                // Restoring after drawing lets a kept camera state override the position set
                // above. On the first run the fresh camera state is stored instead, so later
                // restarts reuse it.
                mapFragment.restoreMapState(viewModel.savedState.getBundle("currentMapState")!!)
            } else {
                saveMapState(viewModel.savedState)
            }

            // Each listener receives this fragment.
            mapFragment.setMapListeners(
                onScroll = SceneCategoryScrollAction(this),
                onZoom = SceneCategoryZoomAction(this),
                onStyleChanged = SceneCategoryMapToggle(this)
            )
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Throws ClassCastException if hosted by another activity. The field must be set here
        // because the onStart observer reads mainActivity, and onStart runs after onCreateView.
        mainActivity = activity as MainActivity
        viewModel.initAutoScoreSettings(mainActivity.applicationContext)
        // Inflated with no parent and not attached, so the layout's root parameters from a
        // container are not applied.
        @SuppressLint("InflateParams")
        val view = layoutInflater.inflate(R.layout.fragment_auto_score_scene_category, null, false)

        binding = ListPanelBinding.bind(view)
        // Rows are built from the item layout, and each holder gets this fragment's resources to
        // look up the invalid color.
        listViewAdapter = GenericListAdapter<CategoryItem, SceneCategoryViewHolder>(
            layoutId = R.layout.item_auto_score_scene_category,
            creater = { v -> SceneCategoryViewHolder(v, resources) }
        )

        // メインタイトル、タブ、戻るボタンのリスナーを設定
        mainActivity.showNavigationTitle("", true) {
            Analytics.logScreenStart(ScreenId.AUTO_SCORE)
            findNavController().navigateUp()
        }
        mainActivity.showTabBar()
        mainActivity.highlightAutoScoreTab()
        // The back button opens the help commentary at page 0 and goes through safeNavigate, so a
        // tap from a destination without that action does nothing.
        mainActivity.showBackButton(true) {
            Analytics.logScreenStart(screenId = ScreenId.SETTING_COMMENTARY)
            val action: ActionGlobalToCommentary = CoroutineUtils.actionGlobalToCommentary(
                url = HelpUrls.getSection5Url()
            )
            action.page = 0
            safeNavigate(findNavController(), action)
        }

        // View Model更新時のコールバックを設定
        viewModel.titleLiveData.observe(
            viewLifecycleOwner,
            AutoScoreSceneCategoryObserver2(AutoScoreSceneSelectAction2(this))
        )
        viewModel.sceneCountLiveData.observe(
            viewLifecycleOwner,
            AutoScoreSceneCategoryObserver(AutoScoreSceneCategoryHandler(this))
        )
        viewModel.pointCountLiveData.observe(
            viewLifecycleOwner,
            AutoScoreSceneCategoryObserver3(SceneCategoryScoreUpdater(this))
        )
        // Inside this block `this` is the RecyclerView, so the click listener gets both the
        // fragment and the list.
        with(binding.list) {
            listViewAdapter.setItemListener(
                SceneCategoryClickListener(this@AutoScoreSceneCategoryFragment, this)
            )
            adapter = listViewAdapter
            viewModel.categoryItemsLiveData.observe(
                this@AutoScoreSceneCategoryFragment.viewLifecycleOwner,
                SceneCategoryViewCallbacks(this@AutoScoreSceneCategoryFragment)
            )
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
        }

        // エラー発生時の処理を設定
        AutoScoreDialogType.procError.observe(viewLifecycleOwner) { }

        // A server error returns to the auto score screen in local-only mode; a token error below
        // forces a re-login.
        AutoScoreDialogType.serverError.observe(viewLifecycleOwner) { navigateBackToAutoScore() }

        AutoScoreDialogType.tokenError.observe(viewLifecycleOwner) { navigateToLogin() }

        // 引数で参照情報が渡された場合のみ設定
        if (navArgs.referenceId != null && navArgs.logId != null) {
            viewModel.setReferenceInfo(
                navArgs.referenceId!!,
                navArgs.logId!!,
                mainActivity.applicationContext
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // commit is asynchronous, so the map fragment may not be attached yet when this returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.auto_score_scene_cate_map, mapFragment)
            .commit()
    }

    /**
     * RecyclerView reuses rows, so a row drawn in the invalid style may later show a valid item.
     */
    class SceneCategoryViewHolder(view: View, resources: Resources) :
        ItemViewHolder<CategoryItem>(view) {
        val iconView: ImageView =
            view.findViewById(R.id.auto_score_scene_cate_icon)
        val nameView: TextView =
            view.findViewById(R.id.auto_score_scene_cate_name)
        val driveScoreView: TextView =
            view.findViewById(R.id.auto_score_scene_cate_drive_score)
        val driveScoreUnitView: TextView =
            view.findViewById(R.id.auto_score_scene_cate_drive_score_unit)
        val nextIconView: ImageView =
            view.findViewById(R.id.auto_score_scene_cate_next_ico)
        val topLineView: View =
            view.findViewById(R.id.auto_score_scene_cate_top_line)

        val invalidColor =
            ResourcesCompat.getColor(resources, R.color.auto_score_invalid_color, null)
        /**
         * The layout's original colors and icon visibility are captured once here, so bind can
         * restore them after the invalid styling changed them.
         */
        private val nameColors = nameView.textColors
        private val driveScoreColors = driveScoreView.textColors
        private val driveScoreUnitColors = driveScoreUnitView.textColors
        private val nextIconVisibility = nextIconView.visibility

        override fun bind(item: CategoryItem, position: Int) {
            // Example: an item with a non-zero value shows the selected icon, its count, the
            // original colors and the next icon. An all-zero item shows the plain icon, "-",
            // invalidColor on all three texts, and hides the next icon.
            iconView.setImageResource(if (item.hasNonZeroValue()) item.scene.iconSelectedId else item.scene.iconId)
            nameView.setText(item.name)
            if (item.hasNonZeroValue()) {
                driveScoreView.setText(item.count.toString())
                nameView.setTextColor(nameColors)
                driveScoreView.setTextColor(driveScoreColors)
                driveScoreUnitView.setTextColor(driveScoreUnitColors)
                nextIconView.visibility = nextIconVisibility
            } else {
                driveScoreView.setText("-")
                nameView.setTextColor(invalidColor)
                driveScoreView.setTextColor(invalidColor)
                driveScoreUnitView.setTextColor(invalidColor)
                // INVISIBLE rather than GONE keeps the icon's space, so row layout does not shift.
                nextIconView.visibility = View.INVISIBLE
            }

            // Row 0 shows the top line; rows 1 and above hide it.
            topLineView.visibility = if (position > DEFAULT_POSITION) View.GONE else View.VISIBLE
        }
    }

    // 現在の画面に該当するアクションがある場合のみ遷移する
    fun safeNavigate(navController: NavController, direction: NavDirections) {
        // navigate throws IllegalArgumentException when the current destination lacks the action,
        // for example after a double tap has already left this screen. A null destination is
        // skipped too.
        if (navController.currentDestination?.getAction(direction.actionId) != null) {
            navController.navigate(direction)
        }
    }

    // 地図オブジェクトを保存
    fun saveMapState(outState: Bundle) {
        // The map bundle is stored under the key that the onStart observer checks, so after this
        // runs, the next restart restores instead of saving.
        outState.putBoolean("isSaveState", true)
        outState.putBundle("currentMapState", mapFragment.saveState())
    }

    /**
     * Called on token errors; isReLogin tells the login destination this is a repeat sign-in.
     */
    fun navigateToLogin() {
        Analytics.logScreenStart(ScreenId.LOGIN)
        findNavController().navigate(
            R.id.action_global_login,
            bundleOf("isReLogin" to true)
        )
    }

    /**
     * Called on server errors; it navigates by destination id rather than by action.
     */
    fun navigateBackToAutoScore() {
        Timber.d("back to auto score")
        Analytics.logScreenStart(ScreenId.AUTO_SCORE)
        findNavController().navigate(
            R.id.auto_score,
            bundleOf("isLocalOnly" to true))
    }
}
