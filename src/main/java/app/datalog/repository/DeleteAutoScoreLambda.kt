/*
 * Deletes one auto score on the server and turns any exception into a ServerApiException carrying
 * the request's correlation id. An unsuccessful response has its error body parsed as
 * ErrorResponseData first.
 */
package app.datalog.repository

import app.api.ApiModel
import app.datalog.repository.AutoScoreRepository.ServerApiException
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData

class DeleteAutoScoreLambda(
    val repository: AutoScoreRepository,
    val autoScoreId: Long
) {
    suspend fun invoke() {
        var correlationId: String? = null
        try {
            val header =
                repository.database.createRequestHeader(ApiModel.ContentType.JSON)
            // Read before the call so that later failures report the id this request sent. It
            // stays null if creating the header throws.
            correlationId = header.get("X-One-Time-Uuid")
            val res =
                repository.database.callApi(DeleteAutoScoreResponseLambda(header, autoScoreId)::invoke)
            if (!res.isSuccessful) {
                val rawtext = res.errorBody()!!.string()
                val gson: ErrorResponseData = Gson().fromJson(rawtext, ErrorResponseData::class.java)
                throw ServerApiException(correlationId, gson)
            }
        } catch (e: ServerApiException) {
            // Rethrown as is so the exception built above is not wrapped a second time.
            throw e
        } catch (e: Exception) {
            throw ServerApiException(correlationId, e)
        }
    }

}
