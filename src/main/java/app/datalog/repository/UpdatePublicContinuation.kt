/*
 * Applies one visibility setting to each listed driving record in turn, calling the server per id
 * and, on success, storing the visibility code as the local event level. The loop stops at the
 * first API error, returning FAILURE02 for an expired token or FAILURE01 otherwise, and ids
 * already handled keep their new setting. Any exception gives FAILURE03; an empty list returns
 * SUCCESS with no call.
 */
package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel.ContentType
import app.model.ErrorCode
import app.model.ProcessState
import e.h.a.o.model.Visibility
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.datalog.SetDataLogPublicSettingRequestData

/**
 * 走行記録の公開設定
 */
suspend fun DataLogRepository2.DataLogServerRepository.updatePublic(
    ids: List<Long>,
    repository: DataLogRepository2,
    visibility: Visibility,
): ProcessState {

    // X-One-Time-Uuid のために先に確保しておく
    var requestHeaders = mapOf<String, String>()

    try {
        ids.forEach {
            // Fresh headers per id give each request its own one-time UUID, so logs name the
            // failing request.
            requestHeaders = repository.apiModel.createRequestHeader(ContentType.JSON)
            val requestData = SetDataLogPublicSettingRequestData(visibility.code)
            val result = repository.apiModel.callApi {
                setDataLogPublic(
                    header = requestHeaders,
                    logId = it,
                    data = requestData
                )
            }
            if (result.isSuccessful) {
                //サーバー保存
                val logId = it
                val level = visibility.code

                //ローカル保存
                dbModel.sessionDao.setEventLevel(logId, level)
            } else {
                //エラー時
                //エラー時の内容
                val errorData =
                    Gson().fromJson(result.errorBody()!!.string(), ErrorResponseData::class.java)
                Analytics.logError(
                    info = errorData.errorMessage,
                    uuid = requestHeaders["X-One-Time-Uuid"]!!
                )
                // forEach is inline, so these returns leave the whole function and skip the
                // remaining ids.
                when (ErrorCode.ACCESS_TOKEN_EXPIRED.toString()) {
                    errorData.errorCode -> {
                        //アクセストークンの有効期限切れ
                        return ProcessState.FAILURE02
                    }
                    else -> {
                        return ProcessState.FAILURE01
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // The UUID logged belongs to the last headers created, normally the id being processed.
        Analytics.logError(
            info = e.message ?: "",
            uuid = requestHeaders["X-One-Time-Uuid"] ?: ""
        )
        return ProcessState.FAILURE03
    }
    // Reached only when every id succeeded or the list was empty.
    return ProcessState.SUCCESS
}
