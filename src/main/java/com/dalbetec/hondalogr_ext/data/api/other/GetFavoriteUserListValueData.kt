/*
 * One element of the favorite-user list response, holding a single other user's ID.
 */
package com.dalbetec.hondalogr_ext.data.api.other

data class GetFavoriteUserListValueData(
    val otherUserId: String
)
