/*
 * Builds the settings screen that lists registered locations. It is nested two levels below a
 * SettingFragment and shares that grandparent's SettingViewModel. In portrait it shows a back
 * arrow and intercepts system back, and both return to the setting menu through the grandparent;
 * in landscape neither is set. The layout is inflated by hand and wrapped in RecyclerListBinding2.
 * The add button goes to MyLocationAddClickListener, and myLocationLiveData is observed for the
 * loaded list, which is requested only when MyLocationViewModel holds none.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationListData
import com.dalbetec.hondalogr_ext.viewmodel.MyLocationViewModel
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import app.ui.binding.RecyclerListBinding2
import app.dialog.NormalDialog
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.MyLocationAddClickListener
import app.ui.callbacks.MyLocationLoadAction
import app.ui.callbacks.MyLocationObserver
import app.screen.ScreenId
import app.screen.UiElementId
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.map.location.CoroutineUtils
import jp.co.honda.logr2.R

class MyLocationFragment : ActivityHostedFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: RecyclerListBinding2
    override fun createViewModel(): ScreenId = ScreenId.SETTING_MY_LOCATION
    /**
     * The owner is the grandparent fragment, so the data outlives this fragment.
     * requireParentFragment throws if this fragment is not nested two levels deep.
     */
    val settingViewModel: SettingViewModel by viewModels(ownerProducer = {
        requireParentFragment().requireParentFragment()
    })
    /**
     * Scoped to this fragment; a null locations value means no list has been loaded for it yet.
     */
    val myLocationViewModel: MyLocationViewModel by viewModels<MyLocationViewModel>()
    /**
     * Tag used to find the registration error dialog in the parent's fragment manager.
     */
    val registerErrorTag: String = "CanNotRegister"
    var locationName = ""
    var locationList = emptyList<MyLocationListData>()
    val maxLocations = 100

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val activity = activity as MainActivity
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.showNavigationTitle(
                title = getString(R.string.settingMyLocation_001_001),
                backButton = true,
                navigateBack = {
                    (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()
                }
            )
        } else {
            activity.showNavigationTitle(
                title = getString(R.string.settingMyLocation_001_001),
                backButton = false
            )
        }

        activity.showBackButton(true) {
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            val action = CoroutineUtils.actionGlobalManual(HelpUrls.getSection5Url())
            findNavController().navigate(action)
        }

        activity.showTabBar()
        activity.highlightSettingTab()

        // Inflated with a null root, so the layout's root layout params are not applied. The root
        // must be a FrameLayout for the cast below to succeed.
        val view = layoutInflater.inflate(R.layout.fragment_my_location, null, false)
        // Fails like view binding does when a required view is not in the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val rv = view.findViewById<RecyclerView>(R.id.location_rv)
            ?: missingView(R.id.location_rv)
        val newBtn = view.findViewById<LinearLayout>(R.id.new_location_create)
            ?: missingView(R.id.new_location_create)
        val locationRegistered = view.findViewById<TextView>(R.id.tv_location_registered)
            ?: missingView(R.id.tv_location_registered)
        val createNewLocation = view.findViewById<TextView>(R.id.tv_new_location_create)
            ?: missingView(R.id.tv_new_location_create)

        val binding = RecyclerListBinding2(
            view as FrameLayout,
            rv,
            newBtn,
            locationRegistered,
            createNewLocation
        )
        // The count starts at zero until the observer delivers the loaded list.
        locationRegistered.text = getString(R.string.settingMyLocation_001_004, "0")

        newBtn.setOnClickListener(MyLocationAddClickListener(this))
        this.binding = binding

        settingViewModel.myLocationLiveData.observe(viewLifecycleOwner, MyLocationObserver(
            MyLocationLoadAction(this)
        ))

        // A list already held by the view model, for example after a rotation, is reused instead
        // of being fetched again.
        if (myLocationViewModel.locations == null) {
            settingViewModel.getMyLocationList()
        }

        // Same condition as the title setup: only portrait intercepts system back, and landscape
        // keeps the default behaviour.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()
            }
        }

        // The OK handler is set only when a dialog under this tag already exists, as after
        // recreation, so that the OK tap on it is still logged.
        if (parentFragmentManager.findFragmentByTag(registerErrorTag) != null) {
            NormalDialog.onOkClick = {
                Analytics.logControlUse(UiElementId.SETTING_MY_LOCATION_NOT_REGISTERED_OK)
            }
        }

        return this.binding.root
    }

}
