/*
 * Fragment that shows scene scores over time as a one-row grid of scenes, a range spinner and a
 * line chart. onCreateView must run before bindChartData, because it sets the lateinit activity
 * and binding that the chart code reads, and it attaches the adapter, observers and listeners,
 * each built with this fragment. bindChartData turns the view model's graph points into one data
 * set per visible scene and picks a year or a shorter time window. MultiLineAxisRenderer then
 * draws the evenly spaced, possibly two-line x-axis labels.
 */
package app.ui.callbacks

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.chart.axis.AnimatedChart
import app.chart.axis.MonthDayAxisFormatter
import app.chart.axis.MonthYearAxisFormatter
import app.chart.axis.TimeRangeChart
import chart.data.ChartDataList
import chart.data.DataEntry
import chart.data.DataSet
import app.datalog.adapter.GenericListAdapter
import app.datalog.adapter.toSpinnerAdapter
import app.model.CalendarUnit
import app.model.scene.AutoScoreScene
import app.ui.binding.TimeChartBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel
import jp.co.honda.logr2.R
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone

class AutoScoreController(val viewModel: AutoScoreViewModel) : Fragment() {

    /**
     * Android recreates fragments through a no-argument constructor, and this one supplies a new
     * view model.
     */
    constructor() : this(AutoScoreViewModel())

    lateinit var mainActivity: MainActivity
    lateinit var binding: TimeChartBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast fails if the fragment is not attached to a MainActivity; the result serves as
        // lifecycle owner and context below.
        mainActivity = activity as MainActivity

        binding = TimeChartBinding.inflate(layoutInflater)

        val adapter = GenericListAdapter(R.layout.item_auto_score_5scene, ViewHolderFactory(this))
        adapter.setItemListener(AutoScoreItemClickListener3(this))
        adapter.setItems(AutoScoreScene.values().toList())
        adapter.notifyDataSetChanged()
        val fiveView = binding.list
        fiveView.adapter = adapter
        fiveView.layoutManager = LinearLayoutManager(activity)
        fiveView.setHasFixedSize(true)

        // Set after the linear manager, this grid is the one in use; one column per scene puts
        // every scene in a single row.
        fiveView.layoutManager = GridLayoutManager(mainActivity, AutoScoreScene.values().size)

        // Each scene's loading state gets its own observer, bound to the activity's lifecycle
        // rather than the fragment view's.
        viewModel.graphLoadingMap.forEach {
            val state = it.value
            val observer = AutoScoreLiveDataObserver(AutoScoreResultHandler(this))
            state.observe(mainActivity, observer)
        }

        binding.spinner.let {
            it.adapter =
                AutoScoreViewModel.RangeType.values().toSpinnerAdapter(mainActivity.applicationContext)
            // Throws if rangeType holds no value yet, so the view model must set it before this
            // view is created.
            val selected =
                viewModel.rangeType.value!!
            it.setSelection(
                AutoScoreViewModel.RangeType.values().indexOf(selected),
                false
            )
            it.onItemSelectedListener = SpinnerSelectionListener(this)
        }
        viewModel.rangeType.observe(mainActivity, AutoScoreSceneRefresh(this))
        viewModel.graphState.observeLiveData(mainActivity)
        viewModel.graphState.setListener(LogItemViewAdapter(this))

        return binding.root
    }

    fun bindChartData(items: List<AutoScoreViewModel.GraphPoint>) {

        val context = mainActivity.applicationContext
        // Only scenes whose loading state exists and is visible are plotted, in the order given by
        // SceneItemWeightComparator.
        val sets =
            AutoScoreScene.values().filter {
                viewModel.graphLoadingMap[it]?.value?.visible == true
            }.sortedWith(SceneItemWeightComparator())
                .map {
                    // Points without a target date, or whose scene value is null or zero, are
                    // dropped, so a value of 0 yields no entry at all.
                    DataSet(
                        name = it.name,
                        items = it.let { def ->
                            items.filter { it.targetDate != null && def.selectFromViewModel(it) != null && def.selectFromViewModel(
                                it
                            ) != 0 }
                                .map {
                                    DataEntry(
                                        it.targetDate!!,
                                        def.selectFromViewModel(it)!!
                                    )
                                }
                        },
                        color = ContextCompat.getColor(context, it.colorId)
                    )
                }
        val chartData =
            ChartDataList(
                sets,
                CalendarUnit.Date
            )
        // The Y span is fixed at 0 to 100, whatever the data holds.
        val chartRange =
            AnimatedChart(
                min = 0,
                max = 100,
                chartData = null
            )

        val epocEnd = viewModel.getRangeEnd()
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
        calendar.time = epocEnd
        val epoc = calendar.timeInMillis
        // Year range: 390 days, ticks every 30, 14 labels in month-year form; any other range: 42
        // days, weekly ticks, 7 labels in month-day form.
        val timeRange =
            if (viewModel.rangeType.value == AutoScoreViewModel.RangeType.year) {
                TimeRangeChart(
                    startTime = epoc,
                    unit = CalendarUnit.Date,
                    limit = 390
                )
                    .apply {
                        granularity = 30f
                        labelCount = 14
                        axisFormatter = MonthYearAxisFormatter()
                    }
            } else {
                TimeRangeChart(
                    startTime = epoc,
                    unit = CalendarUnit.Date,
                    limit = 42
                )
                    .apply {
                        granularity = 7f
                        labelCount = 7
                        axisFormatter = MonthDayAxisFormatter()
                    }
            }

        val chart = binding.chart
        // The renderer gets labelCount - 1 as its last label index, 13 for a year range and 6
        // otherwise.
        chart.setXAxisRenderer(
            MultiLineAxisRenderer(
                chart.viewPortHandler,
                chart.xAxis,
                chart.getTransformer(YAxis.AxisDependency.LEFT),
                timeRange.labelCount - 1
            )
        )
        chart.setExtraOffsets(0F, 15F, 0F, 0F)

        chart.showLines(
            lineData = chartData,
            timeRange = timeRange,
            animated = chartRange
        )
    }

    companion object

    // Draws labels split at line breaks; from the third label on, the x position
    // advances by the spacing measured between the second and third labels.
    class MultiLineAxisRenderer(
        v: ViewPortHandler,
        x: XAxis,
        trans: Transformer,
        private val maxCount: Int
    ) :
        XAxisRenderer(v, x, trans) {
        /**
         * State kept across drawLabel calls: index counts labels in the current pass, dis holds
         * the measured spacing and prev the last x used.
         */
        private var index = 0
        private var dis = 0F
        private var prev = 0F
        override fun drawLabel(
            c: Canvas?,
            formattedLabel: String,
            x: Float,
            y: Float,
            anchor: MPPointF?,
            angleDegrees: Float
        ) {
            // The first label of each pass is pinned at x 101.5, whatever position the axis
            // computed.
            var computedX = if (index == 0) 101.5F else x
            if (index >= 1) {
                // For example, labels 1 and 2 at x 200 and 260 give dis 60, so labels 3, 4 and
                // onward are drawn at 320, 380 and so on.
                when (index) {
                    1 -> prev = x
                    2 -> {
                        dis = x - prev
                        prev = x
                    }
                    else -> {
                        computedX = dis + prev
                        prev = computedX
                    }
                }
                // Setting -1 here and incrementing at the end gives the next label index 0; this
                // relies on labels arriving in order, maxCount + 1 per pass.
                if (index == maxCount) {
                    index = -1
                }
            }

            // Exactly one line break gives two drawn lines; no break, or more than one, draws the
            // label whole.
            val split = formattedLabel.split(Regex("\n")).toTypedArray()
            val labelHeight = 15
            // The first line is raised 15 above y and the second sits one text size lower.
            if (split.size == 2) {
                Utils.drawXAxisValue(
                    c,
                    split[0],
                    computedX,
                    y - labelHeight,
                    mAxisLabelPaint,
                    anchor,
                    angleDegrees
                )
                Utils.drawXAxisValue(
                    c,
                    split[1],
                    computedX,
                    mAxisLabelPaint.textSize + y - labelHeight,
                    mAxisLabelPaint,
                    anchor,
                    angleDegrees
                )
            } else {
                // A single line lands at y - 15 + textSize / 2, midway between the two lines of
                // the two-line case.
                Utils.drawXAxisValue(
                    c,
                    formattedLabel,
                    computedX,
                    // Canvas.drawText series is positioned base lineed by default. supports that halfed texeSize
                    mAxisLabelPaint.textSize / 2 + y - labelHeight,
                    mAxisLabelPaint,
                    anchor,
                    angleDegrees
                )
            }
            index++
        }
    }
}
