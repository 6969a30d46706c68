/*
 * Holds a list of location strings, null until a caller assigns one.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

class MyLocationViewModel : ViewModel(), LifecycleObserver {
    var locations: List<String>? = null
}
