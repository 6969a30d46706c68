package com.dalbetec.hondalogr_ext.data.api.datalog

// ログアップロードAPIリクエストの引数のvalue項目のdataLogInfo項目
data class UploadDataLogInfoData (
    val dataLogInfo: UploadDataLogValueData
)
