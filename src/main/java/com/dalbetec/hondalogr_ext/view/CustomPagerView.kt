/*
 * Builds a pager screen that inflates one of two layouts, chosen by a boolean attribute, and binds
 * a ViewPager2, a TabLayout and two pairs of side buttons. Either setup method rebuilds the tabs
 * with one tab per page and disables the tab views, so the tabs only follow the pager. It then
 * attaches the adapter and swaps in a new page callback, so only the latest setup drives the tabs.
 * That callback selects the matching tab and calls updateButtonVisibility. A setup with PAGER_SIDE
 * or TAB_SIDE must run before that call can touch leftButton and rightButton.
 */
package com.dalbetec.hondalogr_ext.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.datalog.adapter.LoopingListAdapter
import app.ui.binding.TabPagerBinding
import app.ui.listeners.PagerAutoScrollRunnable
import app.ui.listeners.PagerNextClickListener
import app.ui.listeners.PagerNextTapListener
import app.ui.listeners.PagerPrevClickListener
import app.ui.listeners.PagerPrevTapListener
import app.ui.listeners.TabPageChangeListener
import jp.co.honda.logr2.R

/**
 * TabLayout＋ViewPager2のUIを実現するカスタムViewクラス。
 *
 * このViewは、ViewPager2とTabLayoutを組み合わせたUIを構築し、
 * 左右のボタンを含むレイアウトを提供します。
 *
 * さらに、RecyclerViewのようにAdapterを設定して
 * スワイプ＋タブ切り替えが可能なUIをセットアップできます。
 *
 * XMLのstyleable属性により、通常レイアウトとフルサイズレイアウトを切り替えられます。
 *
 * @param context Contextオブジェクト
 * @param attrs XMLで指定された属性セット
 */
@SuppressLint("Recycle")
class CustomPagerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * TabLayoutのボタンモード定義。
     *
     * - NONE: ボタン非表示
     * - PAGER_SIDE: ページ左右に表示
     * - TAB_SIDE: タブの左右に表示
     */
    enum class ButtonMode {
        /**
         * The mode only chooses which button pair leftButton and rightButton refer to, and in
         * setupFragmentPager whether all four are hidden.
         */
        NONE, PAGER_SIDE, TAB_SIDE
    }

    /**
     * Assigned only by a setup with PAGER_SIDE or TAB_SIDE, and reading it before then throws.
     * NONE leaves both unset, which is why updateButtonVisibility returns for NONE before touching
     * them.
     */
    lateinit var leftButton: ImageView
    lateinit var rightButton: ImageView

    /**
     * Kept private but read by the companion's updateButtonVisibility, which reaches the pager
     * through it.
     */
    private val binding: TabPagerBinding

    /** The page callback of the last setup, taken off the pager when setup runs again. */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * 左ボタンが押されたときの処理（外部からセット可能）
     */
    var leftAction: (() -> Unit)? = null

    /**
     * 右ボタンが押されたときの処理（外部からセット可能）
     */
    var rightAction: (() -> Unit)? = null

    init {
        // レイアウトタイプ判定
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomPagerView)
        // Reads the first attribute of the CustomPagerView styleable, and is false when the XML
        // does not set it.
        val isFullSize = a.getBoolean(0, false)
        a.recycle()
        val layoutRes = if (isFullSize) R.layout.view_custom_pager_full else R.layout.view_custom_pager
        // With attachToRoot true, inflate returns this view itself, so the cast holds and the
        // binding finds the inflated children beneath it.
        val view = LayoutInflater.from(context).inflate(layoutRes, this, true) as ConstraintLayout

        // ViewBindingで各Viewを取得
        binding = TabPagerBinding.bind(view)

        // 左右ボタンのクリックイベントを設定（ページャー側・タブ側）
        binding.pagerLeftButton.setOnClickListener(PagerPrevTapListener(this))
        // Listeners go on all four buttons whatever the mode, and the mode only changes visibility
        // and which pair the visibility logic uses.
        binding.pagerRightButton.setOnClickListener(PagerNextTapListener(this))
        binding.tabLeftButton.setOnClickListener(PagerPrevClickListener(this))
        binding.tabRightButton.setOnClickListener(PagerNextClickListener(this))

    }

    /**
     * 現在選択されているページ
     */
    var currentItem: Int
        get() = binding.pager.currentItem
        set(value) = run { binding.pager.currentItem = value }

    /**
     * 次のページ表示
     */
    fun showNextPage() {
        try {
            // ViewPager2 clamps an index past either end to the adapter's range, so on the last
            // page this call leaves the page where it is.
            val i = binding.pager.currentItem + 1
            binding.pager.setCurrentItem(i, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 前のページ表示
     */
    fun showPreviousPage() {
        try {
            val i = binding.pager.currentItem - 1
            binding.pager.setCurrentItem(i, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 左右ボタンにカスタムアクションをセットする
     */
    fun setSideActions(left: () -> Unit,  right: () -> Unit) {
        this.leftAction = left
        this.rightAction = right
    }

    /**
     * ViewPager2 + FragmentStateAdapterのセットアップ。
     *
     * @param adapter ViewPager2用アダプター
     * @param changeButtonMode ボタン表示モード
     * @param onPageSelected ページ選択時のコールバック
     */
    fun setupFragmentPager(
        adapter: FragmentStateAdapter,
        changeButtonMode: ButtonMode,
        onPageSelected: ((Int) -> Unit)?
    ) {
        // ボタンモードに応じてボタンの参照をセット
        when (changeButtonMode) {
            // Hides every button and leaves leftButton and rightButton unassigned.
            ButtonMode.NONE -> {
                binding.pagerLeftButton.visibility = View.GONE
                binding.pagerRightButton.visibility = View.GONE
                binding.tabLeftButton.visibility = View.GONE
                binding.tabRightButton.visibility = View.GONE
            }
            ButtonMode.PAGER_SIDE -> {
                // The tab-side pair keeps its current visibility, and only this pair is toggled by
                // updateButtonVisibility from now on.
                leftButton = binding.pagerLeftButton
                rightButton = binding.pagerRightButton
            }
            ButtonMode.TAB_SIDE -> {
                leftButton = binding.tabLeftButton
                rightButton = binding.tabRightButton
            }
        }

        // Tabs are stored in page order, so the callback can pick a tab by page position.
        val tabList = ArrayList<TabLayout.Tab>()
        // Clearing first keeps a repeated setup from appending a second set of tabs.
        binding.tabs.removeAllTabs()

        val tabCount = adapter.itemCount
        // Runs itemCount times, and adds no tabs when the adapter is empty.
        for (index in 1..tabCount) {
            val tab = binding.tabs.newTab()
            tabList.add(tab)
            binding.tabs.addTab(tab)
        }

        // The TabLayout's first child is the strip holding the tab views, and disabling them stops
        // a tap from selecting a tab on its own.
        for (tabView in (binding.tabs.getChildAt(0) as LinearLayout).children) {
            tabView.setEnabled(false)
        }

        binding.pager.setAdapter(adapter)

        // Removing the earlier callback keeps two callbacks from driving the same tabs and
        // buttons.
        pageCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        binding.pager.registerOnPageChangeCallback(
            TabPageChangeListener(
                onPageSelected,
                binding,
                tabList,
                this,
                changeButtonMode
            ).also { pageCallback = it }
        )

    }

    /**
     * RecyclerView.Adapterベースのセットアップ。
     * 独自のAdapterを使う場合に使用します。
     *
     * @param adapter 独自のAdapter（CustomPagerAdapterを継承）
     * @param looping ループスクロールを有効化するか
     * @param changeButtonMode ボタン表示モード
     * @param onPageSelected ページ選択時のコールバック
     */
    fun <ItemData, ViewHolder : RecyclerView.ViewHolder> setupAdapter(
        adapter: LoopingListAdapter<ItemData, ViewHolder>,
        looping: Boolean,
        changeButtonMode: ButtonMode,
        onPageSelected: ((Int) -> Unit)?
    ) {
        // Set before the adapter is attached, so the pager's first layout already sees the looping
        // setting.
        adapter.looping = looping

        when (changeButtonMode) {
            // Unlike setupFragmentPager, NONE here leaves every button's visibility as it was.
            ButtonMode.NONE -> {}
            ButtonMode.PAGER_SIDE -> {
                leftButton = binding.pagerLeftButton
                rightButton = binding.pagerRightButton
            }
            ButtonMode.TAB_SIDE -> {
                leftButton = binding.tabLeftButton
                rightButton = binding.tabRightButton
            }
        }

        val tabList = ArrayList<TabLayout.Tab>()
        binding.tabs.removeAllTabs()

        // One tab per data item, which matches the modulo the callback applies to looping
        // positions.
        for (j in adapter.itemDataList.indices) {
            val tab = binding.tabs.newTab()
            tabList.add(tab)
            binding.tabs.addTab(tab)
        }

        for (tabView in (binding.tabs.getChildAt(0) as LinearLayout).children) {
            tabView.setEnabled(false)
        }

        binding.pager.setAdapter(adapter)

        pageCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        binding.pager.registerOnPageChangeCallback(
            PageChangeCallback(
                looping,
                adapter,
                onPageSelected,
                binding,
                tabList,
                this,
                changeButtonMode
            ).also { pageCallback = it }
        )

        // 初期スクロール（100ms遅延）
        Handler(Looper.getMainLooper()).postDelayed(
            PagerAutoScrollRunnable(looping, binding, adapter),
            100
        )
    }

    /**
     * Adapterベースのページ変更コールバック。
     * タブの選択とボタンの表示制御を行います。
     */
    private class PageChangeCallback(
        private val looping: Boolean,
        private val adapter: LoopingListAdapter<*, *>,
        private val onSelected: ((Int) -> Unit)?,
        private val binding: TabPagerBinding,
        private val tabList: List<TabLayout.Tab>,
        private val pagerView: CustomPagerView,
        private val changeButtonMode: ButtonMode
    ) : ViewPager2.OnPageChangeCallback() {

        /**
         * Maps the pager position to a data index, then selects the matching tab and refreshes the
         * buttons.
         */
        override fun onPageSelected(i: Int) {
            var position = i
            if (looping) {
                // With looping, pager positions run past the data, so for 5 items position 12
                // becomes 12 % 5 = 2.
                position %= adapter.itemDataList.size
            }

            // Callers receive the data index, not the raw pager position.
            onSelected?.let { it(position) }

            // Without looping, the raw position is used as is and must be lower than the tab
            // count.
            val selectedTab = tabList[position]
            binding.tabs.selectTab(selectedTab)

            updateButtonVisibility(pagerView, looping, changeButtonMode)
        }
    }

    companion object {

        /**
         * Equal to View.VISIBLE, which is 0.
         */
        const val DEFAULT_FLAG = 0

        /**
         * 左右ボタンの表示制御
         */
        @JvmStatic
        fun updateButtonVisibility(
            view: CustomPagerView,
            looping: Boolean,
            changeButtonMode: ButtonMode
        ) {
            val visibilityFlag = when (changeButtonMode) {
                // Returns before leftButton and rightButton are read, because NONE may never have
                // assigned them.
                ButtonMode.NONE -> return
                ButtonMode.PAGER_SIDE, ButtonMode.TAB_SIDE -> {
                    // A looping pager has a neighbour on both sides of every page, so both buttons
                    // stay visible.
                    if (looping) {
                        view.leftButton.visibility = View.VISIBLE
                        view.rightButton.visibility = View.VISIBLE
                        return
                    }
                    DEFAULT_FLAG
                }
            }

            val current = view.binding.pager.currentItem
            // Index of the last page, from the data list for a looping adapter and from itemCount
            // otherwise. For 4 items it is 3.
            val last = when (view.binding.pager.adapter) {
                is LoopingListAdapter<*, *> -> (view.binding.pager.adapter as LoopingListAdapter<*, *>).itemDataList.size - 1
                else -> (view.binding.pager.adapter as FragmentStateAdapter).itemCount - 1
            }

            // INVISIBLE keeps each button's layout space. For 4 pages, page 0 hides the left
            // button, page 3 hides the right, and a single page hides both.
            view.leftButton.visibility = if (current == 0) View.INVISIBLE else visibilityFlag
            view.rightButton.visibility = if (current == last) View.INVISIBLE else visibilityFlag
        }
    }
}
