/*
 * Holds a StartupRepository and a consent flag that starts false and is changed only by callers.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import app.datalog.repository.StartupRepository

class PersonalInfoConsentViewModel : ViewModel(), LifecycleObserver {
    val eventHolder = StartupRepository()
    var consented = false
}
