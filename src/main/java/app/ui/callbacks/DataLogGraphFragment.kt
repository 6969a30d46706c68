/*
 * Shows a time chart of data-log values, with a period spinner that drives reloading. Picking a
 * period updates the view model's periodSelection, and its observer calls loadGraphData with the
 * activity-scoped reference type and the log list given at construction. Graph items and the title
 * are observed against the view lifecycle and handed to callback objects that update the chart and
 * label. The nested renderer draws two-line x-axis labels and respaces labels after the first few
 * at a fixed step.
 */
package app.ui.callbacks

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.datalog.adapter.SpinnerAdapter
import app.datalog.adapter.SpinnerAdapter.SpinnerItem
import app.lap.model.DataLogListData
import app.ui.binding.TimeChartBinding2
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogGraphViewModel
import com.dalbetec.hondalogr_ext.viewmodel.DataLogGraphViewModel.DataLogPeriod
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel

class DataLogGraphFragment : Fragment {
    companion object {
        private val INITIAL_INDEX = 0
    }

    val mainViewModel: MainViewModel by activityViewModels()
    var dataLogViewModel: DataLogGraphViewModel
    private var logList: List<DataLogListData>? = null
    var lastSelectedIndex = INITIAL_INDEX
    lateinit var mainActivity: MainActivity
    lateinit var binding: TimeChartBinding2

    /**
     * The no-argument constructor lets Android recreate the fragment; it gets a fresh view model
     * with no location list, id or log list.
     */
    constructor() : super() {
        this.dataLogViewModel = DataLogGraphViewModel()
    }

    /**
     * Writes the location list and id into the given model, turning a null id into an empty
     * string.
     */
    constructor(model: DataLogGraphViewModel, myLocationList: MyLocationData?, id: String?, logList: List<DataLogListData>?) : super() {
        this.dataLogViewModel = model
        this.dataLogViewModel.myLocationList = myLocationList
        this.dataLogViewModel.id = id ?: ""
        this.logList = logList
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainActivity = activity as MainActivity
        binding = TimeChartBinding2.inflate(layoutInflater)
        // ローカル参照の時は期間選択を非表示にする
        if (mainViewModel.referenceType == DataLogReferenceType.LOCAL) {
            // INVISIBLE keeps the spinner's layout space, so surrounding views do not shift.
            binding.graphRange.visibility = View.INVISIBLE
        } else {
            binding.graphRange.visibility = View.VISIBLE
        }

        // Items follow DataLogPeriod.values() order, so spinner positions match the indexOf lookup
        // used for the initial selection.
        binding.graphRange.adapter = SpinnerAdapter(
            mainActivity.applicationContext,
            DataLogPeriod.values().map { SpinnerItem(it.index, getString(it.labelResId)) },
        )
        // periodSelection must already hold a value here, otherwise the !! throws.
        binding.graphRange.setSelection(DataLogPeriod.values().indexOf(dataLogViewModel.periodSelection.value!!))
        binding.graphRange.onItemSelectedListener = GraphRangeSpinnerListener(this@DataLogGraphFragment)
        // LiveData also delivers the current value when the observer becomes active, so the graph
        // loads once on view creation as well as on each period change.
        dataLogViewModel.periodSelection.observe(viewLifecycleOwner, DataLogGraphObserver { _: DataLogPeriod? -> dataLogViewModel.loadGraphData(mainViewModel.referenceType, logList) })

        val graphItems = dataLogViewModel.graphItems
        // Both graph items and title are bound to viewLifecycleOwner, so updates stop when the
        // view is destroyed.
        graphItems.observeLiveData(viewLifecycleOwner)
        graphItems.setListener(DataLogChartAction(this@DataLogGraphFragment))
        dataLogViewModel.graphTitle.observe(viewLifecycleOwner, Observer(LabelTextUpdater(this@DataLogGraphFragment)))
        return binding.root
    }

    class MultiLineAxisRenderer(
        viewPortHandler: ViewPortHandler?,
        xAxis: XAxis?,
        trans: Transformer?,
        private val rangeType: DataLogPeriod
    ) : XAxisRenderer(viewPortHandler, xAxis, trans) {

         private var axisXPos: Float = 0f
         private var lineSpace: Float = 0f
         private var collisionCounter : Int = 0

        override fun drawLabel(
            c: Canvas?,
            formattedLabel: String,
            x: Float,
            y: Float,
            anchor: MPPointF?,
            angleDegrees: Float
        ) {
            // Sets the counter value that ends a respacing cycle: 13 for oneYear and threeYear, 11
            // for fiveYear. Other periods use 0, which the counter passes at once, so for them it
            // never resets.
            val logRec = when (rangeType) {
                DataLogPeriod.oneYear, DataLogPeriod.threeYear -> 13
                DataLogPeriod.fiveYear -> 11
                else -> 0
            }

            // 3本目以降のラベルは1本目と2本目の間隔で等間隔に並べる
            var posX = x
            // Counter 0 draws at its own x. Counter 1 records x, and counter 2 sets lineSpace to
            // the gap. Later counters add that gap and ignore the x passed in. With x at 100 and
            // 150 for counters 1 and 2, counters 3 and 4 draw at 200 and 250.
            if (collisionCounter >= 1) {
                when (collisionCounter) {
                    1 -> {
                        axisXPos = posX
                    }
                    2 -> {
                        lineSpace = posX - axisXPos
                        axisXPos = posX
                    }
                    else -> {
                        axisXPos += lineSpace
                        posX = axisXPos
                    }
                }
                // Setting -1 lets the increment below bring the counter to 0, so a oneYear cycle
                // spans 14 calls, 0 through 13. The state lives in the renderer and carries over
                // between draw passes.
                if (collisionCounter == logRec) {
                    collisionCounter = -1
                }
            }

            // ラベルは改行で分けて2行で描画する
            val line = formattedLabel.split("\n".toRegex()).toTypedArray()
            // The first line is drawn 15 units above y, and the second one label text size below
            // it.
            Utils.drawXAxisValue(c, line[0], posX, y-15, mAxisLabelPaint, anchor, angleDegrees)
            Utils.drawXAxisValue(c, line[1], posX, mAxisLabelPaint.textSize + y - 15, mAxisLabelPaint, anchor, angleDegrees)
            collisionCounter++
        }
    }
}
