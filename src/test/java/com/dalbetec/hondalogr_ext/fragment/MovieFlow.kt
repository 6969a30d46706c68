package com.dalbetec.hondalogr_ext.fragment

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalbetec.hondalogr_ext.activity.MainActivity
import jp.co.honda.logr2.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Movie tab's tests: letting the main looper and real time pass, opening the list's first movie, and views' boxes (also the VS mode's G meter). */
object MovieFlow {

    /** The view's box in its window. */
    fun box(view: View): Rect =
        IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Whether no two of the boxes overlap. */
    fun apart(boxes: List<Rect>): Boolean = boxes.indices.all { i -> (i + 1 until boxes.size).none { Rect.intersects(boxes[i], boxes[it]) } }

    /** The boxes of a G meter's scale and its four values. */
    fun gMeterLabels(meter: View): List<Rect> =
        listOf(R.id.max_scale_text, R.id.x_plus_value_text, R.id.x_minus_value_text, R.id.y_plus_value_text, R.id.y_minus_value_text)
            .map { box(meter.findViewById(it)) }

    fun idle(times: Int = 10) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** The first date's header and, once opened, its first movie row (after the list's load: till then neither it nor its empty text shows). */
    fun openFirstDate(activity: MainActivity): Pair<String, View> {
        val dates = activity.findViewById<RecyclerView>(R.id.movie_date_list)
        val none = activity.findViewById<View>(R.id.movie_list_none_movie_text)
        repeat(50) { if (dates.visibility != View.VISIBLE && none.visibility != View.VISIBLE) idle() }
        idle(1)
        // Laid out here, as its rows are below, so that its first row is bound to the list now shown.
        dates.measure(0, 0)
        dates.layout(0, 0, 1000, 1000)
        val date = dates.getChildAt(0)
        date.findViewById<View>(R.id.movie_date_container).performClick()
        idle()
        val rows = date.findViewById<RecyclerView>(R.id.movie_date_recycler)
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        return date.findViewById<TextView>(R.id.movie_date_title).text.toString() to rows.getChildAt(0)
    }

    /** Opens the Movie tab and its first date: the first movie's row. */
    fun firstMovieRow(activity: MainActivity): View {
        activity.binding.movieTabLayout.performClick()
        idle()
        return openFirstDate(activity).second
    }
}
