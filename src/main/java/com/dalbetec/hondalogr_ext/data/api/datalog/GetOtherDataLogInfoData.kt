/*
 * Wraps one GetOtherDataLogValueData record in a dataLogInfo property.
 */
package com.dalbetec.hondalogr_ext.data.api.datalog

data class GetOtherDataLogInfoData(val dataLogInfo: GetOtherDataLogValueData)
