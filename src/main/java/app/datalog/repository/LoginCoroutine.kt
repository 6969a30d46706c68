/*
 * Logs a user in with an id and password and returns a ProcessState plus, on success, a
 * UserInfoData holding the id, access token and an expiry time. Headers are built first so that
 * their one-time UUID can tag any error that gets logged. A response with a failing status has its
 * error body read as ErrorResponseData and mapped to FAILURE03 or FAILURE02. Any thrown exception
 * yields FAILURE01.
 */
package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel
import app.lap.model.UserInfoData
import app.model.ProcessState
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.startup.LoginRequestData
import com.dalbetec.hondalogr_ext.data.api.startup.LoginResponseData
import java.util.Calendar
import java.util.Date

class LoginCoroutine(
    private val repository: StartupRepository,
    private val userId: String,
    private val password: String
) {
    suspend operator fun invoke():
            Pair<ProcessState, UserInfoData?> {
        // Declared outside the try with an empty default so the catch block can still read the
        // UUID header, falling back to an empty string if building the headers itself threw.
        var headersMap = mapOf<String, String>()
        return try {
            headersMap = repository.api.createUserHeaders(
                ApiModel.ContentType.JSON, userId
            )
            val request = LoginRequestData(userId, password)
            val response = repository.api.callApi { login(headersMap, request) }
            if (response.isSuccessful) {
                val loginResponseData =
                    Gson().fromJson(response.body()!!.string(), LoginResponseData::class.java)
                Analytics.logNetworkStatus()
                // Expiry is the current time plus expiresIn seconds; for example, an expiresIn of
                // 3600 gives a Date one hour after this call.
                val expiresTime: Date = Calendar.getInstance().let {
                    val date = Date()
                    it.time = date
                    it.add(Calendar.SECOND, loginResponseData.expiresIn.toInt())
                    it.time
                }

                val userInfo = UserInfoData(
                    request.userId,
                    loginResponseData.accessToken,
                    expiresTime
                )
                Pair(ProcessState.SUCCESS, userInfo)
            } else {
                val errorResponseData =
                    Gson().fromJson(response.errorBody()!!.string(), ErrorResponseData::class.java)
                Analytics.logError(errorResponseData.errorMessage, headersMap["X-One-Time-Uuid"]!!)
                // "901" is the server's error code for an invalid PIN
                when (errorResponseData.errorCode) {
                    "901" -> Pair(ProcessState.FAILURE03, null)
                    else -> Pair(ProcessState.FAILURE02, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.logError(e.message ?: e.toString(), headersMap["X-One-Time-Uuid"] ?: "")
            Pair(ProcessState.FAILURE01, null)
        }
    }
}
