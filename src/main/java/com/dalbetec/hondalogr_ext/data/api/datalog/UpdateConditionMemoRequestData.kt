/*
 * Request body that carries a weather ID and condition memo text.
 */
package com.dalbetec.hondalogr_ext.data.api.datalog

data class UpdateConditionMemoRequestData (
    val weatherId: String,
    val conditionMemo: String,
)
