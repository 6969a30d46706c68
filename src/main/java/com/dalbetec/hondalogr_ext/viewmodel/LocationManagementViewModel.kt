/*
 * Holds a loading flag (false at start) and a visibility flag (true at start). It also hands out
 * the preset locations, which getPreferenceCollector asks preferenceStore for again on every call,
 * since it keeps no copy.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.datalog.repository.SettingRepository
import app.model.DataLogSettingType

class LocationManagementViewModel : ViewModel(), LifecycleObserver {
    var isLoading: Boolean = false
    var isVisible: Boolean = true
    init {
        MutableLiveData<Any>()
    }

    val preferenceStore = SettingRepository()

    /** The preset courses of the region chosen in the COUNTRY pref. */
    fun getPreferenceCollector(): List<DataLogSettingType> = preferenceStore.getLocationsByCountry()
}
