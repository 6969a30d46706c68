package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel.ContentType
import app.model.ProcessState
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.other.GetFavoriteUserListResponseData

/**
 * Get our favorite users coroutine
 * @return a Pair<ProcessState, List<String>> with the ids of the favorite users
 */
suspend fun DataLogRepository2.favoriteUserListCoroutine(): Pair<ProcessState, List<String>> {
    // Declared outside the try so the catch block can log the same one-time request id that was
    // sent with the call.
    var requestHeaders: Map<String, String> = mapOf()
    return try {
        // Request the favorite user list
        requestHeaders = apiModel.createRequestHeader(ContentType.JSON)
        val response = apiModel.comm {it.getFavoriteList(requestHeaders)}

        if (response.isSuccessful) {
            val data = Gson().fromJson(response.body()!!.string(), GetFavoriteUserListResponseData::class.java)
            // Only the otherUserId of each entry is kept, in the order the response lists them.
            val ranks = data.otherUserIdList.map { it.otherUserId }
            // Success
            Pair(ProcessState.SUCCESS, ranks)
        } else {
            // Failed
            val errorData = Gson().fromJson(response.errorBody()!!.string(), ErrorResponseData::class.java)
            Analytics.logError(errorData.errorMessage, requestHeaders["X-One-Time-Uuid"]!!)

            // If the user has to log in again (access token expired)
            val failState = when (errorData.errorCode) {
                "803" -> ProcessState.FAILURE02
                else -> ProcessState.FAILURE01
            }
            // Error code 803 maps to FAILURE02, any other API error to FAILURE01, and thrown
            // exceptions to FAILURE03. Every failure returns an empty id list.
            Pair(failState, listOf())
        }
    } catch (e: Exception) {
        // Error in calling the API itself
        e.printStackTrace()
        Analytics.logError(e.message ?: e.toString(), requestHeaders["X-One-Time-Uuid"] ?: "")
        Pair(ProcessState.FAILURE03, listOf())
    }
}
