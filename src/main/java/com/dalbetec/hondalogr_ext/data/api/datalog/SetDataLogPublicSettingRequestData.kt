/*
 * Request body that sets a log's public setting through logOpen.
 */
package com.dalbetec.hondalogr_ext.data.api.datalog

data class SetDataLogPublicSettingRequestData (
    val logOpen: Int
)
