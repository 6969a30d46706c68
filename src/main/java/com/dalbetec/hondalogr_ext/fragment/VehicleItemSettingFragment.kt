/*
 * Shows a drag-reorderable list of vehicle display items for the "Meter" or "DA" setting, chosen
 * by the itemTitle navigation argument. The list reads and edits
 * vehicleItemViewModel.displayItems, and drag handling comes from an ItemTouchHelper with
 * VehicleItemTouchCallback. Every way out of the screen (the title back button, system back and
 * the four tab actions) first calls reorderItems. When that reports a change, it sends an update
 * through the shared SettingViewModel and puts the navigation into
 * vehicleItemViewModel.onItemsChanged instead of running it at once. The tab actions are set on
 * MainActivity when the view is created and cleared in onDestroyView.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.datalog.adapter.VehicleItemListAdapter
import app.analytics.Analytics
import app.ui.binding.ListScreenBinding
import app.ui.callbacks.VehicleItemSettingFragmentArgs
import app.ui.callbacks.VehicleItemSettingObserver
import app.ui.callbacks.VehicleItemSettingObserver2
import app.ui.callbacks.VehicleItemSettingObserver3
import app.ui.callbacks.VehicleItemTouchCallback
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.data.api.setting.DisplayItemData
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import com.dalbetec.hondalogr_ext.viewmodel.VehicleItemSettingViewModel
import jp.co.honda.logr2.R

// ========================================================================
// 機能：設定－車種別項目のリスト画面を制御するクラス
// 用途：パラメータの表示順の制御を行う
// ========================================================================
class VehicleItemSettingFragment: Fragment() {
    /**
     * Assigned only near the end of onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListScreenBinding
    lateinit var itemTouchHelper: ItemTouchHelper
    val vehicleItemViewModel: VehicleItemSettingViewModel by viewModels()
    /**
     * Scoped to the grandparent fragment, which onDestroyView casts to SettingFragment, so
     * settingData and requestStatus are shared with that fragment's other children.
     */
    val settingViewModel: SettingViewModel by viewModels(ownerProducer = {requireParentFragment().requireParentFragment()})

    // NavArgsで渡されたタイトル
    val args: VehicleItemSettingFragmentArgs by navArgs()

    // ==========================================================
    // 関数名：onCreateView
    // 説明　：画面の構成・表示
    // Input ：onCreateViewのパラメータ
    // Output：作成されたView
    // ==========================================================
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is ignored; the inflated binding root is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        Analytics.logMemoryUsage()

        // Throws ClassCastException if the fragment is hosted by any other activity.
        val mainActivity = activity as MainActivity

        // 表示中の画面IDを設定
        val setId = when (args.itemTitle) {
            "Meter" -> ScreenId.SETTING_MACHINE_METER
            "DA" -> ScreenId.SETTING_MACHINE_DA
            else -> null
        }

        // For any title other than "Meter" or "DA", currentScreen keeps its previous value.
        setId?.let { mainActivity.currentScreen = it }

        // 横画面の場合はガイドライン位置を初期化
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (requireParentFragment().parentFragment as SettingFragment).resetGuideline()
        }

        // タイトルを設定
        val title = when(args.itemTitle) {
            "Meter" -> getString(R.string.settingMachineMeter_001_001)
            "DA" -> getString(R.string.settingMachineDA_001_001)
            else -> ""
        }

        // 画面のタイトルを変更する。戻るボタンのクリック時の処理も指定する
        mainActivity.showNavigationTitle(
            title, true
        ) {
            // A true result means an update was already sent, so leaving is stored in
            // onItemsChanged and happens only when that callback is invoked, not now.
            if(reorderItems()) {
                vehicleItemViewModel.onItemsChanged = {
                    moveToPreviousScreen()
                }
            } else {
                moveToPreviousScreen()
            }
        }

        // バーチャルタブを表示する
        mainActivity.showTabBar()
        // The four pending actions below follow the same defer-or-navigate pattern as the back
        // button, each with its own destination.
        mainActivity.highlightSettingTab()

        // バーチャルタブの切り替え時の処理を指定する
        mainActivity.pendingActionR = {
            if(reorderItems()) {
                vehicleItemViewModel.onItemsChanged = {
                    mainActivity.navigateToAutoScore()
                }
            } else {
                mainActivity.navigateToAutoScore()
            }
        }
        // Same pattern as above; the only difference is the data log destination.
        mainActivity.pendingActionS= {
            if(reorderItems()) {
                vehicleItemViewModel.onItemsChanged = {
                    mainActivity.navigateToDataLog()
                }
            } else {
                mainActivity.navigateToDataLog()
            }
        }
        // Same pattern; the destination is the movie list.
        mainActivity.pendingActionT = {
            if(reorderItems()) {
                vehicleItemViewModel.onItemsChanged = {
                    mainActivity.navigateToMovieList()
                }
            } else {
                mainActivity.navigateToMovieList()
            }
        }
        // Same pattern; the destination is the settings tab.
        mainActivity.pendingActionU = {
            if(reorderItems()) {
                vehicleItemViewModel.onItemsChanged = {
                    mainActivity.navigateToSettings()
                }
            } else {
                mainActivity.navigateToSettings()
            }
        }

        // レイアウトのバインディング
        val binding = ListScreenBinding.inflate(layoutInflater)

        // 車種別項目画像の設置
        when(args.itemTitle) {
            "Meter" -> binding.vehicleItemImage.setImageResource(R.drawable.meter_customize)
            "DA" -> binding.vehicleItemImage.setImageResource(R.drawable.center_display_customize)
        }

        // リストのdividerの変更
        val dividerDecoration = DividerItemDecoration(
            requireContext(),
            LinearLayoutManager.VERTICAL
        )
        // The !! throws if the divider drawable cannot be loaded.
        dividerDecoration.setDrawable(ResourcesCompat.getDrawable(resources, R.drawable.shape_setting_list_divider, null)!!)

        // リストの表示設定
        binding.rvVehicleItem.apply {
            // DividerItemDecorationの設定
            addItemDecoration(dividerDecoration)

            // レイアウトマネージャーの設定
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            // アダプターの設定
            adapter = VehicleItemListAdapter(vehicleItemViewModel.displayItems)

            // itemTouchHelperの設定
            itemTouchHelper = ItemTouchHelper(VehicleItemTouchCallback(this@VehicleItemSettingFragment))
            // Attaching is what enables the drag handling on this list; without it the callback
            // never sees touches.
            itemTouchHelper.attachToRecyclerView(this)
        }

        // The local binding shadows the field, so the field is set here for later members such as
        // moveToPreviousScreen callers and observers.
        this.binding = binding

        // 設定データの変更の監視
        settingViewModel.settingData.observe(
            viewLifecycleOwner,
            VehicleItemSettingObserver3(this@VehicleItemSettingFragment)
        )

        // サーバー更新リクエストの状態を監視
        settingViewModel.requestStatus.observe(
            viewLifecycleOwner,
            VehicleItemSettingObserver(VehicleItemSettingObserver2(this@VehicleItemSettingFragment))
        )

        // スライドバックボタン押下時の処理
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Registered with this fragment's view as the lifecycle owner, so it stops intercepting
            // back presses once the view is destroyed.
            if(reorderItems()) {
                vehicleItemViewModel.onItemsChanged = {
                    moveToPreviousScreen()
                }
            } else {
                moveToPreviousScreen()
            }
        }

        // Returns the root of the binding built above, not the view from super.
        return this.binding.root
    }

    // ==========================================================
    // 関数名：onDestroyView
    // 説明　：画面の破棄時の処理
    // Input ：なし
    // Output：なし
    // ==========================================================
    override fun onDestroyView() {
        // 横画面の場合はガイドラインを中央に戻す
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (requireParentFragment().parentFragment as SettingFragment).setGuidelineCenter()
        }

        // バーチャルタブの切り替え時の処理を解除する
        val mainActivity = activity as MainActivity
        // Clearing all four means the activity no longer runs closures that capture this fragment
        // once its view is gone.
        mainActivity.pendingActionR = null
        mainActivity.pendingActionS = null
        mainActivity.pendingActionT = null
        mainActivity.pendingActionU = null

        // Called after the guideline reset, while the parent fragments are still reachable.
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        // ==========================================================
        // 関数名：reorderItems
        // 説明　：表示順番を確認し、変更があったものの表示順番を変更する
        // Input ：なし
        // Output：変更があった場合true
        // ==========================================================
        fun VehicleItemSettingFragment.reorderItems(): Boolean {
            // Both !! operators throw if settingData has no value yet or the title is neither
            // "Meter" nor "DA".
            val vehicleItems = when (args.itemTitle){
                "Meter" -> settingViewModel.settingData.value!!.vehicleDataSetting.displayMeter
                "DA" -> settingViewModel.settingData.value!!.vehicleDataSetting.displayLogR
                else -> null
            }!!
            // Only stored items with displayOrder below 13 are compared, in ascending order; for
            // example, orders 3, 1, 15, 2 give the items with 1, 2, 3.
            val orderedItems = vehicleItems.filter {
                it.item.displayOrder < 13
            }.sortedBy { it.item.displayOrder }.toList()
            // Rewrites each item's displayOrder in place to its list position plus one, so the
            // edited list always reads 1, 2, 3, and so on.
            vehicleItemViewModel.displayItems.forEachIndexed { index: Int, item: DisplayItemData ->
                item.item.displayOrder = index + 1
            }
            // zip stops at the shorter list, and values are compared by position. For example,
            // stored orders 1, 2, 4 differ from the renumbered 1, 2, 3 at the third pair, so this
            // counts as a change.
            if (vehicleItemViewModel.displayItems.zip(orderedItems).any {
                it.first.item.displayOrder != it.second.item.displayOrder
            }) { // 変更があった場合
                // Copies the new order onto every stored item with the same id, including those at
                // 13 or above that were left out of the comparison.
                vehicleItems.forEach { item: DisplayItemData ->
                    val targetId = item.item.id
                    item.item.displayOrder = vehicleItemViewModel
                        .displayItems.filter { it.item.id == targetId }
                        .run {
                            // Items with no match in displayItems keep their current order; when
                            // several share an id, the first one wins.
                            if (isNotEmpty()) {
                                get(0).item.displayOrder
                            } else {
                                item.item.displayOrder
                            }
                        }
                }
                // The whole list is sent, not only the items that changed.
                settingViewModel.updateVehicleItemList(
                    vehicleItems.toList(),
                    args.itemTitle
                )
                // Tells callers that navigation must wait for onItemsChanged.
                return true
            }
            // No change was found, so callers navigate immediately.
            return false
        }
    }

    // ==========================================================
    // 関数名：moveToPreviousScreen
    // 説明　：前画面へ遷移する
    // Input ：なし
    // Output：なし
    // ==========================================================
    fun moveToPreviousScreen() {
        // Logs the machine info screen as started before going up, since that is the screen shown
        // next.
        Analytics.logScreenStart(ScreenId.SETTING_MACHINE_INFO)

        // Pops one level in the nav graph rather than going to a fixed destination.
        NavHostFragment.findNavController(this).navigateUp()
    }
}
