/*
 * Wraps one GetDataLogValueData record in a dataLogInfo property.
 */
package com.dalbetec.hondalogr_ext.data.api.datalog

data class GetDataLogInfoData(
    val dataLogInfo: GetDataLogValueData,
)
