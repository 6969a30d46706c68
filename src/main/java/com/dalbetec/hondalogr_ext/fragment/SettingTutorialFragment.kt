/*
 * Shows a four-page tutorial pager inside the settings area of `MainActivity`. All setup happens
 * in `onCreateView`. It sets the activity's title bar according to orientation, shows the tab bar
 * with the settings tab highlighted, and wires the activity back button to open a help manual
 * page. It then inflates the pager. In portrait, both the title-bar back action and the system
 * back key reach the settings menu by casting the grandparent fragment to `SettingFragment`, so
 * this fragment must sit two levels below one.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.datalog.adapter.TutorialPagerAdapter
import app.screen.ScreenId
import app.screen.UiElementId
import app.ui.binding.TutorialBinding
import app.ui.callbacks.ActivityHostedFragment
import androidx.navigation.fragment.NavHostFragment
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.view.CustomPagerView
import app.map.location.CoroutineUtils
import jp.co.honda.logr2.R

internal class SettingTutorialFragment : ActivityHostedFragment() {

    override val screen = ScreenId.SETTING_TUTORIAL
    override fun createViewModel(): ScreenId = screen
    private lateinit var binding: TutorialBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val activity = activity as MainActivity
        // Portrait gets a title-bar back action that returns to the settings menu. Landscape shows
        // the same title with no back button and no action.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.showNavigationTitle(
                title = getString(R.string.tutorial_001_001),
                backButton = true,
                navigateBack = { (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu() },
            )
        } else {
            activity.showNavigationTitle(
                title = getString(R.string.tutorial_001_001),
                backButton = false,
                navigateBack = null,
            )
        }
        activity.showTabBar()
        activity.highlightSettingTab()
        // Despite its name, this handler opens the manual rather than going back. It logs the
        // start of `SETTING_MANUAL`, not this screen, and then navigates to the section 5 help URL
        // through this fragment's nav controller.
        activity.showBackButton(true) {
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            val section5Url = HelpUrls.getSection5Url()
            val action = CoroutineUtils.actionGlobalManual(section5Url)
            NavHostFragment.findNavController(this).navigate(action)
        }

        // The order of this list is the page order. Each page pairs one drawable with one string,
        // from `img_006`/`tutorial_001_002_1` through `img_009`/`tutorial_001_002_4`.
        val tutorialItem = listOf(
            TutorialPagerAdapter.TutorialItem(
                jp.co.honda.logr2.R.drawable.img_006,
                getString(jp.co.honda.logr2.R.string.tutorial_001_002_1)
            ),
            TutorialPagerAdapter.TutorialItem(
                jp.co.honda.logr2.R.drawable.img_007,
                getString(jp.co.honda.logr2.R.string.tutorial_001_002_2)
            ),
            TutorialPagerAdapter.TutorialItem(
                jp.co.honda.logr2.R.drawable.img_008,
                getString(jp.co.honda.logr2.R.string.tutorial_001_002_3)
            ),
            TutorialPagerAdapter.TutorialItem(
                jp.co.honda.logr2.R.drawable.img_009,
                getString(jp.co.honda.logr2.R.string.tutorial_001_002_4)
            )
        )

        // The view is inflated with the fragment's own `layoutInflater` and no container, so the
        // root is not attached here and is returned at the end for the framework to attach.
        binding = TutorialBinding.inflate(layoutInflater).apply {
            pager.setupAdapter(
                TutorialPagerAdapter(tutorialItem),
                false,
                CustomPagerView.ButtonMode.PAGER_SIDE,
                null,
            )

            // These side actions only record analytics for the previous/next buttons. Turning the
            // page is left to the pager itself.
            pager.setSideActions(
                left = {
                    Analytics.logControlUse(UiElementId.TUTORIAL_BEFORE_PAGE_BUTTON)
                },
                right = {
                    Analytics.logControlUse(UiElementId.TUTORIAL_NEXT_PAGE_BUTTON)
                }
            )

            // The complete button is hidden, so this screen is left only through the back actions,
            // the manual button or the tab bar.
            completeButton.visibility = View.GONE
        }

        // The back handler is added only in portrait, matching the menu branch above. With owner =
        // viewLifecycleOwner it is removed when this fragment's view is destroyed, and landscape
        // keeps the default back behaviour.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().onBackPressedDispatcher.addCallback(
                owner = viewLifecycleOwner,
                onBackPressed = {
                    (this@SettingTutorialFragment.requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()
                }
            )
        }

        // This is logged on every view creation, so a rotation logs it again.
        Analytics.logScreenComplete(ScreenId.SETTING_TUTORIAL)
        return binding.root
    }
}
