package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import app.datalog.repository.StartupRepository
import app.model.Country

class TermsSelectCountryViewModel : ViewModel(), LifecycleObserver {
    val eventHolder = StartupRepository()
    /**
     * Starts empty, and nothing in this class assigns it; callers set it.
     */
    var selectedCountry = ""

    init {
        // Loads the Country enum; the value itself is not used.
        Country.JAPAN
    }
}
