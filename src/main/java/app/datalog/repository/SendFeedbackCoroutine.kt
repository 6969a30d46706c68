/*
 * Sends a feedback message as a JSON POST along with the app version, the stored country and the
 * OS release. Only if that call succeeds does it pass the same fields as plain text to
 * sendEmailCoroutine on the IO dispatcher. A failing HTTP status or any exception returns
 * FAILURE01. Otherwise the result is whatever sendEmailCoroutine returns.
 */
package app.datalog.repository

import app.model.ServerRegion
import android.os.Build
import app.api.ApiModel
import app.model.PreferenceKey
import app.model.ProcessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class SendFeedbackCoroutine(private val repository: SettingRepository, private val message: String) {
    suspend operator fun invoke(): ProcessState {
        val version = "1.0.21"
        return try {
            val headersMap = repository.api.createFunctionHeaders(
                ApiModel.ContentType.JSON, ApiModel.FunctionsKey.SEND_FEEDBACK
            )
            val country = repository.store.getString(PreferenceKey.COUNTRY_NAME)
            val os = "Android ${Build.VERSION.RELEASE}"
            val jsonBody = JSONObject().apply {
                put("version", version)
                put("country", country)
                put("message", message)
                put("os", os)
            }.toString()
            val requestBody = jsonBody.toRequestBody("application/json".toMediaType())

            // The base URL is the ServerRegion system property with "api/" appended, and the fixed
            // host is used only when that property is unset.
            val request = Request.Builder()
                .url((System.getProperty(ServerRegion.SERVER_PROPERTY)?.plus("api/") ?: "https://feedback-api.example/api/") + "HttpTrigger-setOpinion-ver2")
                .headers(headersMap.toHeaders())
                .post(requestBody)
                .build()

            val response: Response = repository.api.commOkHttp(request)

            if (response.isSuccessful.not()) return ProcessState.FAILURE01

            // Same four fields as the JSON body, one "key: value" pair per line.
            val mailBody = "country: $country\nmessage: $message\nos: $os\nversion: $version"
            withContext(Dispatchers.IO) {
                sendEmailCoroutine(repository, mailBody)
            }
        } catch (e: Exception) {
            ProcessState.FAILURE01
        }
    }
}
