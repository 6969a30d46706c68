/*
 * Builds a screen for renaming or deleting a saved location shown on a Mapbox map. onCreateView
 * sets the activity's title, tab bar and back button, and inflates the layout into a MapBinding.
 * It fills the name field from the view model or the navigation argument, wires the listeners and
 * observes the shared settings view model's requestStatus. onViewCreated then loads the map style
 * and limits gestures. binding is assigned inside onCreateView, so onViewCreated, onPause and
 * updateLayoutWidths all depend on onCreateView having run first. firstWidth and secondWidth start
 * null, and updateLayoutWidths changes nothing until both hold values.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.model.LatLng
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.LocationEditViewModel
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.ui.binding.MapBinding
import app.dialog.NormalDialog
import app.screen.ScreenId
import app.screen.UiElementId
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.HideKeyboardOnDoneListener
import app.ui.callbacks.LocationEditDeleteClickListener
import app.ui.callbacks.LocationEditFragmentArgs
import app.ui.callbacks.LocationEditLayoutRunnable
import app.ui.callbacks.LocationEditObserver
import app.ui.callbacks.LocationEditSaveAction
import app.ui.callbacks.LocationEditStyleListener
import app.ui.callbacks.LocationEditSuccessNavigation
import app.ui.callbacks.LocationEditWidthRunnable
import app.ui.callbacks.LocationSaveClickListener
import app.ui.callbacks.SettingLocationDeleteCancelAction
import app.map.location.CoroutineUtils
import jp.co.honda.logr2.R

class LocationEditFragment : ActivityHostedFragment() {
    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Deletes the location identified by the fragment's uuid through the shared settings view
     * model; since uuid is lateinit, invoking this before uuid is assigned throws
     * UninitializedPropertyAccessException.
     */
    class DeleteLocationAction(private val fragment: LocationEditFragment) : () -> Unit {
        override fun invoke() {
            fragment.settingViewModel.deleteMyLocation(fragment.uuid)
        }
    }

    /**
     * Stateless singleton whose only effect is logging the cancel tap of the delete dialog.
     */
    object DeleteDialogCancelAction : () -> Unit {
        override fun invoke() {
            Analytics.logControlUse(UiElementId.SETTING_LOCATION_UPDATE_DELETE_DIALOG_CANCEL)
        }
    }

    lateinit var binding: MapBinding

    /**
     * Null means no width has been recorded yet; updateLayoutWidths needs both values to be
     * non-null before it changes anything.
     */
    var firstWidth: Int? = null
    var secondWidth: Int? = null

    override fun createViewModel(): ScreenId = ScreenId.SETTING_LOCATION_EDIT

    /**
     * lateinit, so any read before assignment, including through DeleteLocationAction, throws.
     */
    lateinit var uuid: String

    // Shared with the grandparent fragment, resolved only when first used
    val settingViewModel: SettingViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    val locationEditViewModel by viewModels<LocationEditViewModel>()

    val navArgs: LocationEditFragmentArgs by navArgs()

    /**
     * Tag of the delete dialog, looked up in childFragmentManager to detect a dialog that outlived
     * a view recreation.
     */
    val deleteDialogTag = "DeleteDialog"

    @JvmField var pointList: MutableList<LatLng> = mutableListOf()
    @JvmField var pointOne = LatLng(0.0, 0.0)
    @JvmField var pointTwo = LatLng(0.0, 0.0)
    @JvmField var pointThree = LatLng(0.0, 0.0)
    @JvmField var pointFour = LatLng(0.0, 0.0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The hard cast throws ClassCastException if this fragment is hosted by any activity other
        // than MainActivity.
        val mainActivity = activity as MainActivity
        with(mainActivity) {
            // The title's action logs the my-location screen and then navigates there, the same
            // path the system back callback takes below.
            showNavigationTitle(this@LocationEditFragment.getString(R.string.settingLocationUpdate_001_001), true) {
                Analytics.logScreenStart(ScreenId.SETTING_MY_LOCATION)
                this@LocationEditFragment.findNavController()
                    .navigate(CoroutineUtils.actionLocationEditToMyLocation())
            }
            showTabBar()
            highlightSettingTab()
            // This button's callback opens the manual at the section URL from HelpUrls rather than
            // popping the back stack.
            showBackButton(true) {
                Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
                val path = HelpUrls.getSection5Url()
                this@LocationEditFragment.findNavController()
                    .navigate(CoroutineUtils.actionGlobalManual(path))
            }
        }

        // Inflated with a null parent, so the root gets no layout params from the container; the
        // FrameLayout cast below requires the layout's root to be a FrameLayout.
        val view = layoutInflater.inflate(R.layout.fragment_location_edit, null, false)

        // Looks up a view of the inflated layout and fails when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btDelete = findRequiredView<Button>(R.id.bt_delete)
        val btRegister = findRequiredView<Button>(R.id.bt_register)
        val locationMap = findRequiredView<LinearLayout>(R.id.location_map)
        val locationName = findRequiredView<LinearLayout>(R.id.location_name)
        val mapTypeSwitchButton = findRequiredView<ImageView>(R.id.map_type_switch_button)
        val mvLocationMap = findRequiredView<MapView>(R.id.mv_location_map)
        val tvLocationName = findRequiredView<EditText>(R.id.tv_location_name)
        val viewBinding = MapBinding(view as FrameLayout, btDelete,
            btRegister, locationMap, locationName,
            mapTypeSwitchButton, mvLocationMap, tvLocationName)

        // Posting defers both runnables to a later pass of the UI thread's message queue instead
        // of running them during onCreateView.
        btRegister.post(LocationEditLayoutRunnable(this, viewBinding))

        btDelete.post(LocationEditWidthRunnable(this, viewBinding))

        // A name held by the view model is restored after recreation, and save is enabled only if
        // it differs from the original argument, e.g. argument "Home" and held "Home 2" enables
        // it; with no held name the argument is shown and the button keeps its layout state.
        locationEditViewModel.locationName?.let {
            btRegister.isEnabled = (locationEditViewModel.locationName != navArgs.myLocationName)
            tvLocationName.setText(locationEditViewModel.locationName, TextView.BufferType.EDITABLE)
        } ?: run {
            tvLocationName.setText(navArgs.myLocationName, TextView.BufferType.EDITABLE)
        }

        tvLocationName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                Analytics.logControlUse(UiElementId.SETTING_LOCATION_UPDATE_NAME)
                // Save stays enabled only while the text differs from the original name, so typing
                // back to the exact original disables it again.
                viewBinding.buttonSecond.isEnabled =
                    (navArgs.myLocationName != viewBinding.searchField.text.toString())
                // Storing every edit in the view model is what lets the restore branch above bring
                // the typed name back.
                locationEditViewModel.locationName = charSequence.toString()
            }

            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }
        })

        tvLocationName.setOnEditorActionListener(HideKeyboardOnDoneListener(mainActivity, viewBinding))

        btRegister.setOnClickListener(LocationSaveClickListener(viewBinding, this))
        btDelete.setOnClickListener(LocationEditDeleteClickListener(this))

        // Assigned before the observer is registered and before return, because later callbacks
        // read binding without a null check.
        binding = viewBinding

        settingViewModel.requestStatus.observe(viewLifecycleOwner,
            LocationEditObserver(LocationEditSuccessNavigation(this)))

        // This callback is bound to the view's lifecycle. Back leads to the same destination
        // as the title action and logs the same screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Analytics.logScreenStart(ScreenId.SETTING_MY_LOCATION)
            findNavController().navigate(CoroutineUtils.actionLocationEditToMyLocation())
        }

        // Re-attach the dialog callbacks when the delete dialog survived a recreation
        if (childFragmentManager.findFragmentByTag(deleteDialogTag) != null) {
            // NormalDialog keeps its callbacks in shared static fields, so these assignments
            // replace whatever callbacks were set before.
            NormalDialog.onOkClick =
                LocationEditSaveAction(this)

            NormalDialog.onCancelClick = SettingLocationDeleteCancelAction
        }

        Analytics.logScreenComplete(ScreenId.SETTING_LOCATION_EDIT)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume, not only on the first display.
        locationEditViewModel.isEditing = true
    }

    override fun onPause() {
        super.onPause()

        // The zoom level is kept in the view model on each pause, which survives the view being
        // destroyed and recreated.
        locationEditViewModel.zoomStep = binding.mapView.getMapboxMap().cameraState.zoom
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapboxMap = binding.mapView.getMapboxMap()
        // The style URL comes from the view model; the listener receives both this fragment and
        // the map instance.
        mapboxMap.loadStyle(locationEditViewModel.mapStyleUrl,
            LocationEditStyleListener(this, mapboxMap))

        with(binding.mapView) {
            // The location component and compass are turned off, and rotation and pitch are
            // disabled, so the map only pans among the gestures set here.
            CoroutineUtils.locationComponentOf(this).enabled = false
            compass.enabled = false

            with(gestures) {
                rotateEnabled = false
                pitchEnabled = false
                simultaneousRotateAndPinchToZoomEnabled = false
                scrollEnabled = true
            }
        }
    }

    // Gives one of the two buttons the width of the other, depending on the measured values
    fun updateLayoutWidths() {
        // For example, firstWidth 120 and secondWidth 90 set buttonFirst's width to buttonSecond's
        // current width; equal values, or either value null, leave both buttons unchanged. The new
        // width comes from the other button's current width property, not from the stored values.
        firstWidth?.let { first ->
            secondWidth?.let { second ->
                if (first > second) {
                    val layoutParams = binding.buttonFirst.layoutParams
                    layoutParams.width = binding.buttonSecond.width
                    binding.buttonFirst.layoutParams = layoutParams
                } else if (second > first) {
                    val layoutParams = binding.buttonSecond.layoutParams
                    layoutParams.width = binding.buttonFirst.width
                    binding.buttonSecond.layoutParams = layoutParams
                }
            }
        }
    }
}
