/*
 * Wraps one list entry's GetDataLogListValueData in a dataLogInfo property.
 */
package com.dalbetec.hondalogr_ext.data.api.datalog

data class GetDataLogListInfoData(
    val dataLogInfo: GetDataLogListValueData,
)
