/*
 * Checks the rules under the lap detail without starting the main activity. The first test covers
 * the lap detail view model's lap wrap-around and its ten-second G trail. The second shows a
 * check-list dialog and a lap picker dialog in a bare FragmentActivity. The third covers the
 * marker chart's zoom clamp and how ChartGestureHandler limits a drag. Each test builds its own
 * model, activity or chart from MyApplication.instance.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chart2.ChartGestureHandler
import app.dialog.CheckListDialog
import app.dialog.LapPickerDialog
import app.lap.model.LapScoreData
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.custom.VehicleMarkerChartView
import com.dalbetec.hondalogr_ext.enum_class.VehicleDataType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel
import com.github.mikephil.charting.listener.ChartTouchListener
import e.h.a.o.model.LapDetailPage
import jp.co.honda.logr2.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the lap detail rests on: lap order and the G trail, the pages' pager order, its dialogs and the graph's zoom and drag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LapDetailRulesTest {

    @Test
    fun lapsWrapAroundAndTheGTrailKeepsTenSeconds() {
        val model = DataLogLapDetailViewModel(MyApplication.instance)
        model.laps = listOf(1L, 2L, 3L).map { LapScoreData(lapId = it) }
        // With three laps and the last one current, next wraps to the first and previous steps
        // back to the second. At the first lap, next is the second and previous wraps to the
        // third. The values compared are the laps' startStamp.
        model.currentLap.value = model.laps[2]
        assertEquals(listOf(1L, 2L), listOf(model.nextLap()!!.startStamp, model.previousLap()!!.startStamp))
        model.currentLap.value = model.laps[0]
        assertEquals(listOf(2L, 3L), listOf(model.nextLap()!!.startStamp, model.previousLap()!!.startStamp))

        // A point a second after the newest keeps the trail and drops points 10 s or more older.
        (0..10).forEach { model.addPoint(0.1 * it, 0.0, it * 1000L) }
        // Eleven points arrive at 0, 1000, …, 10 000 ms. When 10 000 arrives, the point at 0 is 10
        // s old and is dropped, which leaves the ten points 1000..10 000.
        assertEquals((1..10).map { it * 1000L }, model.recentPoints.map { it.third })
        // A longer gap, or an earlier time, starts the trail again.
        model.addPoint(0.5, 0.5, 12_000)
        // 12 000 comes 2 s after the newest point, 10 000, so the trail is reset to that point
        // alone.
        assertEquals(listOf(12_000L), model.recentPoints.map { it.third })
        model.addPoint(0.5, 0.5, 11_000)
        // 11 000 is earlier than the newest point, 12 000, so again only the new point remains.
        assertEquals(listOf(11_000L), model.recentPoints.map { it.third })

        // Pager positions are matched to the pages' order, which must run 0..n-1.
        assertEquals(LapDetailPage.values().indices.toList(), LapDetailPage.values().map { it.order }.sorted())
    }

    @Test
    fun theCheckListConfirmsOneToSixChannelsAndThePickerPassesTheLapId() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the activity before setup() creates it, so the dialogs inflate with
        // the app's theme.
        controller.get().setTheme(R.style.Theme_HondaLogRExt)
        val activity = controller.setup().get()
        var confirmed: List<VehicleDataType>? = null
        // Speed starts checked. The confirm callback stores the checked list. The last argument,
        // 6, is the limit the assertions below bear out: seven checked rows disable OK and six
        // enable it.
        val dialog = CheckListDialog.newInstance(listOf(VehicleDataType.SPEED), { _, _ -> }, { confirmed = it }, 6)
        dialog.show(activity.supportFragmentManager, null)
        // Running the main looper lets the dialog's show transaction commit, so its views exist.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val root = dialog.requireDialog().findViewById<View>(R.id.check_list_recycler).rootView
        val list = root.findViewById<RecyclerView>(R.id.check_list_recycler)
        // The list is measured and laid out by hand at 1080 × 4000, so every row gets a view
        // holder. findViewHolderForAdapterPosition returns null for rows that are not laid out,
        // and tap() would then fail on !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        fun tap(index: Int) = list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.container_item_checklist_dialog).performClick()
        val message = root.findViewById<TextView>(R.id.check_list_message)
        val ok = root.findViewById<Button>(R.id.check_list_action_button)

        tap(0) // Speed off: nothing checked
        assertEquals(listOf(activity.getString(R.string.lapDetail_006_002_1), false), listOf(message.text.toString(), ok.isEnabled))
        (0..6).forEach { tap(it) } // seven checked
        assertEquals(listOf(activity.getString(R.string.lapDetail_006_002_2), false), listOf(message.text.toString(), ok.isEnabled))
        tap(6) // six
        assertEquals(listOf("", true), listOf(message.text.toString(), ok.isEnabled))
        ok.performClick()
        // Tap 0 turned Speed off, the loop turned rows 0..6 on, and the last tap turned row 6 off.
        // That leaves rows 0..5, so the rows follow VehicleDataType order without NONE.
        assertEquals(VehicleDataType.values().filter { it != VehicleDataType.NONE }.take(6), confirmed)

        var picked: Long? = null
        // Only Lap 2 is marked selected, so the wheel opens at index 1.
        val items = listOf(LapPickerDialog.ItemData("Lap 1", 101, false), LapPickerDialog.ItemData("Lap 2", 102, true), LapPickerDialog.ItemData("Lap 3", 103, false))
        val picker = LapPickerDialog.newInstance("", { picked = it }, null, items)
        picker.show(activity.supportFragmentManager, null)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val wheel = picker.requireView().findViewById<NumberPicker>(R.id.lap_picker)
        assertEquals(1, wheel.value) // starts on the selected lap
        // Wheel value 2 is the third item, so its id, 103, reaches the callback.
        wheel.value = 2
        picker.requireView().findViewById<View>(R.id.lap_picker_select).performClick()
        assertEquals(103L, picked)
    }

    @Test
    fun theGraphZoomsBetweenOneAndTwoPointThreeAndADragStopsAtItsEdge() {
        val chart = VehicleMarkerChartView(MyApplication.instance, null)
        chart.zoomTo(1.5f)
        assertEquals(1.5f, chart.currentScaleY)
        // Outside 1..2.3 the zoom goes to 2.3.
        chart.zoomTo(0.5f)
        assertEquals(2.3f, chart.currentScaleY)

        val gestures = ChartGestureHandler(chart)
        // Sets a start position and a pending offset, then ends a DRAG gesture, so the handler's
        // limit decides the final position. At 2.3: 70 + 10 = 80 stops at 75, −80 stops at −75,
        // and 20 + 10 = 30 is within the limit.
        fun drag(from: Float, by: Float): Float {
            chart.currentPosY = from
            chart.pendingPosY = by
            gestures.onChartGestureEnd(null, ChartTouchListener.ChartGesture.DRAG)
            return chart.currentPosY
        }
        // At 2.3 the position stops at 75 either way; at 2.0 at 120.
        assertEquals(listOf(75f, -75f, 30f), listOf(drag(70f, 10f), drag(-70f, -10f), drag(20f, 10f)))
        // At 2.0: 115 + 10 = 125 stops at 120, while 90 + 10 = 100 stays as it is.
        chart.zoomTo(2.0f)
        assertEquals(listOf(120f, 100f), listOf(drag(115f, 10f), drag(90f, 10f)))
        // At 1.5 a drag goes 3 further in its own direction.
        chart.zoomTo(1.5f)
        // For example, 0 + 10 becomes 13, 0 − 10 becomes −13, and a zero drag stays at 0.
        assertEquals(listOf(13f, -13f, 0f), listOf(drag(0f, 10f), drag(0f, -10f), drag(0f, 0f)))
    }
}
