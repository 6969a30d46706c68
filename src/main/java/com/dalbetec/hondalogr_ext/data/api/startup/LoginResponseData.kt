package com.dalbetec.hondalogr_ext.data.api.startup

/**
 * ログイン処理レスポンスデータ
 *
 * @property accessToken アクセストークン
 * @property expiresIn 有効期間
 */
data class LoginResponseData(
    val accessToken: String,
    val expiresIn: Long
)
