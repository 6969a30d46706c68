/*
 * Keeps limitText, which starts empty, in a ViewModel so that the value lasts as long as the
 * ViewModel does.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

class LimitSettingViewModel : ViewModel(), LifecycleObserver {

    var limitText = ""

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {

    }
}
