package com.dalbetec.hondalogr_ext.data.api

/**
 * エラー取得APIレスポンスデータ
 */
data class ErrorResponseData (
    val errorCode: String,      // エラーコード
    val errorMessage: String    // エラーメッセージ
)
