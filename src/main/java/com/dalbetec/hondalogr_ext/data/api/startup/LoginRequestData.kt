package com.dalbetec.hondalogr_ext.data.api.startup

/**
 * ログイン処理リクエストデータ
 *
 * @property userId ユーザーID
 * @property pin PIN
 */
data class LoginRequestData(
    val userId: String,
    val pin: String
)
