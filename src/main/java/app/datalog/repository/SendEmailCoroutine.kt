/*
 * Posts the given text as a JSON object with a single "text" field to the sendMail function
 * endpoint through OkHttp. It returns SUCCESS only for a successful response and FAILURE01
 * otherwise, including when building or sending the request throws.
 */
package app.datalog.repository

import app.model.ServerRegion
import app.api.ApiModel
import app.model.ProcessState
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun sendEmailCoroutine(
    settingRepository: SettingRepository,
    text: String,
): ProcessState {
    val response = try {
        val requestHeader = settingRepository.api.createFunctionHeaders(
            ApiModel.ContentType.JSON,
            ApiModel.FunctionsKey.SEND_EMAIL
        )

        val requestJson = JSONObject().apply {
            put("text", text)
        }.toString()

        val body = requestJson.toRequestBody("application/json".toMediaType())
        // The base URL comes from the ServerRegion.SERVER_PROPERTY system property with "api/"
        // appended, or from the fixed fallback when that property is unset. A property value X
        // yields X + "api/HttpTrigger-sendMail".
        val request = Request.Builder()
            .url((System.getProperty(ServerRegion.SERVER_PROPERTY)?.plus("api/") ?: "https://mail-api.example/api/") + "HttpTrigger-sendMail")
            .headers(requestHeader.toHeaders())
            .post(body)
            .build()
        settingRepository.api.commOkHttp(request)
    } catch (e: Exception) {
        return ProcessState.FAILURE01
    }
    // Stays FAILURE01 unless the response reports success.
    var processState = ProcessState.FAILURE01
    try {
        if (response.isSuccessful) {
            processState = ProcessState.SUCCESS
        }
    } catch (e: Exception) {
    }
    return processState
}
