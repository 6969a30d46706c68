package com.dalbetec.hondalogr_ext.fragment

import app.ui.callbacks.ActionLapListToLapDetail
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType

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
        ): ActionLapListToLapDetail = ActionLapListToLapDetail(logId, lapId, referenceType, otherUserId, locationName)
    }
}
