package com.dalbetec.hondalogr_ext.fragment

import androidx.navigation.NavDirections
import app.ui.callbacks.LocationManagementToLapLineArgs

/** The location management screen's action to the lap line (nav_settings.xml), with its arguments. */
class LocationManagementFragmentDirections private constructor() {
    companion object {
        fun actionLocationManagementToLapLine(
            presetLocationName: Int,
            myLocationName: String,
            locationFlag: String,
            locationId: String
        ): NavDirections = LocationManagementToLapLineArgs(presetLocationName, myLocationName, locationFlag, locationId, null)
    }
}
