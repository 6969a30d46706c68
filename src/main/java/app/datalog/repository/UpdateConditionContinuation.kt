/*
 * Sends a new name and memo for one driving record to the server, passing the name as weatherId,
 * and renames the local session event only after the server accepts it. Each failure is logged to
 * Analytics with the request's one-time UUID and mapped to a ProcessState: FAILURE02 for an
 * expired token, FAILURE01 for other API errors, FAILURE03 for any thrown exception.
 */
package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel.ContentType
import app.model.ErrorCode
import app.model.ProcessState
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.datalog.UpdateConditionMemoRequestData

/**
 * 走行記録のサーバーの編集をする
 */
suspend fun DataLogRepository2.DataLogServerRepository.updateCondition(
    repository: DataLogRepository2,
    name: String,
    memo: String,
    id: Long,
): ProcessState {
    // X-One-Time-Uuid のために先に確保しておく
    var requestHeaders = mapOf<String, String>()

    try {
        // If header creation throws, the map stays empty and the catch block logs an empty UUID.
        requestHeaders = repository.apiModel.createRequestHeader(ContentType.JSON)
        val requestData = UpdateConditionMemoRequestData(weatherId = name, conditionMemo = memo)
        val result = repository.apiModel.callApi {
            updateConditionMemo(requestHeaders, id, requestData)
        }

        return if (result.isSuccessful) {
            dbModel.sessionDao.run {
                //サーバー保存: ローカル保存
                renameEvent(id, name, memo)
            }
            ProcessState.SUCCESS
        } else {
            //API エラー時の内容
            val errorData = Gson().fromJson(result.errorBody()!!.string(), ErrorResponseData::class.java)
            Analytics.logError(
                info = errorData.errorMessage,
                uuid = requestHeaders["X-One-Time-Uuid"]!!
            )

            // The constant is the when subject, so the branch below matches when the server's
            // errorCode equals ACCESS_TOKEN_EXPIRED.toString().
            when (ErrorCode.ACCESS_TOKEN_EXPIRED.toString()) {
                errorData.errorCode -> {
                    //アクセストークンの有効期限切れ
                    ProcessState.FAILURE02
                }
                else -> {
                    ProcessState.FAILURE01
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // A null errorBody, a failed parse or a failing local rename also lands here, so FAILURE03
        // can follow a server-side success.
        Analytics.logError(
            info = e.message ?: "",
            uuid = requestHeaders["X-One-Time-Uuid"] ?: ""
        )
        return ProcessState.FAILURE03
    }
}
