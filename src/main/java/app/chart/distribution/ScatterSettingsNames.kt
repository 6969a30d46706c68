package app.chart.distribution

import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.formatter.ValueFormatter

/* The names the distribution chart reads the scatter settings under. */

/** Whether the style is drawn. */
val ScatterSettings.BaseStyle.isEnable: Boolean get() = visible

/** The value labels' formatter; null draws no values. */
val ScatterSettings.ValueLabelStyle.axisDependency: ValueFormatter? get() = formatter

/** The marker shape of a scatter set. */
val ScatterSettings.scatterShape: ScatterChart.ScatterShape? get() = shape
