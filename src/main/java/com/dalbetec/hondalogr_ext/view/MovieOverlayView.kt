/*
 * Shows a data overlay for a driving video: a layout with location, date, lap texts,
 * brake/speed/accel/steering meters, a G meter, four tire friction views and a heat map with a car
 * marker. setting() must run first, because it inflates the chosen OverlayLayout into this view,
 * binds every view field and hooks the layout callbacks that size texts and meter arcs.
 * applyVisibility() turns items and their containers on or off. updateOverlay() and
 * updateCurrentPoint() then push each sample's values, and updateOverlay() writes only into views
 * that are visible.
 */
package com.dalbetec.hondalogr_ext.view

import timber.log.Timber
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible

import app.data.prefs.LapItem
import app.data.prefs.PrefsSnapshot
import app.lap.model.OutputData
import app.model.OverlayLayout
import app.model.OverlayLogData
import app.analytics.DateUtils

import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.enum_class.MovieLogDisplayMode
import com.dalbetec.hondalogr_ext.enum_class.VehicleDataType

import jp.co.honda.logr2.R

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 動画出力用オーバーレイView
 */
class MovieOverlayView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Bound by setting() from the inflated layout; reading any of these before setting() has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var movieImageView: ImageView
    lateinit var logoImageView: ImageView
    lateinit var locationLayout: LinearLayout
    lateinit var locationTitleTextView: TextView
    lateinit var locationTextView: TextView
    lateinit var locationSpace: Space
    lateinit var dateTitleTextView: TextView
    lateinit var dateTextView: TextView
    lateinit var lapLayout: LinearLayout
    lateinit var lapLayoutChild: LinearLayout
    lateinit var lapTextView: TextView
    lateinit var lapCurrentTextView: TextView
    lateinit var lapNumTextView: TextView
    lateinit var lapTimeTitleTextView: TextView
    lateinit var lapTimeTextView: TextView
    lateinit var lapScoreTitleTextView: TextView
    lateinit var lapScoreTextView: TextView
    lateinit var currentLapLayout: LinearLayout
    lateinit var lapTimeCurrentTitleTextView: TextView
    lateinit var lapTimeCurrentTextView: TextView
    lateinit var carDataLayout: ConstraintLayout
    lateinit var breakMeterView: BreakMeterView
    lateinit var speedMeterView: SpeedMeterView
    lateinit var accelMeterView: AccelMeterView
    lateinit var steeringMeterView: SteeringMeterView

    lateinit var gTireLayout: ConstraintLayout
    lateinit var gMeterView: GMeterView
    lateinit var tireFrictionFLView: TireFrictionView
    lateinit var tireFrictionRLView: TireFrictionView
    lateinit var tireFrictionFRView: TireFrictionView
    lateinit var tireFrictionRRView: TireFrictionView
    lateinit var tireFrictionFLText: TextView
    lateinit var tireFrictionRLText: TextView
    lateinit var tireFrictionFRText: TextView
    lateinit var tireFrictionRRText: TextView

    lateinit var customHeatMap: CustomHeatMap

    /**
     * Found only when the layout type is NORMAL and left null for other layouts, which is why the
     * methods below reach them through ?. or !!.
     */
    var syncCorrectLayout: LinearLayout? = null
    var syncTitleTextView: TextView? = null
    var syncValueTextView: TextView? = null
    var syncUnitTextView: TextView? = null
    var syncChangeButton: Button? = null

    lateinit var layoutType: OverlayLayout

    /**
     * Meter height in pixels at which an arc keeps its drawn stroke; scaleMeterArcs divides each
     * meter's height by it, so a 360 px meter gets scale 2.0 and a 90 px one 0.5.
     */
    private val referenceHeight = 180

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 背景の色設定
     */
    fun applyBackgroundTint(mode: MovieLogDisplayMode) {
        // The car data panel takes the mode's car color, while the location, lap and sync panels
        // all take otherColorId; the sync panel exists only for NORMAL, hence the ?. on it.
        carDataLayout.backgroundTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                mode.carColorId, null
            )
        )
        locationLayout.backgroundTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                mode.otherColorId, null
            )
        )
        lapLayout.backgroundTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                mode.otherColorId, null
            )
        )
        syncCorrectLayout?.backgroundTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                mode.otherColorId, null
            )
        )
    }

    /**
     * ヒートマップのデータ設定
     */
    fun setHeatMapDataLog(list: List<LapItem>) {
        // Hands the samples to the heat map and then shows it, so a caller does not need a
        // separate setHeatMapVisible(true).
        customHeatMap.setupData(list)
        setHeatMapVisible(true)
    }

    fun setHeatMapVisible(isVisible: Boolean) {
        // Hidden as INVISIBLE rather than GONE, so the heat map keeps its place in the layout
        // while off.
        customHeatMap.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    /**
     * オーバーレイの設定
     */
    fun setting(layoutType: OverlayLayout) {
        this.layoutType = layoutType

        // Inflating with this as root attaches the layout's children to this view and returns
        // this, so the cast to ConstraintLayout holds and every lookup below searches this view's
        // own children.
        val root = LayoutInflater.from(context).inflate(layoutType.layoutId, this) as ConstraintLayout
        movieImageView = root.findViewById(R.id.movie_image)
        logoImageView = root.findViewById(R.id.logo_image)
        locationLayout = root.findViewById(R.id.location_layout)
        locationTitleTextView = root.findViewById(R.id.location_title)
        locationTextView = root.findViewById(R.id.location_text)
        locationSpace = root.findViewById(R.id.location_space)
        dateTitleTextView = root.findViewById(R.id.date_title)
        dateTextView = root.findViewById(R.id.date_text)
        lapLayout = root.findViewById(R.id.lap_layout)
        lapLayoutChild = root.findViewById(R.id.lap_layout_child)
        lapTextView = root.findViewById(R.id.lap_text)
        lapCurrentTextView = root.findViewById(R.id.lap_current_text)
        lapNumTextView = root.findViewById(R.id.lap_num_text)
        lapTimeTitleTextView = root.findViewById(R.id.lap_time_title)
        lapTimeTextView = root.findViewById(R.id.lap_time_text)
        lapScoreTitleTextView = root.findViewById(R.id.lap_score_title)
        lapScoreTextView = root.findViewById(R.id.lap_score_text)
        currentLapLayout = root.findViewById(R.id.current_lap_layout)
        lapTimeCurrentTitleTextView = root.findViewById(R.id.lap_time_current_title)
        lapTimeCurrentTextView = root.findViewById(R.id.lap_time_current_text)
        carDataLayout = root.findViewById(R.id.car_data_layout)
        breakMeterView = root.findViewById(R.id.break_meter_view)
        speedMeterView = root.findViewById(R.id.speed_meter_view)
        accelMeterView = root.findViewById(R.id.accel_meter_view)
        steeringMeterView = root.findViewById(R.id.steering_meter_view)
        gTireLayout = root.findViewById(R.id.g_tire_layout)
        gMeterView = root.findViewById(R.id.g_meter_view)
        tireFrictionFLView = root.findViewById(R.id.tire_friction_front_left_view)
        tireFrictionRLView = root.findViewById(R.id.tire_friction_rear_left_view)
        tireFrictionFRView = root.findViewById(R.id.tire_friction_front_right_view)
        tireFrictionRRView = root.findViewById(R.id.tire_friction_rear_right_view)
        tireFrictionFLText = root.findViewById(R.id.tire_friction_front_left_text)
        tireFrictionRLText = root.findViewById(R.id.tire_friction_rear_left_text)
        tireFrictionFRText = root.findViewById(R.id.tire_friction_front_right_text)
        tireFrictionRRText = root.findViewById(R.id.tire_friction_rear_right_text)
        customHeatMap = root.findViewById(R.id.customView)
        // Draws the heat map above its siblings; in a ViewGroup this also moves it to the end of
        // the child order.
        customHeatMap.bringToFront()

        // Only the NORMAL layout gets the sync views, the steering reset, today's date and the
        // sync padding; under other layouts setSyncValue and setSyncCorrectVisible hit null
        // through !!.
        if (layoutType == OverlayLayout.NORMAL) {
            syncCorrectLayout = root.findViewById(R.id.sync_correct_layout)
            syncTitleTextView = root.findViewById(R.id.sync_title_text)
            syncValueTextView = root.findViewById(R.id.sync_value_text)
            syncUnitTextView = root.findViewById(R.id.sync_unit_text)
            syncChangeButton = root.findViewById(R.id.sync_change_button)

            // ステアリングのマイナス側メーターを初期化
            steeringMeterView.binding.meter1.value = 0
            // Zeroes the left half of the steering gauge so it is drawn empty until updateOverlay
            // supplies a steering sample.
            steeringMeterView.binding.meter1.invalidate()

            // Today's date as year/month/day with unpadded month and day, the same pattern
            // updateOverlay uses later for the sample date.
            val date =
                DateUtils.formatMillisDefault(DateUtils.currentTimeUnits(), "yyyy/M/d")
            dateTextView.text = date

            // 5 dp converted to pixels; at density 2.0 this is 10 px, and toInt() drops any
            // fraction, so 2.625 gives 13 px.
            val paddingPx = MyApplication.instance.resources.displayMetrics.density * 5
            val padingAny = paddingPx.toInt()
            syncCorrectLayout?.setPadding(padingAny, padingAny, padingAny, padingAny)
        }

        // The brake meter picks its image from the layout type.
        breakMeterView.setImage(layoutType)
        // Once the overlay has its size, the texts and the meters' arcs take it.
        doOnLayout { shrinkTextSizes() }
        // The first layout is skipped because the old height is zero (that case is covered by
        // doOnLayout); later the arcs are rescaled only when width or height changes, so a pure
        // move keeps the old stroke scale.
        addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (oldBottom != oldTop && (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)) scaleMeterArcs()
        }
    }

    /**
     * 走行軌跡の座標更新
     */
    fun updateCurrentPoint(currentRecord: LapItem?, angle: Float?) {
        // A null record leaves the car marker where it was.
        currentRecord?.let {
            // 緯度経度を描画座標に変換する
            val longitude = currentRecord.longitude
            val latitude = currentRecord.latitude
            // toScreenX takes both longitude and latitude while toScreenY takes only latitude; the
            // pair becomes the marker's position in the heat map's drawing space.
            val x = customHeatMap.binding.raceLap.toScreenX(longitude, latitude)
            val y = customHeatMap.binding.raceLap.toScreenY(latitude)
            val point = PointF(x, y)
            val positionCarView = customHeatMap.binding.positionCar
            positionCarView.position = point
            // The angle is passed as given, null included, and invalidate() makes the marker
            // redraw at the new spot.
            positionCarView.rotation = angle
            positionCarView.invalidate()
        }
    }

    /**
     * @brief	同期・オーバーレイの更新
     */
    fun updateOverlay(
        date: Date,
        lapCount: Int,
        lap: PrefsSnapshot?,
        currentRecord: LapItem?,
        outputData: OutputData?
    ) {
        // Formats the sample's date with a new formatter on each call, using the default locale.
        val dateText = SimpleDateFormat("yyyy/M/d").format(date)
        val lapCurrentText =
            context.getString(R.string.movie_overlay_lap_current, lap?.heading ?: 0)
        val lapNumTText = context.getString(R.string.movie_overlay_lap_num, lapCount)
        val lapScoreText =
            context.getString(R.string.movie_overlay_lap_score, lap?.altitude ?: 0)
        // lap.size is split as milliseconds: 83456 gives 83 s and (456)/10 = 45 hundredths, so 1
        // minute 23 seconds and the text "01:23.45"; with no lap the text is "00:00.00".
        val lapTimeText = if (lap != null) {
            val lapTime = lap.size!! / 1000
            val lapTimeMilliseconds: Int = (lap.size!! % 1000) / 10
            val minutes = lapTime / 60
            val secondsLeft = lapTime % 60
            context.getString(
                R.string.movie_overlay_lap_time,
                "${minutes.toString().padStart(2, '0')}:${
                    secondsLeft.toString().padStart(2, '0')
                }.${lapTimeMilliseconds.toString().padStart(2, '0')}"
            )
        } else {
            context.getString(R.string.movie_overlay_lap_time, "00:00.00")
        }
        // Elapsed time is the record's date minus the lap's baseStamp. Each part is clamped at 0,
        // so a sample 500 ms before the base gives 0 s and -500 % 1000 / 10 = -50 hundredths,
        // which becomes 0, and the text shows "00:00.00".
        val lapTimeCurrentText = if(lap != null && currentRecord != null) {
            val lapCurrentTime : Long = currentRecord.date - lap.baseStamp!!
            val seconds = maxOf((lapCurrentTime / 1000),0)
            val minutes = maxOf((seconds / 60),0)
            val secondsLeft = maxOf((seconds % 60),0)
            val milliSeconds = maxOf((lapCurrentTime % 1000 / 10),0)
            context.getString(
                R.string.movie_overlay_lap_time_current,
            "${minutes.toString().padStart(2, '0')}:${
                secondsLeft.toString().padStart(2, '0')}.${
                    milliSeconds.toString().padStart(2, '0')
                }")
        } else {
            context.getString(R.string.movie_overlay_lap_time_current, "00:00.00")
        }

        // Hidden views are skipped and keep whatever text they last had, so re-showing one shows
        // stale text until the next update.
        if (dateTextView.visibility == VISIBLE) {
            dateTextView.text = dateText
        }
        // Both the current-lap and lap-count texts are gated on lapTextView's visibility rather
        // than on their own.
        if (lapTextView.visibility == VISIBLE) {
            lapCurrentTextView.text = lapCurrentText
        }
        if (lapTextView.visibility == VISIBLE) {
            lapNumTextView.text = lapNumTText
        }
        if (lapScoreTextView.visibility == VISIBLE) {
            lapScoreTextView.text = lapScoreText
        }
        if (lapTimeTextView.visibility == VISIBLE) {
            lapTimeTextView.text = lapTimeText
        }
        if (lapTimeCurrentTextView.visibility == VISIBLE) {
            lapTimeCurrentTextView.text = lapTimeCurrentText
        }

        // breakの値の更新
        if (breakMeterView.visibility == VISIBLE) {
            // Brake values above the drawer's maxValue are capped at maxValue and negative ones
            // drawn as 0; with maxValue 100, a reading of 130 draws 100 and -5 draws 0.
            val outputValue = currentRecord?.brakePressure ?: 0
            val value = if (outputValue <= breakMeterView.binding.meterDrawer.maxValue) {
                // 負の値は0として扱う
                maxOf(outputValue, 0)
            } else {
                breakMeterView.binding.meterDrawer.maxValue
            }
            breakMeterView.binding.meterDrawer.value = value!!
            breakMeterView.binding.meterDrawer.invalidate()
            // The number under the gauge uses the raw reading, not the clamped one, so it can show
            // 130 while the arc stops at the maximum.
            breakMeterView.binding.secondaryText.text =
                breakMeterView.valueFormatter.format3(outputValue.toFloat())
        }

        if (speedMeterView.visibility == VISIBLE) {
            // Speed is truncated to Int and clamped to 0..maxValue for the arc; with maxValue 300,
            // a speed of 312.7 draws 300.
            val inputValue = currentRecord?.speed?.toInt() ?: 0
            val value = if (inputValue > speedMeterView.binding.meterDrawer.maxValue) {
                speedMeterView.binding.meterDrawer.maxValue
            } else if (inputValue < 0) {
                0
            } else {
                inputValue
            }
            speedMeterView.binding.meterDrawer.value = value
            speedMeterView.binding.meterDrawer.invalidate()
            // The digits show the unclamped truncated speed, so they may exceed the arc's maximum
            // or be negative.
            val speedText = currentRecord?.speed?.toInt() ?: 0
            speedMeterView.binding.value1.text = speedText.toString()
            val gearPosition = currentRecord?.gearPosition ?: 0
            // The gear number is rendered through the manual-gear series formatter of
            // VehicleDataType into the meter's title.
            speedMeterView.binding.title.text =
                VehicleDataType.GEAR_POSITION_MT.createSeries().format3(gearPosition.toFloat())
        }

        if (accelMeterView.visibility == VISIBLE) {
            // Accelerator position is clamped to 0..maxValue, and unlike brake and speed the title
            // shows the clamped value.
            val inputValue = currentRecord?.accelPedalPosition ?: 0
            val value = if (inputValue > accelMeterView.binding.meterDrawer.maxValue) {
                accelMeterView.binding.meterDrawer.maxValue
            } else if (inputValue < 0) {
                0
            } else {
                inputValue
            }
            accelMeterView.binding.meterDrawer.value = value
            accelMeterView.binding.meterDrawer.invalidate()
            accelMeterView.binding.title.text = value.toString()
        }

        if (steeringMeterView.visibility == VISIBLE) {
            // Steering is clamped to -max..max of meter2; for example, with max 90 a reading of
            // -120 becomes -90.
            val inputValue = currentRecord?.steeringAngle ?: 0
            val steeringValue = maxOf(-(steeringMeterView.binding.meter2.maxValue), inputValue)
            val value = if (steeringValue > steeringMeterView.binding.meter2.maxValue) {
                steeringMeterView.binding.meter2.maxValue
            } else {
                maxOf(-(steeringMeterView.binding.meter2.maxValue), steeringValue)
            }
            // Right turns fill meter2 and left turns fill meter1, each with the magnitude times 4,
            // and the other half is zeroed. For example, -30 gives meter1 = 120 and meter2 = 0;
            // zero clears both.
            if (value > 0) {
                steeringMeterView.binding.meter2.value = value * 4
                steeringMeterView.binding.meter2.invalidate()
                steeringMeterView.binding.meter1.value = 0
                steeringMeterView.binding.meter1.invalidate()
            } else if (value < 0) {
                steeringMeterView.binding.meter1.value = -value * 4
                steeringMeterView.binding.meter1.invalidate()
                steeringMeterView.binding.meter2.value = 0
                steeringMeterView.binding.meter2.invalidate()
            } else {
                steeringMeterView.binding.meter2.value = value
                steeringMeterView.binding.meter2.invalidate()
                steeringMeterView.binding.meter1.value = value
                steeringMeterView.binding.meter1.invalidate()
            }
            // 表示は絶対値
            steeringMeterView.binding.title.text =
                (if (value < 0) -value else value).toString()
        }
        // Without tire data the texts and meters above are already updated, but the tire friction
        // views keep their last drawing.
        if (outputData == null) {
            return
        }

        // The circle and edge colors are looked up once per call and shared by all four tires.
        val tireFrictionCircleColor = ResourcesCompat.getColor(
            resources,
            R.color.tire_friction_circle_color,
            null
        )
        val tireFrictionCircleEdgeColor = ResourcesCompat.getColor(
            resources,
            R.color.tire_friction_edge_color,
            null
        )
        if (tireFrictionFLView.visibility == VISIBLE) {
            // Arguments go in the order Fy, Fx, Fz and then the warning flag; the rear-left,
            // front-right and rear-right views below take the same order with their own corner's
            // fields.
            tireFrictionFLView.updateTip(
                outputData.Fy_for_Drawing_FL,
                outputData.Fx_for_Drawing_FL,
                outputData.Fz_for_Drawing_FL,
                outputData.Flag_Warning_FL,
                tireFrictionCircleColor,
                tireFrictionCircleEdgeColor
            )
        }

        if (tireFrictionRLView.visibility == VISIBLE) {
            tireFrictionRLView.updateTip(
                outputData.Fy_for_Drawing_RL,
                outputData.Fx_for_Drawing_RL,
                outputData.Fz_for_Drawing_RL,
                outputData.Flag_Warning_RL,
                tireFrictionCircleColor,
                tireFrictionCircleEdgeColor
            )
        }

        if (tireFrictionFRView.visibility == VISIBLE) {
            tireFrictionFRView.updateTip(
                outputData.Fy_for_Drawing_FR,
                outputData.Fx_for_Drawing_FR,
                outputData.Fz_for_Drawing_FR,
                outputData.Flag_Warning_FR,
                tireFrictionCircleColor,
                tireFrictionCircleEdgeColor
            )
        }

        if (tireFrictionRRView.visibility == VISIBLE) {
            tireFrictionRRView.updateTip(
                outputData.Fy_for_Drawing_RR,
                outputData.Fx_for_Drawing_RR,
                outputData.Fz_for_Drawing_RR,
                outputData.Flag_Warning_RR,
                tireFrictionCircleColor,
                tireFrictionCircleEdgeColor
            )
        }
    }

    /**
     * オーバーレイの表示、非表示を切り替える
     */
    fun applyVisibility(overlayLogDataID: OverlayLogData) {
        // 項目の並び順で切り替え対象を決める
        when (overlayLogDataID.ordinal) {
            // The mapping runs by enum ordinal, so reordering OverlayLogData changes which view
            // each entry toggles; ordinals above 13 toggle nothing, but the containers below are
            // still recomputed.
            0 -> {
                // Text rows use GONE so their neighbours close up, while meter items below use
                // INVISIBLE and keep their slots.
                locationTextView.visibility = if (overlayLogDataID.isChecked) VISIBLE else GONE
                locationTitleTextView.visibility = if (overlayLogDataID.isChecked) VISIBLE else GONE
            }

            1 -> {
                dateTextView.visibility = if (overlayLogDataID.isChecked) VISIBLE else GONE
                dateTitleTextView.visibility = if (overlayLogDataID.isChecked) VISIBLE else GONE
            }

            2 -> {
                lapLayoutChild.visibility = if (overlayLogDataID.isChecked) VISIBLE else GONE
            }

            3 -> {
                lapScoreTextView.visibility = if (overlayLogDataID.isChecked) VISIBLE else GONE
                lapScoreTitleTextView.visibility = if (overlayLogDataID.isChecked) VISIBLE else GONE
            }

            4 -> {
                lapTimeTextView.visibility = if (overlayLogDataID.isChecked) VISIBLE else GONE
                lapTimeTitleTextView.visibility = if (overlayLogDataID.isChecked) VISIBLE else GONE
            }

            5 -> {
                lapTimeCurrentTextView.visibility = if (overlayLogDataID.isChecked) VISIBLE else GONE
                lapTimeCurrentTitleTextView.visibility = if (overlayLogDataID.isChecked) VISIBLE else GONE
            }

            6 -> {
                // The speed meter's arc, title and digits are toggled separately, then
                // updateVisibility() lets the meter react to the mix of its parts.
                speedMeterView.apply {
                    binding.meterDrawer.visibility = if (overlayLogDataID.isChecked) VISIBLE else INVISIBLE
                    updateVisibility()
                }
            }

            7 -> {
                speedMeterView.apply {
                    binding.title.visibility = if (overlayLogDataID.isChecked) VISIBLE else INVISIBLE
                    updateVisibility()
                }
            }

            8 -> {
                speedMeterView.apply {
                    binding.value1.visibility = if (overlayLogDataID.isChecked) VISIBLE else INVISIBLE
                    binding.value2.visibility = if (overlayLogDataID.isChecked) VISIBLE else INVISIBLE
                    updateVisibility()
                }
            }

            9 -> {
                accelMeterView.visibility = if (overlayLogDataID.isChecked) VISIBLE else INVISIBLE
            }

            10 -> {
                breakMeterView.visibility = if (overlayLogDataID.isChecked) VISIBLE else INVISIBLE
            }

            11 -> {
                steeringMeterView.visibility = if (overlayLogDataID.isChecked) VISIBLE else INVISIBLE
            }

            12 -> {
                gMeterView.visibility = if (overlayLogDataID.isChecked) VISIBLE else INVISIBLE
            }

            13 -> {
                val tireVisibility = if (overlayLogDataID.isChecked) VISIBLE else INVISIBLE
                tireFrictionFLView.visibility = tireVisibility
                tireFrictionRLView.visibility = tireVisibility
                tireFrictionFRView.visibility = tireVisibility
                tireFrictionRRView.visibility = tireVisibility
                tireFrictionFLText.visibility = tireVisibility
                tireFrictionRLText.visibility = tireVisibility
                tireFrictionFRText.visibility = tireVisibility
                tireFrictionRRText.visibility = tireVisibility
            }

            else -> {}
        }

        // The spacer between location and date shows only when both texts are visible, so a lone
        // item carries no extra gap.
        locationSpace.visibility =
            if (locationTextView.visibility == VISIBLE && dateTextView.visibility == VISIBLE) {
                VISIBLE
            } else {
                GONE
            }
        // A container stays VISIBLE if any direct child is VISIBLE and otherwise turns INVISIBLE,
        // keeping its space; the same rule is applied to the current-lap, G/tire and car data
        // containers below.
        locationLayout.visibility = (locationLayout.children.find { it.isVisible } != null)
            .let { hasVisibleChildren ->
                if (hasVisibleChildren) VISIBLE else INVISIBLE
            }

        // The lap panel's visibility comes from three named views rather than from a scan of its
        // children.
        lapLayout.visibility = if (lapLayoutChild.visibility == VISIBLE
            || lapTimeTextView.visibility == VISIBLE
            || lapScoreTextView.visibility == VISIBLE
        ) VISIBLE else INVISIBLE

        currentLapLayout.visibility = (currentLapLayout.children.find { it.isVisible } != null)
            .let { hasVisibleChildren ->
                if (hasVisibleChildren) VISIBLE else INVISIBLE
            }

        gTireLayout.visibility = (gTireLayout.children.find { it.isVisible } != null)
            .let { hasVisibleChildren ->
                if (hasVisibleChildren) VISIBLE else INVISIBLE
            }

        carDataLayout.visibility = (carDataLayout.children.find { it.isVisible } != null)
            .let { hasVisibleChildren ->
                if (hasVisibleChildren) VISIBLE else INVISIBLE
            }
    }

    @SuppressLint("WrongConstant")
    fun shrinkTextSizes() {
        // WRAP_CONTENT lets the location text take its own width once autosizing is switched off.
        locationTextView.layoutParams = locationTextView.layoutParams.apply {
            width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }

        // The base is the location text's pixel size divided by density and truncated to a whole
        // number. For example, 60 px at density 3 gives 20, so location and date get 12, the lap
        // texts 16, the titles 10 and the current-lap texts 24, all in sp through the textSize
        // setter.
        val textSize = (locationTextView.textSize.toInt() /
                MyApplication.instance.resources.displayMetrics.density).toInt().toFloat()
        // Autosizing is switched off first; otherwise it would keep resizing and override the
        // fixed size set next.
        locationTextView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
        locationTextView.textSize = textSize * 0.6f
        dateTextView.textSize = textSize * 0.6f

        lapTextView.textSize = textSize * 0.8f
        lapNumTextView.textSize = textSize * 0.8f
        lapScoreTextView.textSize = textSize * 0.8f
        lapTimeTextView.textSize = textSize * 0.8f

        syncChangeButton?.textSize = textSize * 0.9f
        syncTitleTextView?.textSize = textSize * 0.8f
        syncValueTextView?.textSize = textSize * 0.8f
        syncUnitTextView?.textSize = textSize * 0.8f

        locationTitleTextView.textSize = textSize * 0.5f
        dateTitleTextView.textSize = textSize * 0.5f
        lapTimeTitleTextView.textSize = textSize * 0.5f
        lapScoreTitleTextView.textSize = textSize * 0.5f

        lapCurrentTextView.textSize = textSize * 1.2f
        lapTimeCurrentTextView.textSize = textSize * 1.2f
        lapTimeCurrentTitleTextView.textSize = textSize * 1

        logoImageView.layoutParams

        // Called here because this runs after the first layout, when the meter heights used for
        // scaling are known.
        scaleMeterArcs()

        val logger = Timber
        logger.d("tireFrictionFL:${tireFrictionFLText.getTextSize()}")
        logger.d("tireFrictionFR:${tireFrictionFRText.getTextSize()}")
        logger.d("tireFrictionRL:${tireFrictionRLText.getTextSize()}")
        logger.d("tireFrictionRR:${tireFrictionRRText.getTextSize()}")

        // When the front-left tire text is more than 10 px larger than the rear-left one, its
        // autosizing is dropped and it is set to the rear's pixel size over 2.6 in sp; a 52 px
        // rear text gives 20. The front-right and rear-right pair below uses the same rule.
        if (tireFrictionFLText.getTextSize() > tireFrictionRLText.getTextSize() + 10) {
            tireFrictionFLText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            tireFrictionFLText.setTextSize(tireFrictionRLText.textSize / 2.6f)
        }
        if (tireFrictionFRText.getTextSize() > tireFrictionRRText.getTextSize() + 10) {
            tireFrictionFRText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            tireFrictionFRText.setTextSize(tireFrictionRRText.textSize / 2.6f)
        }
    }

    /** Scales each meter's arc to the meter's present height; the overlay runs it again when its size changes. */
    private fun scaleMeterArcs() {
        // Each meter's stroke scales with its own height; both steering halves share one scale so
        // the two sides match.
        val breakScale = breakMeterView.height.toFloat() / referenceHeight
        breakMeterView.binding.meterDrawer.scaleStroke(breakScale)
        val speedScale = speedMeterView.height.toFloat() / referenceHeight
        speedMeterView.binding.meterDrawer.scaleStroke(speedScale)
        val accelScale = accelMeterView.height.toFloat() / referenceHeight
        accelMeterView.binding.meterDrawer.scaleStroke(accelScale)
        val steeringScale = steeringMeterView.height.toFloat() / referenceHeight
        steeringMeterView.binding.meter2.scaleStroke(steeringScale)
        steeringMeterView.binding.meter1.scaleStroke(steeringScale)
    }


    @SuppressLint("WrongConstant")
    fun enlargeTextSizes() {
        // Sizes are based on the date text's current size, not on fixed values, so the result
        // depends on what shrinkTextSizes or earlier calls left. For example, 36 px at density 3
        // gives 12, the date 16.8 sp and the current-lap time 12 * 1.6 * 1.4 = 26.88 sp.
        val textSize = (dateTextView.textSize.toInt() /
                MyApplication.instance.resources.displayMetrics.density).toInt().toFloat()
        locationTextView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
        // Lets a long location wrap over up to ten lines at the larger size.
        locationTextView.setMaxLines(10);
        locationTextView.textSize = textSize * 1.4f
        dateTextView.textSize = textSize * 1.4f

        lapTextView.textSize = textSize * 1.4f
        lapNumTextView.textSize = textSize * 1.4f
        lapScoreTextView.textSize = textSize * 1.4f
        lapTimeTextView.textSize = textSize * 1.4f

        syncChangeButton?.textSize = textSize * 0.9f * 1.4f
        syncTitleTextView?.textSize = textSize * 0.8f * 1.4f
        syncValueTextView?.textSize = textSize * 0.8f * 1.4f
        syncUnitTextView?.textSize = textSize * 0.8f * 1.4f

        locationTitleTextView.textSize = textSize * 0.6f * 1.4f
        dateTitleTextView.textSize = textSize * 0.6f * 1.4f
        lapTimeTitleTextView.textSize = textSize * 0.6f * 1.4f
        lapScoreTitleTextView.textSize = textSize * 0.6f * 1.4f

        lapCurrentTextView.textSize = textSize * 1.4f * 1.4f
        lapTimeCurrentTextView.textSize = textSize * 1.6f * 1.4f
        lapTimeCurrentTitleTextView.textSize = textSize * 1.4f

        logoImageView.layoutParams
        // 8 dp in pixels; at density 2.75 this truncates from 22.0 to 22 px, and half of it pads
        // below the location text.
        val paddingSize =
            (8 * MyApplication.instance.resources.displayMetrics.density).toInt()
        locationLayout.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        locationTextView.setPadding(0, 0, 0, paddingSize / 2)
        lapLayoutChild.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        lapTimeTitleTextView.setPadding(paddingSize, paddingSize, 0, 0)
        lapTimeTextView.setPadding(paddingSize, 0, paddingSize, paddingSize / 2)
        lapScoreTitleTextView.setPadding(paddingSize, 0, 0, 0)
        lapScoreTextView.setPadding(paddingSize, 0, 0, paddingSize)
        currentLapLayout.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)

        // The spacer between location and date is made as wide as the padding.
        locationSpace.layoutParams = locationSpace.layoutParams.apply {
            width = paddingSize
        }
    }

    fun setSyncValue(position: Float) {
        // Positive offsets get an explicit plus sign while negative ones carry their own minus, so
        // 1.5 shows "+1.50", -0.25 shows "-0.25" and 0 shows "0.00".
        val prefixText = if (position > 0) "+" else ""
        val value = "%.2f".format(position)
        // Requires the NORMAL layout, because the sync views are null otherwise.
        syncValueTextView!!.text = "$prefixText$value"
    }

    fun setSyncCorrectVisible(visible: Boolean) {
        // INVISIBLE keeps the sync panel's space, so the layout does not shift when it is toggled.
        syncCorrectLayout!!.visibility = if (visible) VISIBLE else INVISIBLE
    }

}
