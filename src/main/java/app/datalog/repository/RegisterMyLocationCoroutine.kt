/*
 * Registers a named location with the server and maps the outcome to a ProcessState. A successful
 * response gives SUCCESS, error code "803" gives FAILURE02, and any other error response or thrown
 * exception gives FAILURE01. Failures are logged to Analytics together with the request's one-time
 * uuid.
 */
package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel
import app.model.ProcessState
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterMyLocationData

/**
 * マイロケーション登録
 *
 * @param locationName 名前
 * @param points 位置情報
 * @return 処理状態
 */
suspend fun registerMyLocationCoroutine(
    settingRepository: SettingRepository,
    locationName: String,
    points: RegisterMyLocationData
): ProcessState {

    // Starts as FAILURE01 so that the early return and the catch report it unless it is
    // overwritten.
    var processState = ProcessState.FAILURE01
    // Starts as an empty map so the catch can still look up the uuid, falling back to "", when
    // header creation throws.
    var requestHeader: Map<String, String> = emptyMap()

    try {
        requestHeader = settingRepository.api.createRequestHeader(
            ApiModel.ContentType.JSON
        )

        val registerMyLocationResponse = settingRepository.api.comm { api ->
            api.registerMyLocation(requestHeader, locationName, points)
        }

        if (!registerMyLocationResponse.isSuccessful) {

            val cause = Gson().fromJson(
                registerMyLocationResponse.errorBody()!!.string(),
                ErrorResponseData::class.java
            )

            Analytics.logError(cause.errorMessage, requestHeader["X-One-Time-Uuid"]!!)

            // アクセストークン期限切れ
            if (cause.errorCode == "803") {
                processState = ProcessState.FAILURE02
            }
            return processState

        }
        processState = ProcessState.SUCCESS
        return processState
    } catch (e: Exception) {
        e.printStackTrace()
        // A null exception message is logged as an empty string.
        Analytics.logError(e.message ?: "", requestHeader["X-One-Time-Uuid"] ?: "")
        return processState
    }
}
