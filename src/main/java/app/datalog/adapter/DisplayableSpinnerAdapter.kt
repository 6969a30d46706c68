package app.datalog.adapter

import android.content.Context
import app.chart.core.point.Displayable

/**
 * A spinner adapter over the visible entries: each item's label is the entry's title
 * (getOffsetY, a string resource) and its count the entry's code (getOffsetX), which the
 * spinners' listeners match back to the entry.
 */
fun Array<out Displayable>.toSpinnerAdapter(context: Context): SpinnerAdapter =
    SpinnerAdapter(context, filter { it.isVisible() }.map {
        SpinnerAdapter.SpinnerItem(it.getOffsetX(), context.getString(it.getOffsetY()))
    })
