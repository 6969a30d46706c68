/*
 * Shows two lap records, a source and a target, side by side as one line chart plus a table
 * listing the chosen vehicle data types. Data comes from an optional VsModeViewModel: onStart
 * observes the checked types, the record pair and the tab index through DataChangeObserver
 * wrappers, and onStop removes them. updateGraphs feeds the refreshes in as tasks on two TaskQueue
 * instances that share a main-looper Handler. updateGraph replaces the table's types and draws the
 * target data sets before the source ones. Each data type is styled solid, dashed or dotted by its
 * position, matching the table's line icons.
 */
package app.ui.callbacks

import app.location.SettingsStore
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.dalbetec.hondalogr_ext.activity.MainActivity
import app.analytics.Analytics
import app.ui.binding.ChartBinding
import app.ui.binding.RelativeTextBinding
import com.dalbetec.hondalogr_ext.custom.VehicleLineChart
import com.dalbetec.hondalogr_ext.enum_class.VehicleDataType
import app.data.prefs.LapItem
import app.map.livedata.TaskQueue
import app.model.PreferenceKey
import e.h.a.o.model.GraphAxis
import e.h.a.o.model.VsRole
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel
import jp.co.honda.logr2.R
import timber.log.Timber

/**
 * viewModel defaults to null, so every use below goes through safe calls; with no model the table
 * starts empty and no observers are registered.
 */
class VsDisplayFragment(
    val viewModel: VsModeViewModel? = null
)  : Fragment(){

    companion object{
        const val DEFAULT_TAB = 0

        /**
         * 指定インデックスのデータでグラフとテーブルの更新を予約する
         */
        @JvmStatic
        fun updateGraphs(fragment: VsDisplayFragment, index: Int) {
            // Points sit 0.1 apart on the x axis, as in createLineDataSets, so index 25 gives time
            // 2.5.
            val timeFrames = index.toFloat() / 10
            // Reset is true once index reaches the model's max point count; with no model the
            // bound is 0, so any non-negative index counts as reset.
            val reset = index >= (fragment.viewModel?.getMaxPointCount() ?: 0)

            fragment.graphUpdater
                .enqueue(
                    UpdateGraphTask(
                        fragment = fragment,
                        useViewTime = reset,
                        time = timeFrames
                    )
                )

            // The table task gets the raw index, not the derived time.
            fragment.tableUpdater.enqueue(
                UpdateTableTask(
                    fragment = fragment,
                    index = index
                )
            )
        }
    }

    /**
     * Assigned in onCreateView; onStart and createLineDataSets read it, so they rely on
     * onCreateView having run first.
     */
    lateinit var mainActivity: MainActivity

    // ---------- fields ----------

    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Each wrapper is built once per fragment, so onStop can remove the exact instance that
     * onStart registered.
     */
    private val viewTypesObserver = DataChangeObserver(VsModeViewTypesObserver(this))
    private val recordPairObserver = DataChangeObserver(VsModeLoadAction(this))
    private val tabIndexObserver = DataChangeObserver(VsDisplayIndexHandler(this))

    /**グラフ更新用キュー*/
    var graphUpdater = TaskQueue(uiHandler)

    /**テーブル更新用キュー*/
    var tableUpdater = TaskQueue(uiHandler)

    /**テーブルのRecyclerView用のAdapter*/
    lateinit var tableAdapter: TableAdapter
        private set

    // ----------- view ----------

    lateinit var binding: ChartBinding

    // ---------- lifecycle ----------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = activity as MainActivity

        val binding = ChartBinding.inflate(layoutInflater)

        // リスト区切り線を設定
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if the separator drawable cannot be loaded.
        val separator = ResourcesCompat.getDrawable(resources, R.drawable.shape_list_separator, null)!!
        divider.setDrawable(separator)
        binding.itemList.addItemDecoration(divider)

        // レイアウト設定
        binding.itemList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // 車両データ選択ボタンのリスナーを登録
        binding.actionButton.setOnClickListener(VsDisplayDataSelectClickListener(this))

        // fragment内の全テーブルにおいて表示される車両情報データ
        val vsflat = viewModel?.checkedVehicleDataTypes?.value ?: emptyList()

        // 表示中の車両情報データでテーブルのAdapterを生成
        tableAdapter = TableAdapter(
            parentFragment = this,
            viewTypes = vsflat
        )
        binding.itemList.adapter = tableAdapter

        // Stored only after setup; onSaveInstanceState and updateGraph read this field, so neither
        // may run before onCreateView.
        this.binding = binding
        return binding.root
    }

    /**
     * Chart state goes into the view model's savedState bundle under currentGraphState, where
     * updateGraph reads it back and clears it; nothing is saved when there is no model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel?.savedState?.apply {
            putBundle("currentGraphState", binding.markerChart.currentGraphState)
        }
    }

    override fun onStart() {
        super.onStart()
        // These observers use the activity as lifecycle owner; onStop removes them, so each start
        // adds them once.
        viewModel?.checkedVehicleDataTypes?.observe(mainActivity, viewTypesObserver)
        viewModel?.recordPair?.observe(mainActivity, recordPairObserver)
        viewModel?.tabIndex?.observe(mainActivity, tabIndexObserver)
    }

    override fun onStop() {
        super.onStop()
        // removeObserver matches by instance, which is why the observers are fields rather than
        // built in onStart.
        viewModel?.checkedVehicleDataTypes?.removeObserver(viewTypesObserver)
        viewModel?.recordPair?.removeObserver(recordPairObserver)
        viewModel?.tabIndex?.removeObserver(tabIndexObserver)
    }

    // ---------- graph ----------

    /**車両データごとにグラフ用のデータセットを生成する*/
    fun createLineDataSets(role: VsRole, viewTypes: List<VehicleDataType>, items: List<LapItem>): List<LineDataSet> {
        val dataSets = ArrayList<LineDataSet>()
        // index is the type's position in viewTypes; it picks the line style below and lines up
        // with the row icons in TableAdapter.
        viewTypes.forEachIndexed { index, type ->
            // データ点を0.1刻みで配置
            val entries = type.toFloats(items).mapIndexed { position, value ->
                Entry(position * 0.1f, value.toFloat())
            }
            // Every set of one role carries the same role label; sets are told apart by color and
            // dash pattern.
            val dataSet = LineDataSet(entries, role.toString())
            dataSet.setLineWidth(1.0f)
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
            dataSet.setValueTextSize(0.0f)
            // Color comes from the role, so all source lines share one color and all target lines
            // another.
            dataSet.setColor(ResourcesCompat.getColor(mainActivity.resources, role.colorId, null))
            dataSet.setVisible(dataSet.isVisible)
            dataSet.setDrawCircles(false)
            // 2番目は破線、3番目は点線で描画
            when (index) {
                // Long dashes of 15 on, 15 off; types at index 3 or later keep the solid line.
                1 -> dataSet.enableDashedLine(15.0f, 15.0f, 15.0f)
                // Short dashes of 5 on, 5 off, shown as the dotted style.
                2 -> dataSet.enableDashedLine(5.0f, 5.0f, 0.0f)
            }
            dataSets.add(dataSet)
        }
        return dataSets
    }

    /**テーブルとグラフを表示データで更新する*/
    fun updateGraph(viewTypes: List<VehicleDataType>, source: List<LapItem>, target: List<LapItem>) {
        // Replacing the table's types first calls notifyDataSetChanged, so rows rebind to the new
        // list.
        tableAdapter.updateViewTypes(viewTypes)

        val dataSets = ArrayList<ILineDataSet>()
        // Target sets are added before source sets, so in the combined data the first
        // viewTypes.size sets belong to the target.
        dataSets.addAll(createLineDataSets(VsRole.TARGET, viewTypes, target))
        dataSets.addAll(createLineDataSets(VsRole.SOURCE, viewTypes, source))
        val lineData = LineData(dataSets)

        // Chart length is the longer record, e.g. source 120 and target 95 points give 120.
        val size = if (source.size > target.size) source.size else target.size
        Timber.d("graph size = $size(source:${source.size}, target:${target.size})")

        // Any axis value other than TIME, null included, selects Position mode.
        val mode = if (viewModel?.axisType?.value == GraphAxis.TIME) {
            VehicleLineChart.ChartMode.Time
        } else {
            VehicleLineChart.ChartMode.Position
        }
        binding.markerChart.vehicleLineChart.showData(size, lineData, mode)
        binding.markerChart.scaleControlId = UiElementId.VS_GRAPH_ZOOM

        // 保存されたグラフ状態があれば一度だけ復元する
        if (viewModel?.savedState?.getBundle("currentGraphState") != null) {
            viewModel?.savedState?.getBundle("currentGraphState")?.let {
                binding.markerChart.setCurrentGraphState(it)
            }
            // Writing null under the key makes the check above fail on later updates, so the saved
            // zoom is not reapplied.
            viewModel?.savedState?.putBundle("currentGraphState", null)
        }
    }

    // ---------- observers ----------

    /**チェックされた車両データ変更リスナ*/
    object VsDisplayOption : (VehicleDataType, Boolean) -> Unit {
        override fun invoke(type: VehicleDataType, isChecked: Boolean) {
            (if (isChecked) type.vsOnSource else type.vsOffSource)?.let { Analytics.logControlUse(it) }
        }
    }

    /**車両データ選択画面確定ボタンのリスナ*/
    class VsDisplayDataSelectCallback(private val fragment: VsDisplayFragment): (List<VehicleDataType>) -> Unit {
        override fun invoke(selected: List<VehicleDataType>) {
            // Setting the value notifies viewTypesObserver while it is registered, i.e. between
            // onStart and onStop.
            fragment.viewModel?.checkedVehicleDataTypes?.value = selected
            fragment.viewModel?.run {
                // The list is read back from the LiveData and saved as enum names under
                // VS_VEHICLE_DATA_CHECKED_LIST.
                checkedVehicleDataTypes?.value?.let {
                    SettingsStore().putStringList(PreferenceKey.VS_VEHICLE_DATA_CHECKED_LIST, it.map { type -> type.name })
                }
            }
            Analytics.logControlUse(controlId = UiElementId.VS_DISPLAY_DATA_CONFIRM_BUTTON)
        }
    }//車両データ選択画面確定ボタンのリスナ

    /**テーブルの更新用Adapter*/
    class TableAdapter(
        private val parentFragment: Fragment,
        viewTypes: List<VehicleDataType>,
        pair: VsModeViewModel.SourceTargetPair<LapItem>? = null
    ) : RecyclerView.Adapter<TableAdapter.TableViewHolder>() {

        /**
         * Joins two strings with one space, e.g. "Speed" and "km/h" give "Speed km/h".
         */
        fun formatLabel(first: String, second: String) = "%s %s".format(first, second)

        inner class TableViewHolder(val binding: RelativeTextBinding) : RecyclerView.ViewHolder(binding.root) {
            // Holds the observer registered for this holder, so a rebind can remove it before
            // adding a new one.
            var observer: Observer<in VsModeViewModel.SourceTargetPair<LapItem>>? = null
        }

        /**
         * One LiveData shared by all rows; each bound row observes it through a binder for its own
         * data type.
         */
        val itemLiveData = MutableLiveData<VsModeViewModel.SourceTargetPair<LapItem>>()

        // 表示する車両データ
        private val viewTypes: MutableList<VehicleDataType>

        // リストの初期値を設定
        init {
            // The caller's list is copied into a private mutable list, so updateViewTypes can
            // clear and refill it without touching the caller's list.
            this.viewTypes = mutableListOf<VehicleDataType>().also {
                it.addAll(viewTypes)
            }
        }

        /**表示する車両データを差し替えて再描画する*/
        fun updateViewTypes(viewTypes: List<VehicleDataType>) {
            this.viewTypes.clear()
            this.viewTypes.addAll(viewTypes)
            // Rebinds every row, which also swaps each row's observer.
            notifyDataSetChanged()
        }

        // ---------- override ----------

        override fun getItemCount(): Int {
            return this.viewTypes.size
        }

        override fun onBindViewHolder(holder: TableViewHolder, position: Int) {
            // Row position equals the index in viewTypes, so row i describes chart data set i of
            // each role.
            val viewType = this.viewTypes[position]
            val binding = holder.binding
            binding.titleText.text = parentFragment.getString(viewType.labelRes)

            // Positions 0, 1 and 2 show solid, dash and dot icons, matching the chart styles;
            // later rows show solid, as their lines are solid.
            when(position){
                0 -> binding.image.setImageResource(R.drawable.vs_mode_solid_line_style)
                1 -> binding.image.setImageResource(R.drawable.vs_mode_dash_line_style)
                2 -> binding.image.setImageResource(R.drawable.vs_mode_dot_line_style)
                else -> binding.image.setImageResource(R.drawable.vs_mode_solid_line_style)
            }

            // A recycled holder still carries its previous observer; removing it first keeps one
            // observer per holder on itemLiveData.
            holder.observer?.let { itemLiveData.removeObserver(it) }
            val observer = DataChangeObserver(VsModeTypeTextBinder(
                viewType,
                binding,
                this
            ))
            holder.observer = observer
            // Observers end with the fragment's view lifecycle; viewLifecycleOwner throws
            // IllegalStateException when the fragment has no view.
            itemLiveData.observe(parentFragment.viewLifecycleOwner, observer)

        }

        // View
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
            // Inflated without a parent view, unlike the usual pattern of passing parent with
            // attachToRoot false.
            val binding = RelativeTextBinding.inflate(LayoutInflater.from(parent.context))

            return TableViewHolder(binding)
        }
    }


}
