/*
 * Holds another user's nickname and comment as two strings, neither of which may be null.
 */
package com.dalbetec.hondalogr_ext.data.api.other

data class GetOtherUserInfoResponseData(
    val nickname: String,
    val comment: String
)
