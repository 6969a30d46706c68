/*
 * A view model that observes its owner's lifecycle, holds a SettingRepository and a
 * relative-location LiveData, and lists the countries of the current variation's region; it does
 * nothing when the view stops.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.analytics.HelpUrls
import app.datalog.repository.SettingRepository
import app.model.RegionLabel

class AreaSettingViewModel : ViewModel(), LifecycleObserver{

    val repository = SettingRepository()


    val relativeLocationLiveData = MutableLiveData<RelativeLocationData>()
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
    }

    /** The countries of the app's region, offered for the preset courses. */
    fun getAreaList(): List<RegionLabel> = HelpUrls.currentVariation.region.countries
}
