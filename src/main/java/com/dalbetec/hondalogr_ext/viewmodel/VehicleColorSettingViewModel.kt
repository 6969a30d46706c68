/*
 * Holds the state of a vehicle color and view setting: the chosen ThemeColor, scale, rotations and
 * camera offsets. On creation it writes the default camera X, Y and Z positions and the default
 * scale into the settings store, so every new instance overwrites whatever was stored before.
 * saveSelectedColor maps a ThemeColor to an int code for the repository, and getIntValue reads any
 * int preference.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.datalog.repository.SettingRepository
import app.model.PreferenceKey
import app.model.ThemeColor

class VehicleColorSettingViewModel() : ViewModel(), LifecycleObserver {
    val settingsStore = SettingRepository()

    var selectedColor: ThemeColor

    /**
     * defaultScale starts at 0.065 while scale starts at 0.0; nothing here copies one into the
     * other.
     */
    var defaultScale: Double? = 0.065
    var scale = 0.0
    var rotationX = 0.0
    var rotationY = 0.0
    var rotationZ = 0.0

    var cameraX = 0f
    var cameraY = 0f

    var colorChanged = false
    var cameraEnabled = false

    init {
        selectedColor = ThemeColor.WHITE

        // Each cast to Float throws ClassCastException if that key's defaultValue is not a Float.
        settingsStore.store.putFloat(
                PreferenceKey.VEHICLE_CAMERA_POS_X,
                PreferenceKey.VEHICLE_CAMERA_POS_X.defaultValue as Float
        )
        settingsStore.store.putFloat(
                PreferenceKey.VEHICLE_CAMERA_POS_Y,
                PreferenceKey.VEHICLE_CAMERA_POS_Y.defaultValue as Float
        )
        settingsStore.store.putFloat(
                PreferenceKey.VEHICLE_CAMERA_POS_Z,
                PreferenceKey.VEHICLE_CAMERA_POS_Z.defaultValue as Float
        )
        settingsStore.store.putFloat(
                PreferenceKey.VEHICLE_SCALE,
                PreferenceKey.VEHICLE_SCALE.defaultValue as Float
        )
    }

    fun saveSelectedColor(colorType: ThemeColor) {
        // Stored as ThemeColor.code, WHITE 0 through BLUE 4. The when is an exhaustive expression, so a
        // new ThemeColor will not compile until it is mapped.
        settingsStore.setVehicleColor(
                when (colorType) {
                    ThemeColor.WHITE -> 0
                    ThemeColor.GRAY -> 1
                    ThemeColor.BLACK -> 2
                    ThemeColor.RED -> 3
                    ThemeColor.BLUE -> 4
                }
        )
    }

    fun getIntValue(key: PreferenceKey): Int = settingsStore.store.getInt(key)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
    }
}
