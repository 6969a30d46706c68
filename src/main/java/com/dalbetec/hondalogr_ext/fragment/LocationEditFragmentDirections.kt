package com.dalbetec.hondalogr_ext.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.honda.logr2.R

/** The location edit screen's action back to my locations (nav_settings.xml). */
class LocationEditFragmentDirections private constructor() {
    companion object {
        fun actionLocationEditToMyLocation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_location_edit_to_my_location)
    }
}
