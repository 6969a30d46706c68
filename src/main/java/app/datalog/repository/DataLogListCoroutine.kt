package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel.ContentType
import app.api.ApiService
import app.data.prefs.PrefsReader
import app.model.ErrorCode
import app.model.ProcessState
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.datalog.GetDataLogListResponseData
import com.dalbetec.hondalogr_ext.data.api.datalog.GetOtherDataLogListResponseData
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 自分のロガー一覧取得 (GET datalog/list): the signed-in user's logs at the location (all of them
 * when it is empty) that started between from and to (epoch milliseconds, either end open; the
 * server counts in seconds), in the given order.
 * An expired access token (803) gives FAILURE02, any other error response FAILURE01 and an
 * exception FAILURE03, each with an empty list.
 */
suspend fun DataLogRepository2.dataLogListCoroutine(
    locationId: String,
    from: Long?,
    to: Long?,
    sort: DataLogRepository2.DataLogSort
): Pair<ProcessState, List<PrefsReader>> = fetchLogList(
    { headers -> getDataLogList(headers, locationId, from?.div(1000), to?.div(1000), sort.ordinal, 5000) },
    { body -> Gson().fromJson(body, GetDataLogListResponseData::class.java).toDataLogServerData() }
)

/**
 * 公開ロガー一覧取得 (GET other/datalog/list): other users' public logs (of userId when given) at the
 * location (all of them when it is empty), in the given order, with the same failure states as
 * [dataLogListCoroutine].
 */
suspend fun DataLogRepository2.otherDataLogListCoroutine(
    userId: String,
    locationId: String,
    sort: DataLogRepository2.DataLogSort
): Pair<ProcessState, List<PrefsReader>> = fetchLogList(
    { headers -> otherDataLogListResponseLambda(headers, userId, locationId, sort) },
    { body -> Gson().fromJson(body, GetOtherDataLogListResponseData::class.java).toDataLogServerData() }
)

/** One list call with the JSON headers: the parsed list, or the failure state of the reply or exception. */
private suspend fun DataLogRepository2.fetchLogList(
    call: suspend ApiService.(Map<String, String>) -> Response<ResponseBody>,
    parse: (String) -> List<PrefsReader>
): Pair<ProcessState, List<PrefsReader>> {
    var requestHeaders: Map<String, String> = mapOf()
    return try {
        requestHeaders = apiModel.createRequestHeader(ContentType.JSON)
        val response = apiModel.comm { it.call(requestHeaders) }
        if (response.isSuccessful) {
            Pair(ProcessState.SUCCESS, parse(response.body()!!.string()))
        } else {
            val errorData = Gson().fromJson(response.errorBody()!!.string(), ErrorResponseData::class.java)
            Analytics.logError(errorData.errorMessage, requestHeaders["X-One-Time-Uuid"]!!)
            val failState = when (errorData.errorCode) {
                ErrorCode.ACCESS_TOKEN_EXPIRED.code -> ProcessState.FAILURE02
                else -> ProcessState.FAILURE01
            }
            Pair(failState, listOf())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Analytics.logError(e.message ?: "", requestHeaders["X-One-Time-Uuid"] ?: "")
        Pair(ProcessState.FAILURE03, listOf())
    }
}
