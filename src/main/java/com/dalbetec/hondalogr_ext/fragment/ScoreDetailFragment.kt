/*
 * Builds a score detail screen that shows one chart card per lap chart type, either in a vertical
 * list or in a side-button pager, depending on which of the two the layout contains. When the view
 * is created, it sets up the host activity's title, tab bar and help button, and fills the
 * fragment-scoped view model with five items if it has none. Observers on the view model's
 * progress and comparedLaps redraw the title and fill both adapters. A load starts only when the
 * navigation log id differs from the view model's startTime. Each ScoreDetailHolder resets its
 * card and moves its LiveData observers to the item it is bound to.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datalog.adapter.GenericListAdapter
import app.datalog.adapter.LoopingListAdapter
import app.ui.binding.PagerListBinding
import app.chart.ItemBinder
import app.chart.ItemViewHolder
import app.map.livedata.ListStateHolder
import e.h.a.o.model.LapChartType
import app.screen.ScreenId
import app.screen.UiElementId
import app.datalog.repository.DataLogRepository2
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.ScoreDetailDescriptionBinder
import app.ui.callbacks.ScoreDetailFragmentArgs
import app.ui.callbacks.ScoreDetailLapAction
import app.ui.callbacks.ScoreDetailTextBinder
import app.ui.callbacks.ScoreDetailTextUpdater
import app.ui.callbacks.ScoreDistributionBinder
import app.ui.callbacks.ScoreTextObserver
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.viewmodel.jobs.LapComparatorViewModel
import app.viewmodel.jobs.readScoreDetail
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.custom.DistributionChart
import com.dalbetec.hondalogr_ext.view.CustomPagerView
import app.map.location.CoroutineUtils
import jp.co.honda.logr2.R
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * スコア詳細画面
 */

class ScoreDetailFragment : ActivityHostedFragment() {

    companion object {
        @JvmField
        val initialIndex = 0
    }

    /**
     * These three are assigned in onCreateView; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainActivity : MainActivity
    lateinit var binding : PagerListBinding
    lateinit var listAdapter : GenericListAdapter<LapComparatorViewModel.ComparatorItem,ScoreDetailHolder>

    override fun createViewModel(): ScreenId = ScreenId.SCORE_DETAIL
    /**
     * The view model is scoped to the fragment, not its view, so its items and startTime survive
     * view recreation; the checks at the seeding step and before loading rely on this.
     */
    val viewModel : LapComparatorViewModel by viewModels()
    val args : ScoreDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View?{
        // This throws ClassCastException if the host activity is not MainActivity.
        mainActivity = activity as MainActivity

        // The title starts empty until the progress observer replaces it. The back action logs the
        // LAP_DETAIL screen start before it navigates up.
        mainActivity.showNavigationTitle("",true, {
            Analytics.logScreenStart(ScreenId.LAP_DETAIL)
            findNavController().navigateUp()
        })
        mainActivity.showTabBar()
        mainActivity.highlightDataLogTab()
        //ヘルプボタンのリスナー設定
        mainActivity.showBackButton(true, {
            /*
            * ヘルプボタンを押した時の処理
            * */
            // タップログ送信
            Analytics.logScreenStart(ScreenId.SETTING_COMMENTARY)
            // ヘルプ画面へ遷移
            findNavController().navigate(CoroutineUtils.actionGlobalToCommentary(HelpUrls.getSection3Url()).also{ it.page = 1})
        })

        // アダプターの準備
        val lRead = viewModel
        lRead.apply {

            val appContext = mainActivity.applicationContext
            // Items are seeded only when the list is empty, so a recreated view keeps the items,
            // and their loaded data, from the previous view. The loop reads types[0] to types[4],
            // so LapChartType must have at least five values.
            if(comparedLaps.getItems().size <= 0) {
                val types = LapChartType.values()
                val size = 5
                comparedLaps.setItems(ArrayList<LapComparatorViewModel.ComparatorItem>(size).apply{
                    for(i in 0 until size){
                        add(LapComparatorViewModel.ComparatorItem(types.get(i),appContext))
                    }
                })
            }

            // A new repository replaces the previous one each time the view is created.
            repository = DataLogRepository2(appContext)
        }

        // Holders observe their items with this view's lifecycle, so they stop when it is destroyed.
        val viewOwner = viewLifecycleOwner
        // リサイクルビュー用のアダプターに新規生成したViewHolderを返す
        listAdapter= GenericListAdapter(R.layout.item_data_log_score_detail){
            // endTime is read with !! when each holder is created, not when the adapter is built.
            // It must be non-null by then, or holder creation throws NullPointerException.
            v ->
            ScoreDetailHolder(v,mainActivity,viewModel.endTime!!,viewOwner)
        }


        // ページャーの準備
        val def = layoutInflater.inflate(R.layout.fragment_score_detail, null, false)
        // The layout is inflated with no parent, and its root becomes the fragment's view.
        // Recycler and pager are nullable lookups, and the setup for whichever one is missing is
        // skipped.
        binding = PagerListBinding(
            def as ConstraintLayout,
            def.findViewById(R.id.data_log_score_detail_list),
            def.findViewById(R.id.data_log_score_detail_pager)
        )
        // With a fixed-size hint, RecyclerView skips a relayout of itself when only item contents
        // change.
        binding.recycler?.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
        }
        // The two lambdas only log taps of the previous and next side buttons.
        binding.pager?.apply {
            //ボタンタップ時の動作登録
            setSideActions({Analytics.logControlUse(UiElementId.SCORE_DETAIL_BEFORE_UI_BUTTON)},{Analytics.logControlUse(UiElementId.SCORE_DETAIL_NEXT_UI_BUTTON)})
        }

        // The observer is tied to this view's lifecycle. The title shows the progress value
        // through the scoreDetail_001_001 format string.
        viewModel.progress.observe(viewLifecycleOwner,{ progress -> mainActivity.showNavigationTitle(getString(R.string.scoreDetail_001_001).format(progress),true,
            ScoreDetailLapAction(this)
        ) })

        // ItemBinder asks createView which view to show for each load state, then calls onResult
        // with the items.
        viewModel.comparedLaps.observe(viewLifecycleOwner,
        object : ItemBinder<LapComparatorViewModel.ComparatorItem>(){
            // リストがあればリスト、なければ状態に応じてページャーを返す
            override fun createView(type : ListStateHolder.LoadState): View? {
                // The recycler wins whenever it exists. Without it, the pager is returned only on
                // Complete; for example, a recycler-less layout in Progress gets null.
                return binding.recycler ?: when(type){
                    ListStateHolder.LoadState.Wait -> null
                    ListStateHolder.LoadState.Progress -> null
                    ListStateHolder.LoadState.Complete -> binding.pager
                    ListStateHolder.LoadState.NoData -> null
                    ListStateHolder.LoadState.Failed -> null
                }
            }
            // listAdapter gets the items even if the recycler is absent. The pager gets a new
            // ScoreDetailAdapter on every emission, with a no-op final callback.
            override fun onResult(view : View, items : List<LapComparatorViewModel.ComparatorItem>){
                listAdapter.setItems(items)
                with( binding.pager ){
                    this?.setupAdapter(
                        ScoreDetailAdapter(R.layout.item_data_log_score_detail,items){ v ->
                            ScoreDetailHolder(v,mainActivity,viewModel.endTime!!,viewOwner)
                        },
                        false,
                        CustomPagerView.ButtonMode.PAGER_SIDE,
                        {Unit}
                    )
                }
            }
        })
        //*************************************************
        // 詳細ログ情報読み出し
        //*************************************************

        val from = args.referenceType
        // logId may be null, and then no load is started.
        val logNumber = args.logId
        val lapNumber = args.lapId
        Timber.d("readScoreDetail logId = $logNumber, lapId = $lapNumber")
        // A load runs only for a new log. For example, startTime 12 with logId 12 reuses the
        // loaded items, while logId 13 stores 13 and the lap id, then loads again.
        if(logNumber != null && viewModel.startTime != logNumber){
            viewModel.apply {
                this.startTime = logNumber
                this.endTime = lapNumber
                val appContext = mainActivity.applicationContext
                Timber.d("readScoreDetail :size = ${comparedLaps.getItems().size}")
                // The job runs in viewModelScope, so it outlives this view and is cancelled only
                // when the view model is cleared. loadJob keeps a handle to it.
                loadJob = viewModelScope.launch { // 読み出し処理起動
                    readScoreDetail(from,logNumber,appContext,lapNumber)
                }
            }
        }
        // The root is the inflated ConstraintLayout that holds the recycler and pager.
        return binding.root
    }


    /**
     * lifecycleOwner is the fragment's view lifecycle, so observers registered in bind end with
     * the view. currentLapId starts as the view model's endTime.
     */
    class ScoreDetailHolder(view : View, val owner: MainActivity, var currentLapId: Long, private val lifecycleOwner: LifecycleOwner) : ItemViewHolder<LapComparatorViewModel.ComparatorItem>(view) {
        val titleView : TextView = view.findViewById(R.id.data_log_score_detail_title)
        val chartView : DistributionChart = view.findViewById(R.id.data_log_score_detail_chart)
        val progressBar : ProgressBar = view.findViewById(R.id.data_log_score_detail_progress)
        val noDataView : TextView = view.findViewById(R.id.data_log_score_detail_no_data)
        val xLabelView : TextView = view.findViewById(R.id.data_log_score_detail_chart_x_label)
        private val xUnitView : TextView = view.findViewById(R.id.data_log_score_detail_chart_x_unit)
        val yLabelView : TextView = view.findViewById(R.id.data_log_score_detail_chart_y_label)
        private val yUnitView : TextView = view.findViewById(R.id.data_log_score_detail_chart_y_unit)
        val commentView : TextView = view.findViewById(R.id.data_log_score_detail_comment)
        /**
         * This holds the removal of the four value observers from the most recent bind; it is null
         * before the first bind.
         */
        private var detachObservers: (() -> Unit)? = null
        /**
         * Holders are reused across items, so each bind clears the texts before the new item's
         * observers fill them.
         */
        override fun bind(item: LapComparatorViewModel.ComparatorItem, position : Int){
            //アイテム1分初期化
            commentView.text = ""
            titleView.text = ""
            xLabelView.text = ""
            yLabelView.text = ""
            val type = item.type
            // X軸スケールの表示切替
            xScale@type.xScale.run {
                // A null scale hides the unit view. Otherwise the unit, formatted with its prefix,
                // is inserted into the scoredetail_unit string.
                xUnitView.visibility = if (this != null) View.VISIBLE else View.GONE
                this?.apply{
                    xUnitView.text =  owner.getString(R.string.scoredetail_unit,unit.format(prefix))
                }
            }
            // Y軸スケールの表示切替
            yScale@type.yScale.run {
                // The Y axis follows the same rule as the X axis, using the item's yScale.
                yUnitView.visibility = if (this != null) View.VISIBLE else View.GONE
                this?.apply{
                    yUnitView.text =  owner.getString(R.string.scoredetail_unit,unit.format(prefix))
                }
            }
            //各種オブザーバ登録
            // The observers of this holder's previous bind are removed first. Each is kept as one
            // Observer instance, so removeObserver finds the one that was registered.
            detachObservers?.invoke()
            // The binders take this holder, so each observer writes into this card's views.
            val timeObserver = Observer<Int>(ScoreDetailTextBinder(this))
            val numberObserver = Observer<Int>(ScoreDetailDescriptionBinder(this))
            val speedObserver = Observer<Int>(ScoreTextObserver(this))
            val sectorObserver = Observer<Int>(ScoreDetailTextUpdater(this))
            // Observing with the view lifecycle means LiveData delivers values only while the view
            // is at least started, and drops these observers when it is destroyed.
            item.timeLive.observe(lifecycleOwner, timeObserver)
            item.numberLive.observe(lifecycleOwner, numberObserver)
            item.speedLive.observe(lifecycleOwner, speedObserver)
            item.sectorLive.observe(lifecycleOwner, sectorObserver)
            item.markerList.observe(lifecycleOwner,
                ScoreDistributionBinder(this,item)
            )
            // The closure captures this bind's item, so the next bind detaches from the old item
            // even after the holder moves to another one.
            detachObservers = {
                item.timeLive.removeObserver(timeObserver)
                item.numberLive.removeObserver(numberObserver)
                item.speedLive.removeObserver(speedObserver)
                item.sectorLive.removeObserver(sectorObserver)
            }
        }
    }

    // ページャー用アダプター
    class ScoreDetailAdapter<TItem, THolder : ItemViewHolder<TItem>>(
        private val layoutId: Int,
        itemDataList: List<TItem>,
        private val creater: (View) -> THolder
    ) : LoopingListAdapter<TItem, RecyclerView.ViewHolder>(itemDataList) {

        /**
         * The cast is unchecked; holders from creater are ItemViewHolder instances, and bind
         * receives the item that getItem returns for this position.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ItemViewHolder<Any?>).bind(getItem(position), position)
        }

        /**
         * The layout is inflated with attachToRoot false because RecyclerView attaches the view
         * itself; creater then wraps it in a holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return creater(item)
        }
    }
}
