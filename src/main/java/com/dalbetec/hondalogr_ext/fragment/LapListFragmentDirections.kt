package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import jp.co.honda.logr2.R

/**
 * The lap list's navigation actions (the Directions class navigation's Safe Args would make).
 */
class LapListFragmentDirections private constructor() {
    companion object {
        /** To the lap detail of lapId in the log logId, with the log's source and place. */
        fun actionLapListToLapDetail(
            logId: Long,
            lapId: Long,
            referenceType: DataLogReferenceType,
            otherUserId: String,
            locationName: String
        ): NavDirections = object : NavDirections {
            override fun getActionId(): Int = R.id.action_lap_List_to_lap_Detail
            override fun getArguments(): Bundle = Bundle().apply {
                putLong("logId", logId)
                putLong("lapId", lapId)
                putSerializable("referenceType", referenceType)
                putString("otherUserId", otherUserId)
                putString("locationName", locationName)
            }
        }
    }
}
