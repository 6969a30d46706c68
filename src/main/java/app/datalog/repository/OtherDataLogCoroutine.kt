package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel.ContentType
import app.api.MultipartParser
import app.lap.model2.LogMetadata
import app.map.livedata.ArchiveUtils
import app.model.ProcessState
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.datalog.GetOtherDataLogInfoData
import com.dalbetec.hondalogr_ext.data.web.datalog.DataLogRawData
import java.io.InputStreamReader

/**
 * Get the other person's data log
 * @param useApi Get a datalog from other user using THE ACTUAL API, otherwise read it from the local database
 * @param userId The other user's id
 * @param id The datalog id
 * @return ProcessState and data (null on failure)
 */
suspend fun DataLogRepository2.otherDataLogCoroutine(useApi: Boolean, server: DataLogRepository2.DataLogServerRepository, userId: String, id: Long)
    : Pair<ProcessState, LogMetadata?> {

    // Declared outside the try so the catch block can log the one-time id. It stays empty on the
    // local branch.
    var requestHeaders: Map<String, String> = mapOf()
    return try {
        // DATALOG API
        if (useApi) {
            requestHeaders = apiModel.createRequestHeader(ContentType.JSON)
            val response = apiModel.comm {it.getOtherUserDataLog(requestHeaders, userId, id)}

            // We have to parse the entire mutlipart response
            if (response.isSuccessful) {
                // The response is expected to hold the JSON datalog info as part 0 and the archive
                // bytes as part 1.
                val partArray = MultipartParser().parseParts(response.body()!!)

                // Get the first part which is text with the datalog info
                val dlInfo = Gson().fromJson(partArray[0].asText(), GetOtherDataLogInfoData::class.java)

                // Now load archive file
                val data = partArray[1].binary

                // Process raw data
                val randomFolder = server.createTempDir()
                // A decompression or parse failure is rethrown here. The temporary folder is
                // removed either way.
                val datalogRaw : Array<DataLogRawData>? = try {
                    val entries = ArchiveUtils.openEntries(
                        DecompTempStore.writeTempFile(server, randomFolder, data))
                    // READ the stream(always INSIDE the use block)
                    entries.first().use { zipStream ->
                        val reader = InputStreamReader(zipStream,"UTF-8")
                        // Parsing must finish inside use, because the stream is then closed and
                        // the decompressed files are deleted in finally.
                        Gson().fromJson(reader,Array<DataLogRawData>::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                } finally {
                    randomFolder.deleteRecursively()
                }
                // Only the first raw record is converted, with no temperature or snap data.
                val raw = datalogRaw!!.first()

                // Convert data
                Pair(ProcessState.SUCCESS, server.insertServerData(raw,
                    dataLogTemperature = null,
                    dataLogSnap = null,
                    dlInfo.dataLogInfo.nickName,
                    dlInfo.dataLogInfo.md5Checksum))
            } else {
                // Failed
                val errorData = Gson().fromJson(response.errorBody()!!.string(), ErrorResponseData::class.java)
                Analytics.logError(errorData.errorMessage, requestHeaders["X-One-Time-Uuid"]!!)

                // If the user has to log in again (access token expired)
                val failState = when (errorData.errorCode) {
                    "803" -> ProcessState.FAILURE02
                    else -> ProcessState.FAILURE01
                }
                // The same mapping as the favorite list applies here: 803 gives FAILURE02, and
                // other API errors give FAILURE01.
                Pair(failState, null)
            }
        } else {
            // Read locally
            val sample = server.dbModel.sessionDao.loadEvents(id).first()
            Pair(ProcessState.SUCCESS, sample)
        }
    } catch (e: Exception) {
        // Error in calling the API itself
        e.printStackTrace()
        Analytics.logError(e.message ?: "", requestHeaders["X-One-Time-Uuid"] ?: "")
        Pair(ProcessState.FAILURE03, null)
    }
}
