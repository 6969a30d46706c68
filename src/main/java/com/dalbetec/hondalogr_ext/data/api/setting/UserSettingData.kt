/*
 * Holds a nickname and comment as mutable, non-null strings.
 */
package com.dalbetec.hondalogr_ext.data.api.setting

data class UserSettingData(
    var nickname: String,
    var comment: String
)
