/*
 * Performs a takeover login by building user headers from the session key, sending a takeover
 * request on the IO dispatcher and mapping the outcome to a ProcessState. A successful response
 * yields a UserInfoData holding the access token and a computed expiry. An error response picks
 * FAILURE03 or FAILURE02 from its code, and any thrown exception gives FAILURE01, each logged with
 * the one-time UUID.
 */
package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel
import app.lap.model.UserInfoData
import app.model.ProcessState
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.startup.LoginResponseData
import com.dalbetec.hondalogr_ext.data.api.startup.TakeoverRequestData
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// StartupRepository.kt 87
internal class TakeoverLoginCoroutine(
  private val repository: StartupRepository,
  private val sessionKey: String,
  private val userId: String,
  private val deviceId: String
) {
  suspend operator fun invoke(): Pair<ProcessState, UserInfoData?> = withContext(Dispatchers.IO) {
    // This is declared outside the try so the catch block can still read the UUID. If header
    // creation throws, it stays empty and the UUID falls back to an empty string.
    var headers: Map<String, String> = mapOf()
    try {
      headers = repository.api.createUserHeaders(
        ApiModel.ContentType.JSON,
        sessionKey
      )
      val data = TakeoverRequestData(
        oldUserId = sessionKey,
        newUserId = userId,
        pin = deviceId
      )

      val card = repository.api.comm {
        it.requestTakeover(
          header = headers,
          data = data
        )
      }

      if (card.isSuccessful) {
        val responseData =
          Gson().fromJson(card.body()!!.string(), LoginResponseData::class.java)

        Analytics.logNetworkStatus()

        // The expiry is the current time plus expiresIn seconds, so an expiresIn of 3600 gives a
        // time one hour ahead.
        val expirationDate = Calendar.getInstance().run {
          time = Date()
          add(Calendar.SECOND, responseData.expiresIn.toInt())
          time
          }
        val userInfo = UserInfoData(data.newUserId, responseData.accessToken, expirationDate)

        ProcessState.SUCCESS to userInfo
      } else {
        val responseData = Gson().fromJson(card.errorBody()!!.string(), ErrorResponseData::class.java)
        val errorMessage = responseData.errorMessage
        val uuid = headers["X-One-Time-Uuid"]!!
        Analytics.logError(errorMessage, uuid)

        // Only error code 901 maps to FAILURE03, and every other code maps to FAILURE02.
        val failState = if (responseData.errorCode == "901") {
          ProcessState.FAILURE03
        } else {
          ProcessState.FAILURE02
        }
        return@withContext failState to null
      }
    } catch (e: Exception) {
      e.printStackTrace()
      val exceptionMessage = e.message ?: ""
      Analytics.logError(exceptionMessage, headers["X-One-Time-Uuid"] ?: "")

      ProcessState.FAILURE01 to null
    }
  }
}
