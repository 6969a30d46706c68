package app.ui.callbacks

import app.lap.model.OutputData
import com.dalbetec.hondalogr_ext.view.GMeterView
import com.dalbetec.hondalogr_ext.view.TireFrictionView

/*
 * The names the scene detail's panels and callbacks use for classes and members that the project
 * has under other names.
 */

/** The scene detail's G-meter page (G ball, four tyre circles and the 3-D car). */
typealias AutoScoreSceneDetailGMeterFragment = AutoScoreSceneDetailFragment2
typealias SceneDetailGMeterFragment = AutoScoreSceneDetailFragment2

/** The scene detail's graph page. */
typealias AutoScoreSceneGraphFragment = AutoScoreSceneDetailGraphFragment
typealias CompanionFragment = AutoScoreSceneDetailGraphFragment

/** The zoom button of the motion graph. */
typealias AutoScoreMotionZoomAction = AutoScoreZoomAction2

/** The rear-left tyre circle's update (front-left forces). */
typealias SceneDetailSyncAction = GMeterUpdate

fun GMeterView.setOnReadyToDraw(action: () -> Unit) { onReadyToDraw = action }
fun TireFrictionView.setOnReadyToDraw(action: () -> Unit) { onReadyToDraw = action }

/** A G point: the ball moves there. */
fun GMeterView.addBall(x: Double, y: Double, color: Int, timestamp: Long, isMixedActive: Boolean) =
    updateBall(x, y, color, timestamp, isMixedActive)
fun GMeterView.setPoint(x: Float, y: Float, color: Int, timestamp: Long, isMixedActive: Boolean) =
    updateBall(x.toDouble(), y.toDouble(), color, timestamp, isMixedActive)
fun GMeterView.redraw() = invalidateBall()
fun GMeterView.reset() = clearTrajectories()

/** One tyre's forces and slip warning, drawn with the circle's colours. */
fun TireFrictionView.update(fy: Double, fx: Double, fz: Double, warning: Int, circleColor: Int, edgeColor: Int) =
    updateTip(fy, fx, fz, warning, circleColor, edgeColor)
fun TireFrictionView.setTireState(fy: Double, fx: Double, fz: Double, warning: Int, circleColor: Int, edgeColor: Int) =
    updateTip(fy, fx, fz, warning, circleColor, edgeColor)
fun TireFrictionView.setTireForces(fy: Double, fx: Double, fz: Double, warning: Int, circleColor: Int, edgeColor: Int) =
    updateTip(fy, fx, fz, warning, circleColor, edgeColor)
fun TireFrictionView.setForceData(fyArray: Double, fxArray: Double, fzArray: Double, flagArray: Int, dataFxMinValue: Int, dataFxMaxValue: Int) =
    updateTip(fyArray, fxArray, fzArray, flagArray, dataFxMinValue, dataFxMaxValue)

val OutputData.fxDrawingFL get() = Fx_for_Drawing_FL
val OutputData.fxDrawingFR get() = Fx_for_Drawing_FR
val OutputData.fxDrawingRL get() = Fx_for_Drawing_RL
val OutputData.fxDrawingRR get() = Fx_for_Drawing_RR
val OutputData.fyDrawingFL get() = Fy_for_Drawing_FL
val OutputData.fyDrawingFR get() = Fy_for_Drawing_FR
val OutputData.fyDrawingRL get() = Fy_for_Drawing_RL
val OutputData.fyDrawingRR get() = Fy_for_Drawing_RR
val OutputData.fzDrawingFL get() = Fz_for_Drawing_FL
val OutputData.fzDrawingFR get() = Fz_for_Drawing_FR
val OutputData.fzDrawingRL get() = Fz_for_Drawing_RL
val OutputData.fzDrawingRR get() = Fz_for_Drawing_RR
val OutputData.flagWarningFL get() = Flag_Warning_FL
val OutputData.flagWarningFR get() = Flag_Warning_FR
val OutputData.flagWarningRL get() = Flag_Warning_RL
val OutputData.flagWarningRR get() = Flag_Warning_RR
val OutputData.fyRL get() = Fy_for_Drawing_RL
val OutputData.fxRL get() = Fx_for_Drawing_RL
val OutputData.fzRL get() = Fz_for_Drawing_RL

/** The graphs' Y zoom. */
fun com.dalbetec.hondalogr_ext.custom.VehicleMarkerChartView.applyYScale(scale: Float) = zoomTo(scale)

/** The load state, under the name the scene detail reads. */
val app.map.livedata.StateHolder.state get() = getState()

/** The 3-D car back to its pose at rest. */
fun com.dalbetec.hondalogr_ext.view.VehicleModelView.reset() = resetPose()

/** A scene's number, as the scene buttons show it. */
val com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel.SceneList.SceneEntry.number get() = sceneNo

/** The Observers of the distribution page's data. */
typealias DetailNameObserver = AutoScoreSceneDetailLambdaObserver
typealias DetailScoreObserver = AutoScoreSceneDetailLambdaObserver
typealias DetailAverageObserver = AutoScoreSceneDetailLambdaObserver
typealias DetailStatusObserver = AutoScoreSceneDetailLambdaObserver

/** The distribution page's chart of the drive's scenes. */
typealias SceneDetailNameCallback = SceneDetailChartBuilder

/** An axis' label formatter. */
fun app.chart.distribution.DistributionConfig.setData(formatter: app.chart.FloatAxisFormatter) { data = formatter }

/** Draws the scenes, with the average as its own scatter set. */
fun com.dalbetec.hondalogr_ext.custom.DistributionChart.setDistributionData(
    data: app.chart.distribution.DataSetList<*>,
    xAxis: app.chart.distribution.DistributionConfig? = null,
    yAxis: app.chart.distribution.DistributionConfig? = null,
    avgDataSetList: app.chart.distribution.DataSetList<*>? = null
) = com.dalbetec.hondalogr_ext.custom.DistributionChart.setDistributionData(this, data, xAxis, yAxis, drawLine = avgDataSetList)
