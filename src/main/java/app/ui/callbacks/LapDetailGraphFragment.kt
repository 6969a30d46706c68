/*
 * Shows lap records as a line chart, one line per checked vehicle data type, with a child table
 * fragment for the values of the selected record. In onStart it re-registers observers on the view
 * model's selected index, lap records and checked data types. updateGraph builds chart data from
 * the view model's current values and then calls updateSelection, which queues a marker action on
 * graphPoster and a table binder on tablePoster; both queues post to one main-thread Handler.
 * Chart state is saved into savedGraphState when the view is destroyed and restored once in the
 * following onStart.
 */
package app.ui.callbacks

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.analytics.Analytics
import app.map.livedata.TaskQueue
import app.model.PreferenceKey
import app.location.SettingsStore
import app.screen.UiElementId
import app.ui.binding.VehicleMarkerBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.enum_class.VehicleDataType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel
import jp.co.honda.logr2.R
import kotlin.math.min

/**
 * With a null view model no chart data or table row is produced, but updateSelection still queues
 * a marker action at x 0.
 */
class LapDetailGraphFragment(val viewModel: DataLogLapDetailViewModel? = null) : Fragment() {

    companion object {
        const val ZERO_INDEX = 0
    }

    lateinit var mainActivity: MainActivity

    lateinit var binding: VehicleMarkerBinding

    /**
     * Created once per fragment instance and kept across view recreation, which is why
     * onViewCreated checks isAdded before adding it.
     */
    internal val tableFragment = LapDetailTableFragment()

    // Graph state kept from onDestroyView until the next onStart
    val savedGraphState = Bundle()

    val mainHandler = Handler(Looper.getMainLooper())
    val graphPoster = TaskQueue(mainHandler)
    val tablePoster = TaskQueue(mainHandler)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if the hosting activity is not MainActivity.
        mainActivity = activity as MainActivity

        binding = VehicleMarkerBinding.inflate(inflater)

        binding.button.setOnClickListener(LapDataSelectClickListener(this))

        viewModel?.let {
            // Gives the table a copy of the same gradient colours that updateGraph uses to colour
            // each line by its position.
            tableFragment.ids = ArrayList(viewModel.getGradientColors())
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Read back and cleared in the next onStart; binding still points at the old view here, so
        // its chart state can be captured.
        savedGraphState.putBundle("currentGraphState", binding.markerChart.currentGraphState)
    }

    override fun onStart() {
        super.onStart()

        viewModel?.run {
            // onStart can run again without the view being recreated, so old observers are removed
            // first to avoid notifying twice.
            selectedIndex.removeObservers(viewLifecycleOwner)
            selectedIndex.observe(viewLifecycleOwner, Observer(LapSelectedIndexAction(this@LapDetailGraphFragment)))

            currentLapRecords.removeObservers(viewLifecycleOwner)
            currentLapRecords.observe(viewLifecycleOwner, Observer(LapListUpdatedAction(this@LapDetailGraphFragment)))

            checkedVehicleDataTypes.removeObservers(viewLifecycleOwner)
            checkedVehicleDataTypes.observe(viewLifecycleOwner, Observer(LapDetailGraphRefreshHandler(this@LapDetailGraphFragment)))
        }

        savedGraphState.getBundle("currentGraphState")?.let { graphState ->
            binding.markerChart.setCurrentGraphState(graphState)
            // Cleared after use so a later onStart without a new destroy does not restore stale
            // state.
            savedGraphState.putBundle("currentGraphState", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val transaction = childFragmentManager.beginTransaction()
        // commit still runs when nothing was added; it is then an empty transaction.
        if (!tableFragment.isAdded) {
            transaction.add(R.id.lap_detail_table_view, tableFragment)
        }
        transaction.commit()
    }

    fun updateGraph() {
        val data = viewModel?.let { viewModel ->
            val checkedDataTypeList = viewModel.checkedVehicleDataTypes.value
            val currentRecords = viewModel.currentLapRecords.value
            // If either list is missing or empty the result is (0, empty LineData), and the size
            // check below leaves the chart as it was.
            if (checkedDataTypeList != null && currentRecords != null && checkedDataTypeList.isNotEmpty() && currentRecords.isNotEmpty()) {
                val dataSets: MutableList<ILineDataSet> =
                    ArrayList(checkedDataTypeList.size)

                for (i in checkedDataTypeList.indices) {
                    val dataType = checkedDataTypeList[i]

                    // get data from list
                    val values = dataType.toFloats(currentRecords)
                    // create list of Entry
                    val entries: MutableList<Entry> = ArrayList(values.size)

                    // Records are spaced 0.1 apart on x, so 50 records span 0.0 to 4.9;
                    // updateSelection divides by 10 to match.
                    values.forEachIndexed { index, entry ->
                        entries.add(Entry(index * 0.1f, entry))
                    }

                    // create dataset with label name
                    val dataSet = LineDataSet(entries, "${dataType}")
                    // Appearance
                    dataSet.lineWidth = 1f
                    dataSet.mode = LineDataSet.Mode.LINEAR
                    dataSet.valueTextSize = 0f
                    dataSet.setDrawCircles(false)

                    // Requires at least as many gradient colours as checked types, or this index
                    // throws.
                    dataSet.color = viewModel.getGradientColors()[i]
                    dataSets.add(dataSet)
                }
                // The record count goes with the data so the chart is only updated when there is
                // something to show.
                Pair<Int, LineData>(currentRecords.size, LineData(dataSets))
            } else {
                Pair<Int, LineData>(0, LineData())
            }
        }
        data?.let {
            if (data.first > 0) {
                binding.markerChart.showLineData(data.first, data.second)
                binding.markerChart.scaleControlId = UiElementId.LAP_DETAIL_GRAPH_ZOOM
            }
        }
        // updateSelectionを呼ぶ
        updateSelection(viewModel?.selectedIndex?.value ?: ZERO_INDEX)
    }

    /**
     * Example: with 30 records and index 45, the index is clamped to 30, the marker x becomes 3.0,
     * and since 30 is not below the size the table shows the last record.
     */
    fun updateSelection(updatedIndex: Int) {
        val currentRecords = viewModel?.currentLapRecords?.value

        // An index must not exceed the record size.
        val currentSelectedIndex = min(updatedIndex, currentRecords?.size ?: ZERO_INDEX)

        // x position of the marker line; records are plotted 0.1 apart.
        val label = currentSelectedIndex.toFloat() / 10

        // The marker action gets both the clamped x position and the unclamped index.
        graphPoster.enqueue(VehicleMarkerZoomAction(this, label, updatedIndex))

        // The !! below assumes the checked type list is set whenever records exist; a null list
        // throws here.
        currentRecords?.takeIf { it.isNotEmpty() }?.also { tableData ->
            val currentLap = if (currentSelectedIndex < tableData.size) {
                tableData[currentSelectedIndex]
            } else {
                tableData.last()
            }
            tablePoster.enqueue(
                ScoreTableBinder(
                    this,
                    currentLap,
                    viewModel!!.checkedVehicleDataTypes.value!!
                )
            )
        }
    }

    /**
     * Logs the on or off analytics source for a toggled data type; a type with no source for that
     * direction logs nothing.
     */
    object VehicleDataToggleAction : (VehicleDataType, Boolean) -> Unit {
        override fun invoke(changedType: VehicleDataType, isChecked: Boolean) {
            val source = if (isChecked) {
                changedType.lapDetailOnSource
            } else {
                changedType.lapDetailOffSource
            }
            if (source != null) {
                Analytics.logControlUse(source)
            }
        }
    }

    /**
     * 選択中のデータリストの値を更新する
     */
    class SelectedDataListAction(val fragment: LapDetailGraphFragment) : (List<VehicleDataType>) -> Unit {
        /**
         * Setting the LiveData value notifies the observer registered in onStart, and the chosen
         * list is then saved by enum name so it persists.
         */
        override fun invoke(selectedDataList: List<VehicleDataType>) {
            // ViewModelを更新。さらにSettingStoreへ保存
            fragment.viewModel?.apply {
                checkedVehicleDataTypes.value = selectedDataList
                checkedVehicleDataTypes.value?.let { list ->
                    SettingsStore().putStringList(PreferenceKey.LAP_DETAIL_VEHICLE_DATA_CHECKED_LIST,
                        list.map { it.name }
                    )
                }
            }
            // Logged even when the view model is null.
            Analytics.logControlUse(UiElementId.LAP_DETAIL_DISPLAY_DATA_CONFIRM_BUTTON)
        }

    }
}
