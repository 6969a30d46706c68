/*
 * Holds an editable list of display items and an optional callback, null until a caller sets it.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.dalbetec.hondalogr_ext.data.api.setting.DisplayItemData

class VehicleItemSettingViewModel() : ViewModel(), LifecycleObserver {
    var displayItems: MutableList<DisplayItemData> = ArrayList()

    var onItemsChanged: (() -> Unit)? = null
}
