/*
 * Builds the tutorial slide screen inside the hosting MainActivity. It sets the activity title,
 * hides the tab bar and the back button, then inflates the binding and sets up a non-looping pager
 * over four image-and-text slides. The pager's page callback enables the complete button only on
 * the last slide. The side actions log which pager button was used, and the complete button hands
 * off to TutorialAutoScoreClickListener. The binding is stored and screen completion is logged
 * before the root view is returned.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.Analytics
import app.datalog.adapter.TutorialPagerAdapter
import app.screen.ScreenId
import app.screen.UiElementId
import app.ui.binding.TutorialBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.TutorialAutoScoreClickListener
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.view.CustomPagerView
import com.dalbetec.hondalogr_ext.viewmodel.TutorialViewModel
import jp.co.honda.logr2.R

/**
 * チュートリアルのスライド表示フラグメント。
 */
class TutorialFragment : ActivityHostedFragment() {

    /**
     * Set only inside onCreateView, so any read before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TutorialBinding
    override val screen = ScreenId.TUTORIAL
    /**
     * Returns the screen id rather than a view model object, so it resolves to TUTORIAL.
     */
    override fun createViewModel(): ScreenId = screen
    /**
     * Created lazily and scoped to this fragment by viewModels(), and not read anywhere in this
     * class.
     */
    val viewModel: TutorialViewModel by viewModels()

    /**
     * The cast requires a MainActivity host, otherwise it throws ClassCastException. Inside run,
     * unqualified calls go to the activity, so fragment members need the this@TutorialFragment
     * qualifier. The inflater and container parameters are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = (activity as MainActivity).run {
        //ナビゲーションタイトル
        showNavigationTitle(this@TutorialFragment.getString(R.string.tutorial_001_001), false)
        hideTabBar()
        showBackButton(false, null)
        //アイテム一覧
        val items = listOf(
            TutorialPagerAdapter.TutorialItem(
                R.drawable.img_tutorial_02,
                this@TutorialFragment.getString(R.string.tutorial_001_002_1)
            ),
            TutorialPagerAdapter.TutorialItem(
                R.drawable.img_tutorial_02_02,
                this@TutorialFragment.getString(R.string.tutorial_001_002_2)
            ),
            TutorialPagerAdapter.TutorialItem(
                R.drawable.img_tutorial_03,
                this@TutorialFragment.getString(R.string.tutorial_001_002_3)
            ),
            TutorialPagerAdapter.TutorialItem(
                R.drawable.img_tutorial_04,
                this@TutorialFragment.getString(R.string.tutorial_001_002_4)
            )
        )
        //画面イベント
        TutorialBinding.inflate(this@TutorialFragment.layoutInflater).apply {
            // With four items lastIndex is 3, so the callback enables the button for page 3 and
            // disables it for pages 0 to 2.
            pager.setupAdapter(
                TutorialPagerAdapter(items),
                looping = false,
                changeButtonMode = CustomPagerView.ButtonMode.PAGER_SIDE
            ) { page ->
                completeButton.isEnabled = (page == items.lastIndex)
            }
            //前の画面ボタンのイベント
            pager.setSideActions(
                left = {
                    Analytics.logControlUse(UiElementId.TUTORIAL_BEFORE_PAGE_BUTTON)
                },
                right = {
                    Analytics.logControlUse(UiElementId.TUTORIAL_NEXT_PAGE_BUTTON)
                }
            )
            //完了ボタンのイベント
            completeButton.setOnClickListener(TutorialAutoScoreClickListener(this@TutorialFragment))
        }.let {
            // The return inside the inline let is a non-local return from onCreateView, so the
            // binding is assigned before the root is handed back.
            this@TutorialFragment.binding = it
            //画面完了イベントを送信
            Analytics.logScreenComplete(ScreenId.TUTORIAL)
            return it.root
        }
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }
}
