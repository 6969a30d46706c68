/*
 * Downloads each requested data log in order, takes the archive from the multipart response,
 * parses its first entry as a JSON array and stores the first record locally, reporting progress
 * after each one. The loop stops at the first failure: a server error returns FAILURE02 when the
 * token has expired and FAILURE01 otherwise, while any thrown exception is logged and returns
 * FAILURE03.
 */
package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel.ContentType
import app.api.MultipartParser
import app.map.livedata.ArchiveUtils
import app.model.ErrorCode
import app.model.ProcessState
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.web.datalog.DataLogRawData
import java.io.InputStreamReader
import java.lang.reflect.Type

internal suspend fun DataLogRepository2.DataLogServerRepository.downloadDataLog(
    ids: List<Long>,
    realRepo: DataLogRepository2,
    updateProgress: (Int) -> Unit
): ProcessState {
    var headers = mapOf<String, String>()

    try {
        var counter = 0

        ids.forEach { id ->
            headers = realRepo.apiModel.createRequestHeader(ContentType.JSON)
            val response = realRepo.apiModel.callApi {
                getDataLog(headers, id)
            }

            if (!response.isSuccessful) {
                val error = Gson().fromJson(response.errorBody()!!.string(), ErrorResponseData::class.java)
                Analytics.logError(error.errorMessage, headers["X-One-Time-Uuid"]!!)
                return when (error.errorCode == ErrorCode.ACCESS_TOKEN_EXPIRED.code) {
                    true -> ProcessState.FAILURE02
                    false -> ProcessState.FAILURE01
                }
            }

            val body = response.body()!!
            // The archive bytes are taken from the second part, so a response with fewer than two
            // parts throws and ends in FAILURE03.
            val binary = MultipartParser().parseParts(body)[1].binary
            val tmp = createTempDir()
            // A failure while reading the archive is rethrown and ends the run below
            val dataLogs = try {
                ArchiveUtils.openEntries(DecompTempStore.writeTempFile(this, tmp, binary)).first().use { input ->
                    Gson().fromJson<Array<DataLogRawData>>(
                        InputStreamReader(input, Charsets.UTF_8),
                        Array<DataLogRawData>::class.java as Type
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            } finally {
                // The temp directory is removed whether parsing succeeds or fails.
                tmp.deleteRecursively()
            }

            val log = dataLogs!!.first()
            insertLocalData(log)
            // The counter is incremented before the call, so three ids report progress 1, 2, 3.
            updateProgress(++counter)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        Analytics.logError(e.message ?: e.toString(), headers["X-One-Time-Uuid"] ?: "")
        return ProcessState.FAILURE03
    }

    return ProcessState.SUCCESS
}
