package com.dalbetec.hondalogr_ext.data.api.startup

/**
 * 引き継ぎ処理リクエストデータ
 *
 * @property oldUserId 旧ユーザーID
 * @property newUserId 新ユーザーID
 * @property pin PIN
 */
data class TakeoverRequestData(
    val oldUserId: String,
    val newUserId: String,
    val pin: String
)
