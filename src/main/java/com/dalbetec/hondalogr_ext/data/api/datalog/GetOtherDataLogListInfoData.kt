/*
 * Wraps one GetOtherDataLogListValueData entry in a dataLogInfo property.
 */
package com.dalbetec.hondalogr_ext.data.api.datalog

data class GetOtherDataLogListInfoData(val dataLogInfo: GetOtherDataLogListValueData)
