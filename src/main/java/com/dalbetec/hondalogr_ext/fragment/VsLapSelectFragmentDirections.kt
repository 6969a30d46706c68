package com.dalbetec.hondalogr_ext.fragment

import app.ui.callbacks.ActionVsLapSelectToVsModeArgs
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType

/** The VS lap select screen's action: to VS mode with the comparison lap (source) and the chosen one (target). */
object VsLapSelectFragmentDirections {
    fun actionVsLapSelectToVsMode(
        sourceLogId: Long, sourceLapId: Long, sourceReferenceType: DataLogReferenceType, sourceOtherUserId: String, sourceLocationName: String,
        targetLogId: Long, targetLapId: Long, targetReferenceType: DataLogReferenceType, targetOtherUserId: String, targetLocationName: String
    ) = ActionVsLapSelectToVsModeArgs(
        sourceLogId, sourceLapId, sourceReferenceType, sourceOtherUserId, sourceLocationName,
        targetLogId, targetLapId, targetReferenceType, targetOtherUserId, targetLocationName, null
    )
}
