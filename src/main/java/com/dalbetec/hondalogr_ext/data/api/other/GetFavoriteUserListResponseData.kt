/*
 * Response wrapper holding a list of entries, each carrying only another user's ID string.
 */
package com.dalbetec.hondalogr_ext.data.api.other

data class GetFavoriteUserListResponseData(
    val otherUserIdList: List<GetFavoriteUserListValueData>
)
