/*
 * Holds mutable user details and a DataLogReferenceType, which defaults to LOCAL when not given.
 */
package app.lap.model

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType

data class VsUserInfoData
(
    var userId: String = "",
    var nickname: String = "",
    var commentary: String = "",
    var referenceType: DataLogReferenceType = DataLogReferenceType.LOCAL
)
