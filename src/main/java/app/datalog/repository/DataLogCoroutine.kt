/*
 * Fetches one of the user's datalogs, or another user's profile, over the API and pairs a
 * ProcessState with the result or null. The datalog reply is multipart: part 0 is JSON info giving
 * weather, memo and MD5, and part 1 is an archive whose first entry is a JSON array of raw logs.
 * The archive is unpacked through a temp folder, and the first raw log is stored with that info.
 * Error code "803" gives FAILURE02, other error replies give FAILURE01, and exceptions give
 * FAILURE03.
 */
package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel.ContentType
import app.api.MultipartParser
import app.lap.model2.LogMetadata
import app.map.livedata.ArchiveUtils
import app.model.ProcessState
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.datalog.GetDataLogInfoData
import com.dalbetec.hondalogr_ext.data.api.other.GetOtherUserInfoResponseData
import com.dalbetec.hondalogr_ext.data.web.datalog.DataLogRawData
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref

/**
 * One of my own server logs (GET datalog/logs/{id}), as otherDataLogCoroutine gets another
 * user's: with useApi the log is fetched and stored in the server tables (with its weather, memo
 * and MD5, ready to be uploaded again); otherwise the stored copy is read.
 */
suspend fun DataLogRepository2.dataLogCoroutine(useApi: Boolean, server: DataLogRepository2.DataLogServerRepository, id: Long)
    : Pair<ProcessState, LogMetadata?> {
    // The headers start as an empty map, so a failure before they are built logs an empty UUID
    // through the catch block's fallback.
    val requestHeaders = Ref.ObjectRef<Map<String, String>>().apply { element = mapOf() }
    return try {
        if (useApi) {
            requestHeaders.element = apiModel.createRequestHeader(ContentType.JSON)
            val call = GetDataLogResponseLambda(requestHeaders, id)
            val response = apiModel.comm { with(call) { it.invoke() } }
            if (response.isSuccessful) {
                val partArray = MultipartParser().parseParts(response.body()!!)
                val dlInfo = Gson().fromJson(partArray[0].asText(), GetDataLogInfoData::class.java)
                val randomFolder = server.createTempDir()
                val datalogRaw: Array<DataLogRawData>? = try {
                    // The archive bytes are written under randomFolder, and only its first entry
                    // is read, decoded as UTF-8 JSON.
                    val entries = ArchiveUtils.openEntries(DecompTempStore.writeTempFile(server, randomFolder, partArray[1].binary))
                    entries.first().use { Gson().fromJson(InputStreamReader(it, "UTF-8"), Array<DataLogRawData>::class.java) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                } finally {
                    // The temp folder is removed whether parsing worked or threw; the rethrown
                    // exception ends in the outer catch as FAILURE03.
                    randomFolder.deleteRecursively()
                }
                // Only the first raw log is stored, with no nickname, and an empty array throws,
                // which gives FAILURE03.
                Pair(ProcessState.SUCCESS, server.insertServerData(datalogRaw!!.first(),
                    dataLogTemperature = dlInfo.dataLogInfo.weatherId,
                    dataLogSnap = dlInfo.dataLogInfo.conditionMemo,
                    nickName = null,
                    dlInfo.dataLogInfo.md5Checksum))
            } else {
                val errorData = Gson().fromJson(response.errorBody()!!.string(), ErrorResponseData::class.java)
                // The !! on the UUID header throws if the header is absent, and the outer catch
                // turns that into FAILURE03.
                Analytics.logError(errorData.errorMessage, requestHeaders.element["X-One-Time-Uuid"]!!)
                Pair(if (errorData.errorCode == "803") ProcessState.FAILURE02 else ProcessState.FAILURE01, null)
            }
        } else {
            // Without the API nothing is fetched, and any exception from loading the stored events
            // also gives FAILURE03.
            Pair(ProcessState.SUCCESS, server.dbModel.sessionDao.loadEvents(id).first())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // A null message or a missing header falls back to "", so this logging itself does not
        // throw.
        Analytics.logError(e.message ?: "", requestHeaders.element["X-One-Time-Uuid"] ?: "")
        Pair(ProcessState.FAILURE03, null)
    }
}

/**
 * Another user's public profile (GET other/users/{userId}/profile): the nickname and comment the
 * lap list shows on that user's log.
 */
suspend fun DataLogRepository2.otherUserInfoCoroutine(userId: String): Pair<ProcessState, GetOtherUserInfoResponseData?> {
    var requestHeaders: Map<String, String> = mapOf()
    return try {
        requestHeaders = apiModel.createRequestHeader(ContentType.JSON)
        val response = apiModel.comm { it.getUserProfile(requestHeaders, userId) }
        if (response.isSuccessful) {
            // On success the whole body is read as a string and parsed as the profile.
            Pair(ProcessState.SUCCESS, Gson().fromJson(response.body()!!.string(), GetOtherUserInfoResponseData::class.java))
        } else {
            val errorData = Gson().fromJson(response.errorBody()!!.string(), ErrorResponseData::class.java)
            Analytics.logError(errorData.errorMessage, requestHeaders["X-One-Time-Uuid"]!!)
            Pair(if (errorData.errorCode == "803") ProcessState.FAILURE02 else ProcessState.FAILURE01, null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Analytics.logError(e.message ?: "", requestHeaders["X-One-Time-Uuid"] ?: "")
        Pair(ProcessState.FAILURE03, null)
    }
}
