/*
 * Keeps the settings of a map screen that shows a lap line: the map style URL, the switch icon
 * resource, whether the camera follows the vehicle (false at start) and the zoom level (0.0 at
 * start). It also holds a SettingRepository, and all of this lives as long as the ViewModel does.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.datalog.repository.SettingRepository
import jp.co.honda.logr2.R

/**
 * ラップラインを地図上に描画するためのビューモデル
 */
class LapLineViewModel : ViewModel(), LifecycleObserver {

    val preferenceStore = SettingRepository()
    var mapStyleUrl = "mapbox://styles/mapbox/satellite-v9"
    var switchIconRes = R.drawable.ic_map_switch_w

    init {
        MutableLiveData<Boolean>()
    }
    var isFollowingVehicle = false
    var zoomLevel = 0.0
}
