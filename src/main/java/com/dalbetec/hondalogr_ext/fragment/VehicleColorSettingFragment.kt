/*
 * Shows the vehicle color setting screen: five color swatches and a 3D vehicle view whose body
 * color follows the chosen swatch. onCreateView sets up the host MainActivity's title, tab bar and
 * help button, wires the swatches, and picks the starting color. That color comes either from the
 * shared settingData observer or from the stored VEHICLE_COLOR preference. setVehicleColor
 * highlights a swatch, records it in vehicleColorViewModel.selectedColor, and then either sets up
 * the renderer or recolors one that is already ready. onDestroyView saves camera and scale into
 * the fragment-scoped view model, and the next renderer setup in setVehicleColor restores them
 * once.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.map.location.CoroutineUtils
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.ui.binding.VehicleStatusBinding
import app.model.PreferenceKey
import app.model.ServerRegion
import app.model.ThemeColor
import app.screen.ScreenId
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.ColorImageClickListener
import app.ui.callbacks.ColorSettingObserver
import app.ui.callbacks.VehicleColorClickListener
import app.ui.callbacks.VehicleColorClickListener2
import app.ui.callbacks.VehicleColorClickListener3
import app.ui.callbacks.VehicleColorClickListener4
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import com.dalbetec.hondalogr_ext.viewmodel.VehicleColorSettingViewModel
import jp.co.honda.logr2.R

class VehicleColorSettingFragment : ActivityHostedFragment() {

    /**
     * Screen id handed back by createViewModel.
     */
    private val pageKey = ScreenId.SETTING_MACHINE_COLOR

    val mainViewModel: MainViewModel by activityViewModels()

    // Shared with the enclosing settings screen two levels up
    val settingViewModel: SettingViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    /**
     * Scoped to this fragment rather than its view, so selectedColor and the camera state saved in
     * onDestroyView outlive a destroyed and recreated view.
     */
    val vehicleColorViewModel: VehicleColorSettingViewModel by viewModels()

    /**
     * Assigned in onCreateView; onDestroyView still reads it after super.onDestroyView, since the
     * lateinit field is never cleared.
     */
    lateinit var binding: VehicleStatusBinding

    /**
     * Builds the view, configures the host activity's chrome, and applies the starting color by
     * one of two paths.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws a ClassCastException unless the host activity is a MainActivity.
        val mainActivity = activity as MainActivity
        val orientation = resources.configuration.orientation
        // In portrait the title's back button returns to the settings menu of SettingFragment, two
        // fragment levels up; in landscape the title gets no back button.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mainActivity.showNavigationTitle(
                getString(R.string.settingMachineColor_001_001),
                backButton = true,
                navigateBack = {
                    (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()
                }
            )
        } else {
            mainActivity.showNavigationTitle(
                getString(R.string.settingMachineColor_001_001),
                backButton = false,
                navigateBack = null
            )
        }
        mainActivity.showTabBar()
        mainActivity.highlightSettingTab()
        // The action logs a SETTING_MANUAL screen start, then navigates to the manual page at
        // HelpUrls.getSection5Url().
        mainActivity.showBackButton(onclick = true, action = {
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            val directions = CoroutineUtils.actionGlobalManual(HelpUrls.getSection5Url())
            findNavController().navigate(directions)
        })


        binding = VehicleStatusBinding.inflate(layoutInflater)
        // Each swatch gets its own listener class, built from the binding and this fragment.
        binding.ivVehicleColorWhite.setOnClickListener(VehicleColorClickListener3(binding, this))
        binding.ivVehicleColorGray.setOnClickListener(VehicleColorClickListener(binding, this))
        binding.ivVehicleColorBlack.setOnClickListener(VehicleColorClickListener2(binding, this))
        binding.ivVehicleColorRed.setOnClickListener(ColorImageClickListener(binding, this))
        binding.ivVehicleColorBlue.setOnClickListener(VehicleColorClickListener4(binding, this))

        // When the screen is enabled and the region variation is not NONE, ColorSettingObserver
        // applies the color from the shared settingData; otherwise the stored preference is read
        // directly.
        if (mainViewModel.screen.enabled && HelpUrls.getVariation().area != ServerRegion.NONE) {
            settingViewModel.settingData.observe(
                viewLifecycleOwner,
                ColorSettingObserver(this)
            )
        } else {
            // Maps the stored int to a color: for example 3 gives RED, while 0 or any value
            // outside 1 to 4 keeps the WHITE default.
            var selectedColor = ThemeColor.WHITE
            when (vehicleColorViewModel.getIntValue(PreferenceKey.VEHICLE_COLOR)) {
                1 -> {
                    selectedColor = ThemeColor.GRAY
                }
                2 -> {
                    selectedColor = ThemeColor.BLACK
                }
                3 -> {
                    selectedColor = ThemeColor.RED
                }
                4 -> {
                    selectedColor = ThemeColor.BLUE
                }
            }
            setVehicleColor(selectedColor)
        }
        // Registered with the view lifecycle as owner, so the callback is removed when the view is
        // destroyed; portrait only, matching the title back button.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()
            }
        }
        return binding.root
    }



    /**
     * Saves camera, rotation and scale so the next setVehicleColor can restore the view;
     * cameraEnabled marks that a saved state exists. A null renderer leaves rotation and scale
     * unchanged, clears defaultScale and resets colorChanged to false.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        vehicleColorViewModel.cameraEnabled = true
        vehicleColorViewModel.cameraX = binding.vehicleModel.lastX
        vehicleColorViewModel.cameraY = binding.vehicleModel.lastY
        val renderer = binding.vehicleModel.renderer
        vehicleColorViewModel.defaultScale = renderer?.defaultScale
        if (renderer != null) {
            vehicleColorViewModel.rotationX = renderer.cameraPosX
            vehicleColorViewModel.rotationY = renderer.cameraPosY
            vehicleColorViewModel.rotationZ = renderer.cameraPosZ
            vehicleColorViewModel.scale = renderer.vehicleScale
        }
        vehicleColorViewModel.colorChanged = renderer?.colorChanged == true
    }

    /**
     * Returns the SETTING_MACHINE_COLOR screen id held in pageKey.
     */
    override fun createViewModel(): ScreenId {
        return pageKey
    }

    /**
     * Maps a swatch's view id to its ThemeColor; any other id does nothing.
     */
    private fun onVehicleClick(view: View) {
        when (view.id) {
            R.id.iv_vehicle_color_white -> {
                onVehicleColorClick(ThemeColor.WHITE)
            }
            R.id.iv_vehicle_color_gray -> {
                onVehicleColorClick(ThemeColor.GRAY)
            }
            R.id.iv_vehicle_color_black -> {
                onVehicleColorClick(ThemeColor.BLACK)
            }
            R.id.iv_vehicle_color_red -> {
                onVehicleColorClick(ThemeColor.RED)
            }
            R.id.iv_vehicle_color_blue -> {
                onVehicleColorClick(ThemeColor.BLUE)
            }
        }
    }

    /**
     * Order matters here: updateHighlight reads the previous selectedColor to clear its swatch,
     * and setVehicleColor then overwrites it. Swapped, updateHighlight would see the new color,
     * return early, and leave two swatches highlighted.
     */
    private fun onVehicleColorClick(color: ThemeColor) {
        // ハイライト更新
        updateHighlight(color)

        // 車体色切り替え
        setVehicleColor(color)
    }

    /**
     * Only adds the highlight for the chosen swatch; clearing the old one is left to
     * updateHighlight.
     */
    fun setVehicleColor(color: ThemeColor) {
        val binding = binding
        when (color) {
            ThemeColor.WHITE -> {
                binding.ivVehicleColorWhite.setBackgroundResource(R.drawable.vehicle_color_setting_white_highlight)
            }
            ThemeColor.GRAY -> {
                binding.ivVehicleColorGray.setBackgroundResource(R.drawable.vehicle_color_setting_gray_highlight)
            }
            ThemeColor.BLACK -> {
                binding.ivVehicleColorBlack.setBackgroundResource(R.drawable.vehicle_color_setting_black_highlight)
            }
            ThemeColor.RED -> {
                binding.ivVehicleColorRed.setBackgroundResource(R.drawable.vehicle_color_setting_red_highlight)
            }
            ThemeColor.BLUE -> {
                binding.ivVehicleColorBlue.setBackgroundResource(R.drawable.vehicle_color_setting_blue_highlight)
            }
        }
        vehicleColorViewModel.selectedColor = color

        // If no renderer is ready, the vehicle is set up for the first time in this view;
        // otherwise only its color changes.
        val isSetUp = binding.vehicleModel.isRendererReady()

        if (!isSetUp) {
            // 初回設定時
            binding.progressBar.visibility = View.VISIBLE

            // The progress bar stays visible until setup calls this callback, which also logs the
            // screen as complete.
            binding.vehicleModel.setupVehicle(color) {
                binding.progressBar.visibility = View.INVISIBLE

                Analytics.logScreenComplete(ScreenId.SETTING_MACHINE_COLOR)
            }
            // cameraEnabled is set only by onDestroyView, so this branch restores the view saved
            // before the last view was destroyed.
            if (vehicleColorViewModel.cameraEnabled) {
                val renderer2 = binding.vehicleModel.renderer
                if (renderer2 != null) {
                    renderer2.isCameraFollowing = true
                    // Camera position and scale are first loaded from the stored settings.
                    renderer2.cameraPosX = renderer2.settings.getFloat(PreferenceKey.VEHICLE_CAMERA_POS_X).toDouble()
                    renderer2.cameraPosY = renderer2.settings.getFloat(PreferenceKey.VEHICLE_CAMERA_POS_Y).toDouble()
                    renderer2.cameraPosZ = renderer2.settings.getFloat(PreferenceKey.VEHICLE_CAMERA_POS_Z).toDouble()
                }
                binding.vehicleModel.setScale(binding.vehicleModel.settings.getFloat(PreferenceKey.VEHICLE_SCALE).toDouble(), noAnimation = true)
                val cameraX = vehicleColorViewModel.cameraX
                val cameraY = vehicleColorViewModel.cameraY
                if (!binding.vehicleModel.touchStarted) {
                    binding.vehicleModel.touchStarted = true
                }
                // Restores the last touch coordinates so the next drag continues from where the
                // previous view left off.
                binding.vehicleModel.lastX = cameraX
                binding.vehicleModel.lastY = cameraY
                val defaultScale = vehicleColorViewModel.defaultScale
                if (renderer2 != null && defaultScale != null) {
                    renderer2.defaultScale = defaultScale
                }
                if (renderer2 != null) {
                    // If the renderer exists, these saved values replace the camera position just
                    // read from settings.
                    renderer2.cameraPosX = vehicleColorViewModel.rotationX
                    renderer2.cameraPosY = vehicleColorViewModel.rotationY
                    renderer2.cameraPosZ = vehicleColorViewModel.rotationZ
                    renderer2.vehicleScale = vehicleColorViewModel.scale
                    renderer2.colorChanged = vehicleColorViewModel.colorChanged
                }
                // Cleared so the saved state is restored only once; later setups use the default
                // camera.
                vehicleColorViewModel.cameraEnabled = false
            } else {
                // Default camera: Y at 0.0, Z at -1.0, following enabled.
                val renderer1 = binding.vehicleModel.renderer
                renderer1?.cameraPosY = 0.0
                renderer1?.cameraPosZ = -1.0
                renderer1?.isCameraFollowing = true
            }
        } else {
            binding.vehicleModel.setRendererColor(color)
        }
    }

    /**
     * Returns early when the color is unchanged; otherwise puts the previously selected swatch
     * back to its plain background.
     */
    fun updateHighlight(color: ThemeColor) {
        val currentVehicleColor = vehicleColorViewModel.selectedColor
        if (currentVehicleColor == color) {
            return
        }

        // 現在のハイライトの更新
        when (currentVehicleColor) {
            ThemeColor.WHITE -> {
                binding.ivVehicleColorWhite.setBackgroundResource(R.drawable.vehicle_color_setting_white)
            }
            ThemeColor.GRAY -> {
                binding.ivVehicleColorGray.setBackgroundResource(R.drawable.vehicle_color_setting_gray)
            }
            ThemeColor.BLACK -> {
                binding.ivVehicleColorBlack.setBackgroundResource(R.drawable.vehicle_color_setting_black)
            }
            ThemeColor.RED -> {
                binding.ivVehicleColorRed.setBackgroundResource(R.drawable.vehicle_color_setting_red)
            }
            ThemeColor.BLUE -> {
                binding.ivVehicleColorBlue.setBackgroundResource(R.drawable.vehicle_color_setting_blue)
            }
        }
    }

    companion object Companion {
        /**
         * The value 0 falls to the WHITE default in the preference mapping in onCreateView.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
