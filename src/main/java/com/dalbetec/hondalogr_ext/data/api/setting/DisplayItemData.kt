/*
 * Wraps a single VehicleItemData as one item to display.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

data class DisplayItemData(
    val item: VehicleItemData
)
