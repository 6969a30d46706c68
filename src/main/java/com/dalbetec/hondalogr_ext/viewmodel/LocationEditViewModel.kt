/*
 * Keeps the state of a map editing screen: the style URL and switch icon, the zoom step, the
 * location's name (null until set) and whether editing is on (false at start).
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.honda.logr2.R

class LocationEditViewModel : ViewModel(), LifecycleObserver {

    var mapStyleUrl = "mapbox://styles/mapbox/satellite-v9"
    var switchIconRes = R.drawable.ic_map_switch_w
    var zoomStep = 0.0
    var locationName: String? = null
    var isEditing: Boolean = false

    init {
        MutableLiveData<Boolean>()
    }
}
