package app.ui.callbacks

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.map.livedata.TaskQueue
import app.ui.binding.MarkerChartBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.custom.VehicleMarkerChartView
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel
import jp.co.honda.logr2.R

/**
 * 自動採点シーン詳細グラフ画面のクラス
 */
class AutoScoreSceneDetailGraphFragment(
    /**
     * Viewモデル
     */
    var viewModel: AutoScoreSceneDetailViewModel? = null) : Fragment()
{
    /**
     * アクティビティ
     */
    lateinit var mainActivity: MainActivity

    /**
     * 時刻更新UIディスパッチャ
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * ビジュアライズアクションキュー(時刻更新UI設定)
     */
    val seekPoster = TaskQueue(handler)

    /**
     * ビジュアライズアクションキュー(ズーム操作時処理)
     */
    val zoomPoster = TaskQueue(handler)

    /**
     * コンパニオンオブジェクト
     */
    companion object {
        /**
         * 無選択値
         */
        const val DEFAULT_SELECTION = 0

        /**
         * グラフセット生成
         * @param fragment フラグメント
         * @param elem グラフ系列
         * @param item レコードアイテムリスト
         * @return 線グラフデータセット
         */
        @JvmStatic
        fun createLineDataSet(
            fragment: AutoScoreSceneDetailGraphFragment,
            elem: AutoScoreSceneDetailViewModel.GraphSeries,
            item: List<AutoScoreSceneDetailViewModel.RecordItem>): LineDataSet {
            // グラフデータを取得
            val values = elem.toGraphValues(item)

            // 座標値セット
            val entry = values.mapIndexed { index, value ->
                Entry(index.toFloat() * 0.100f, value.toFloat())
            }

            // 線グラフデータセット
            val set = LineDataSet(entry, elem.toString())
            // Entries sit at index × 0.1 on x, the same scale dispatchSeek uses for the cursor
            // (index / 10). Sample 25 plots at 2.5, exactly where the cursor lands for index 25,
            // so changing one scale without the other misaligns cursor and line.
            set.setLineWidth(1f)
            // Segments are drawn straight between samples with no smoothing, so the line passes
            // through each recorded value.
            set.setMode(LineDataSet.Mode.LINEAR)
            // The value text size is zero, so per-point number labels are not given a readable
            // size over the series.
            set.setValueTextSize(0f)
            // This reads the lateinit mainActivity, so it must run only after onCreateView has
            // assigned it; an earlier call throws UninitializedPropertyAccessException.
            set.setColor(ContextCompat.getColor(fragment.mainActivity.applicationContext, elem.colorResId))
            set.setVisible(true)
            // Only the line is drawn, with no marker per sample.
            set.setDrawCircles(false)
            return set
        }

        /** The left (control) graph's line of [type]. */
        @JvmStatic
        fun createControlDataSet(fragment: AutoScoreSceneDetailGraphFragment, type: AutoScoreSceneDetailViewModel.GraphSeries,
            item: List<AutoScoreSceneDetailViewModel.RecordItem>): LineDataSet = createLineDataSet(fragment, type, item)

        /** The right (motion) graph's line of [type]. */
        @JvmStatic
        fun createMotionDataSet(fragment: AutoScoreSceneDetailGraphFragment, type: AutoScoreSceneDetailViewModel.GraphSeries,
            item: List<AutoScoreSceneDetailViewModel.RecordItem>): LineDataSet = createLineDataSet(fragment, type, item)

        /** Moves both graphs' cursors to [index]. */
        @JvmStatic
        fun showSelectedIndex(fragment: AutoScoreSceneDetailGraphFragment, index: Int) = dispatchSeek(fragment, index)

        /**
         * 時刻更新ビジュアライズアクション
         * @param fragment フラグメント
         * @param index 現在位置インデックス
         */
        @JvmStatic
        fun dispatchSeek(
            fragment: AutoScoreSceneDetailGraphFragment,
            index: Int)
        {
            // レコードデータ取得
            val recordData = fragment.viewModel?.recordData?.value

            // レコードデータがある場合のみ処理する
            if (recordData != null) {
                // インデックスを時刻に変える
                val currentTime = index.toFloat() / 10

                // 引数のインデックスが終端越え
                val isFinish = index >= fragment.viewModel?.recordData?.value?.size ?: 0

                // ズームサイズ変更アクションをディスパッチ インデックスを現在時刻にしている
                fragment.zoomPoster.enqueue(VehicleChartTimeUpdate(fragment, isFinish, currentTime))

                // カーソル位置変更アクションをディスパッチ インデックスを現在時刻にしている
                fragment.seekPoster.enqueue(VehicleMarkerUpdateAction(fragment, isFinish, currentTime))
            }
        }
    }

    /**
     * バインド
     */
    lateinit var binding: MarkerChartBinding

    /**
     * ビュー生成
     * @param inflater インフレータ
     * @param container コンテナ
     * @param savedInstanceState インスタンス情報
     * @return ビュー
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // This throws ClassCastException if the host is any other activity. It must stay first,
        // because the observers below lead to createLineDataSet, which reads it.
        this.mainActivity = activity as MainActivity
        // Made anew by the framework (after a rotation), the fragment has no view model of its own
        // and takes the scene detail's.
        viewModel = viewModel ?: (parentFragment as? AutoScoreSceneDetailFragment)?.viewModel

        // The layout is inflated without a parent and not attached, so the returned view is added
        // by the fragment framework. The root is later cast to ConstraintLayout, so the layout
        // root must be one or onCreateView throws. Every id looked up below must exist in this
        // layout, or findRequiredView throws NullPointerException naming the missing resource.
        val view = layoutInflater.inflate(R.layout.fragment_auto_score_scene_detail_graph, null,false)

        // 必須ビュー取得 見つからなければ例外
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // view 再生画面
        val controlRange = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_control)

        // view 再生画面 グラフ
        val controlChart = findRequiredView<VehicleMarkerChartView>(R.id.auto_score_scene_detail_control_graph)

        // view 再生画面 グラフタイトル
        val controlChartName = findRequiredView<TextView>(R.id.auto_score_scene_detail_control_graph_title)

        // view 再生画面 加速/減速内訳
        val controlItemAccel = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_control_item_accel)

        // view 再生画面 加速/減速内訳 色
        val controlItemAccelColor = findRequiredView<View>(R.id.auto_score_scene_detail_control_item_accel_color)

        // view 再生画面 加速/減速内訳 項目名
        val controlItemAccelName = findRequiredView<TextView>(R.id.auto_score_scene_detail_control_item_accel_name)

        // view 再生画面 アクセル内訳
        val controlItemAngle = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_control_item_angle)

        // view 再生画面 アクセル内訳 色
        val controlItemAngleColor = findRequiredView<View>(R.id.auto_score_scene_detail_control_item_angle_color)

        // view 再生画面 アクセル内訳 項目名
        val controlItemAngleName = findRequiredView<TextView>(R.id.auto_score_scene_detail_control_item_angle_name)

        // view 再生画面 ブレーキ内訳
        val controlItemBrake = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_control_item_brake)

        // view 再生画面 ブレーキ内訳 色
        val controlItemBrakeColor = findRequiredView<View>(R.id.auto_score_scene_detail_control_item_brake_color)

        // view 再生画面 ブレーキ内訳 項目名
        val controlItemBrakeName = findRequiredView<TextView>(R.id.auto_score_scene_detail_control_item_brake_name)

        // view 再生画面 クラッチ内訳
        val controlItemClutch = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_control_item_clutch)

        // view 再生画面 クラッチ内訳 色
        val controlItemClutchColor = findRequiredView<View>(R.id.auto_score_scene_detail_control_item_clutch_color)

        // view 再生画面 クラッチ内訳 項目名
        val controlItemClutchName = findRequiredView<TextView>(R.id.auto_score_scene_detail_control_item_clutch_name)

        // view 再生画面 ギア位置内訳
        val controlItemGear = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_control_item_gear)

        // view 再生画面 ギア位置内訳 色
        val controlItemGearColor = findRequiredView<View>(R.id.auto_score_scene_detail_control_item_gear_color)

        // view 再生画面 ギア位置内訳 項目名
        val controlItemGearName = findRequiredView<TextView>(R.id.auto_score_scene_detail_control_item_gear_name)

        // view 再生画面　項目1
        val controlItems1 = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_control_items1)

        // view 再生画面　項目2
        val controlItems2 = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_control_items2)

        // view モーション画面
        val motionRange = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_motion)

        // view モーション画面 グラフ
        val motionChart = findRequiredView<VehicleMarkerChartView>(R.id.auto_score_scene_detail_motion_graph)

        // view モーション画面 グラフタイトル
        val motionChartName = findRequiredView<TextView>(R.id.auto_score_scene_detail_motion_graph_title)

        // view モーション画面 加速度(横)
        val motionItemAccelX = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_motion_item_accel_x)

        // view モーション画面 加速度(横) 色
        val motionItemAccelXColor = findRequiredView<View>(R.id.auto_score_scene_detail_motion_item_accel_x_color)

        // view モーション画面 加速度(横) 項目名
        val motionItemAccelXName = findRequiredView<TextView>(R.id.auto_score_scene_detail_motion_item_accel_x_name)

        // view モーション画面 加速度(縦)
        val motionItemAccelY = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_motion_item_accel_y)

        // view モーション画面 加速度(縦) 色
        val motionItemAccelYColor = findRequiredView<View>(R.id.auto_score_scene_detail_motion_item_accel_y_color)

        // view モーション画面 加速度(縦) 項目名
        val motionItemAccelYName = findRequiredView<TextView>(R.id.auto_score_scene_detail_motion_item_accel_y_name)

        // view モーション画面 急操舵(横)
        val motionItemSnapX = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_motion_item_snap_x)

        // view モーション画面 急操舵(横) 色
        val motionItemSnapXColor = findRequiredView<View>(R.id.auto_score_scene_detail_motion_item_snap_x_color)

        // view モーション画面 急操舵(横) 項目名
        val motionItemSnapXName = findRequiredView<TextView>(R.id.auto_score_scene_detail_motion_item_snap_x_name)

        // view モーション画面 急操舵(縦)
        val motionItemSnapY = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_motion_item_snap_y)

        // view モーション画面 急操舵(縦) 色
        val motionItemSnapYColor = findRequiredView<View>(R.id.auto_score_scene_detail_motion_item_snap_y_color)

        // view モーション画面 急操舵(縦) 項目名
        val motionItemSnapYName = findRequiredView<TextView>(R.id.auto_score_scene_detail_motion_item_snap_y_name)

        // view モーション画面 速度
        val motionItemSpeed = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_motion_item_speed)

        // view モーション画面 速度 色
        val motionItemSpeedColor = findRequiredView<View>(R.id.auto_score_scene_detail_motion_item_speed_color)

        // view モーション画面 速度 項目名
        val motionItemSpeedName = findRequiredView<TextView>(R.id.auto_score_scene_detail_motion_item_speed_name)

        // view モーション画面　項目1
        val motionItems1 = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_motion_items1)

        // view モーション画面　項目2
        val motionItems2 = findRequiredView<ConstraintLayout>(R.id.auto_score_scene_detail_motion_items2)

        /** マーカーチャートレイアウトバインディング */
        this.binding = MarkerChartBinding(
            view as ConstraintLayout,
            controlRange,
            controlChart,
            controlChartName,
            controlItemAccel,
            controlItemAccelColor,
            controlItemAccelName,
            controlItemAngle,
            controlItemAngleColor,
            controlItemAngleName,
            controlItemBrake,
            controlItemBrakeColor,
            controlItemBrakeName,
            controlItemClutch,
            controlItemClutchColor,
            controlItemClutchName,
            controlItemGear,
            controlItemGearColor,
            controlItemGearName,
            controlItems1,
            controlItems2,
            motionRange,
            motionChart,
            motionChartName,
            motionItemAccelX,
            motionItemAccelXColor,
            motionItemAccelXName,
            motionItemAccelY,
            motionItemAccelYColor,
            motionItemAccelYName,
            motionItemSnapX,
            motionItemSnapXColor,
            motionItemSnapXName,
            motionItemSnapY,
            motionItemSnapYColor,
            motionItemSnapYName,
            motionItemSpeed,
            motionItemSpeedColor,
            motionItemSpeedName,
            motionItems1,
            motionItems2
        )

        // 選択中インデックスのオブザーバ設定
        viewModel?.selectedIndex?.observe(
            viewLifecycleOwner,
            Observer(AutoScoreSceneIndexHandler(this)))

        // 車両グラフへのコントロールコールバックを設定する
        binding.leftChart.setControlListener(AutoScoreZoomAction(this))
        // The two charts get different control callbacks, so zoom handling on one is separate from
        // the other.
        binding.rightChart.setControlListener(AutoScoreMotionZoomAction(this))

        // オブザーバー登録 スケール(Y軸)
        viewModel?.graphScaleY?.observe(viewLifecycleOwner, Observer(GraphYScaleChangeAction(this)))

        // 車両マーカーチャートVIEW スケールディテクター設定
        // 車両マーカーチャートVIEWのピンチ拡大コールバックを設定する
        ScaleGestureHandler(this).let {
            // One ScaleGestureHandler is shared by both charts; the second argument chooses which
            // zoom action each detector applies.
            binding.leftChart.scaleDetector = binding.leftChart.createScaleDetector(
                it, SceneDetailGraphZoomAction
            )
            // Listeners and detectors are attached before the recordData observer is registered.
            // If recordData already holds a value, LiveData can deliver it as soon as the owner is
            // active.
            binding.rightChart.scaleDetector = binding.rightChart.createScaleDetector(
                it, SceneDetailMotionZoomAction
            )
        }

        // スケールXオブザーバー登録
        viewModel?.graphScaleX?.observe(viewLifecycleOwner, Observer(VehicleMarkerChartHandler(this)))

        // 車両グラフ
        viewModel?.recordData?.observe(
            viewLifecycleOwner, Observer(SceneChartUpdater(this)))

        // Every observer above is skipped when viewModel is null, so an instance outside the scene
        // detail shows no data and ignores index and scale changes.
        return binding.root
    }
}
