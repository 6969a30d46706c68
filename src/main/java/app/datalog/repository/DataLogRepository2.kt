/*
 * Stores and fetches lap-timing data logs from two sources behind one interface: a database-only
 * source, and a source that pairs server API calls with a local cache of server rows. Callers pick
 * a source through getSource, which routes both server reference types to the same server
 * instance. They then call DataLogDataSource methods, which switch to the IO dispatcher and report
 * the outcome as a ProcessState; the local source's user, follow and download methods throw
 * instead. The server source keeps the last log handed to insertServerData in currentData, and
 * uploadDataLog reads and edits that object, so the insert must come first for the same log. Laps
 * are removed by time window: records whose date falls inside a removed lap's start and end go
 * with it, and the log's lap count and best lap are recomputed from what remains.
 */
package app.datalog.repository

import android.content.Context
import app.model.ErrorCode
import app.model.PreferenceKey
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.api.ApiModel
import app.api.ApiModel.ContentType
import app.data.prefs.LapItem
import app.data.prefs.PrefsReader
import app.data.prefs.PrefsSnapshot
import app.lap.model.VehicleLog
import app.location.SettingsStore
import app.model.ProcessState
import e.h.a.o.model.ShareMode
import e.h.a.o.model.Visibility
import app.map.livedata.ArchiveUtils.addToArchive
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.datalog.SetDataLogPublicSettingRequestData
import com.dalbetec.hondalogr_ext.data.api.datalog.UploadDataLogInfoData
import com.dalbetec.hondalogr_ext.data.api.datalog.UploadDataLogValueData
import com.dalbetec.hondalogr_ext.data.api.other.GetOtherUserInfoResponseData
import com.dalbetec.hondalogr_ext.data.web.datalog.DataLogRawData
import com.dalbetec.hondalogr_ext.data.web.datalog.DataLogRecordRawData
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.nio.file.Files
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.json.JSONArray
import org.json.JSONObject

/**
 * データログレポジトリ
 */
class DataLogRepository2(context: Context) {

    /**
     * Each constant pairs two orderings: sort for lap rows, keyed on baseStamp or size, and
     * sortDataLogs for log rows, keyed on lastBackup or unitMode. Both return a new list from
     * Kotlin's stable sort, so rows with equal keys keep their input order and the caller's list
     * is left as it was.
     */
    enum class DataLogSort {
        DateDesc {
            override fun <T : PrefsSnapshot> sort(data: List<T>): List<T> {
                // Example: baseStamp values 3, 9, 5 come out in the order 9, 5, 3.
                return data.sortedByDescending { it.baseStamp }
            }

            override fun <T : PrefsReader> sortDataLogs(data: List<T>): List<T> {
                return data.sortedByDescending { it.lastBackup }
            }
        },
        DateAsc {
            override fun <T : PrefsSnapshot> sort(data: List<T>): List<T> {
                return data.sortedBy { it.baseStamp }
            }

            override fun <T : PrefsReader> sortDataLogs(data: List<T>): List<T> {
                return data.sortedBy { it.lastBackup }
            }
        },
        LapTimeAsc {
            override fun <T : PrefsSnapshot> sort(data: List<T>): List<T> {
                // Orders laps by size, smallest first, and logs by unitMode below; the selectors,
                // not the constant name, decide the order.
                return data.sortedBy { it.size }
            }

            override fun <T : PrefsReader> sortDataLogs(data: List<T>): List<T> {
                return data.sortedBy { it.unitMode }
            }
        };

        abstract fun <T : PrefsSnapshot> sort(data: List<T>): List<T>

        abstract fun <T : PrefsReader> sortDataLogs(data: List<T>): List<T>
    }

    /**
     * Both DataLogLocalRepository and DataLogServerRepository implement this contract, so a caller
     * holding a source from getSource need not know which one it got. Methods that return a
     * ProcessState report failure through it rather than by throwing, except where the local
     * source throws for operations it does not support.
     */
    interface DataLogDataSource {
        suspend fun getDataLogList(userId: String?, placeId: Long?, measurement: Long?, sharing: DataLogSort): Pair<ProcessState, List<PrefsReader>>
        suspend fun getLapList(id: Long, sharing: DataLogSort): List<PrefsSnapshot>
        suspend fun getDataLog(id: Long, isCalc: Boolean): Pair<ProcessState, PrefsReader?>
        suspend fun getLap(id: Long, index: Long): PrefsSnapshot?
        suspend fun deleteDataLog(idList: List<Long>): ProcessState
        suspend fun updateCondition(id: Long, before: String, after: String): ProcessState
        suspend fun clear(): ProcessState
        suspend fun getOtherDataLogList(userId: String?, placeId: String?, sharing: DataLogSort): Pair<ProcessState, List<PrefsReader>>
        /**
         * lapIds are the laps to drop; isNew chooses between writing the kept laps under a fresh
         * log id and trimming the existing log in place.
         */
        suspend fun uploadDataLog(id: Long, lapIds: List<Long>, isNew: Boolean): ProcessState
        suspend fun downloadDataLogs(idList: List<Long>, onProgress: (Int) -> Unit): ProcessState
        suspend fun deleteFollow(userId: String): ProcessState
        suspend fun getFollowList(): Pair<ProcessState, List<String>>
        suspend fun getOtherDataLog(userId: String, id: Long, isCalc: Boolean): Pair<ProcessState, PrefsReader?>
        suspend fun getRecordList(id: Long, lapId: Long?): List<LapItem>
        suspend fun getOtherUserInfo(userId: String): Pair<ProcessState, GetOtherUserInfoResponseData?>
        suspend fun updateVisibility(idList: List<Long>, visibility: Visibility): ProcessState
        suspend fun addFollow(userId: String): ProcessState
    }

    /**
     * Database-only source that reads and edits the record tag, settings and event tables through
     * dbModel. The other-user, follow and download operations throw here. Every supported method
     * catches any exception, logs it to Analytics with an empty second argument, and returns
     * FAILURE01, an empty list or null.
     */
    inner class DataLogLocalRepository : LocalRepositoryBase(), DataLogDataSource {
        override suspend fun getDataLogList(userId: String?, placeId: Long?, measurement: Long?, sharing: DataLogSort): Pair<ProcessState, List<PrefsReader>> = withContext(Dispatchers.IO) {
            try {
                // The storage path is read from settings on every call and passed to
                // importFromPath before any query runs; an exception from the import also ends in
                // the catch below.
                val path = SettingsStore().getString(PreferenceKey.DATA_LOG_STORAGE_PATH)
                importFromPath(path)
                // First match wins. All three filters set uses findRecordTags. userId set
                // otherwise uses findRecordTagsByName, ignoring a lone placeId or measurement.
                // placeId and measurement both set without userId uses loadRecordTagRange.
                // Anything else lists every tag. Example: userId "u", placeId 5, measurement null
                // takes the by-name branch; placeId 5 alone lists everything.
                val list = when {
                    userId != null && placeId != null && measurement != null -> dbModel.recordDao.findRecordTags(userId, placeId, measurement)
                    userId != null -> dbModel.recordDao.findRecordTagsByName(userId)
                    placeId != null && measurement != null -> dbModel.recordDao.loadRecordTagRange(placeId, measurement)
                    else -> dbModel.recordDao.getAllRecordTags()
                }
                val sorted = sharing.sortDataLogs(list)
                Pair(ProcessState.SUCCESS, sorted)
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                Pair(ProcessState.FAILURE01, emptyList())
            }
        }

        /**
         * Loads every lap row for the log from the settings table and orders it with the chosen
         * sort; an exception yields an empty list, which looks the same as a log with no laps.
         */
        override suspend fun getLapList(id: Long, sharing: DataLogSort): List<PrefsSnapshot> = withContext(Dispatchers.IO) {
            try {
                val list = dbModel.settingsDao.loadRecords(id)
                sharing.sort(list)
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                emptyList()
            }
        }

        /**
         * isCalc is not read here. The first tag row for id is returned, or null together with
         * SUCCESS when none exists, so callers must null-check even on success.
         */
        override suspend fun getDataLog(id: Long, isCalc: Boolean): Pair<ProcessState, PrefsReader?> = withContext(Dispatchers.IO) {
            try {
                val list = dbModel.recordDao.loadRecordTags(id)
                Pair(ProcessState.SUCCESS, list.firstOrNull())
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                Pair(ProcessState.FAILURE01, null)
            }
        }

        /**
         * index is passed to queryRecords as the second key; an absent row gives null rather than
         * an error.
         */
        override suspend fun getLap(id: Long, index: Long): PrefsSnapshot? = withContext(Dispatchers.IO) {
            try {
                dbModel.settingsDao.queryRecords(id, index).firstOrNull()
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                null
            }
        }

        /**
         * Deletes in a fixed order, tags, then lap rows, then media, each for all ids in one call.
         * An exception stops the sequence, so rows in the later tables may remain while FAILURE01
         * is returned.
         */
        override suspend fun deleteDataLog(idList: List<Long>): ProcessState = withContext(Dispatchers.IO) {
            try {
                dbModel.recordDao.deleteRecordTags(idList)
                dbModel.settingsDao.deleteRecords(idList)
                dbModel.eventDao.deleteMedia(idList)
                ProcessState.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                ProcessState.FAILURE01
            }
        }

        /**
         * Replaces the value before with after on the tag for log id; only a thrown exception
         * turns into FAILURE01.
         */
        override suspend fun updateCondition(id: Long, before: String, after: String): ProcessState = withContext(Dispatchers.IO) {
            try {
                dbModel.recordDao.renameRecordTag(id, before, after)
                ProcessState.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                ProcessState.FAILURE01
            }
        }

        override suspend fun clear(): ProcessState = withContext(Dispatchers.IO) {
            try {
                dbModel.recordDao.clearRecordTags()
                dbModel.settingsDao.clearRecords()
                dbModel.eventDao.clearMedia()
                ProcessState.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                ProcessState.FAILURE01
            }
        }

        /**
         * Unsupported locally: throws rather than returning a ProcessState, so callers must send
         * other-user lists to the server source or catch the exception.
         */
        override suspend fun getOtherDataLogList(userId: String?, placeId: String?, sharing: DataLogSort): Pair<ProcessState, List<PrefsReader>> {
            throw Exception("\u30a8\u30e9\u30fc")
        }

        /**
         * Removes the laps in lapIds from log logId. With newBatch true, the kept laps, their
         * media and a copy of the tag are written under a fresh random log id. With newBatch
         * false, the listed laps are deleted from logId itself. Either way the tag's lapNum and
         * best-lap fields are recomputed from the laps that remain.
         */
        override suspend fun uploadDataLog(logId: Long, lapIds: List<Long>, newBatch: Boolean): ProcessState = withContext(Dispatchers.IO) {
            try {
                if(newBatch) {
                    // Copy the laps not listed in lapIds, with their media, into a new log
                    val batchLogId = UUID.randomUUID().mostSignificantBits
                    // first() throws when the log has no tag row, which lands in the catch and
                    // returns FAILURE01 before anything is written.
                    val logStartTag = dbModel.recordDao.loadRecordTags(logId).first()
                    val lapLogs = dbModel.settingsDao.loadRecords(logId).filter { r -> r.lapId !in lapIds }

                    val lapMedias = mutableListOf<VehicleLog>()
                    // Media are gathered per kept lap by its start and end time while the rows
                    // still carry the old logId; a null lapStartTime or lapEndTime throws here.
                    lapLogs.forEach { r ->
                        lapMedias.addAll(dbModel.eventDao.queryMedia(logId,r.lapStartTime!!,r.lapEndTime!!))
                    }

                    // The best lap is the one with the smallest lapTime, and with no laps left the
                    // tag gets zeros. Example: lap times 62000, 60500 and 61200 pick the 60500
                    // lap.
                    val bestLap = lapLogs.minByOrNull { r -> r.lapTime!! }

                    // The loaded tag object is edited in memory and then inserted with the new id,
                    // lap count and best-lap values.
                    logStartTag.logID = batchLogId
                    logStartTag.lapNum = lapLogs.size
                    logStartTag.bestLapNo = bestLap?.lapNo ?: 0
                    logStartTag.bestLapTime = bestLap?.lapTime ?: 0
                    logStartTag.bestLapScore = bestLap?.score ?: 0
                    dbModel.recordDao.insertRecordTags(logStartTag)

                    lapLogs.forEach { r ->
                        val lapId = UUID.randomUUID().mostSignificantBits
                        r.logId = batchLogId
                        r.lapId = lapId
                        r.key = "%08X".format(r.logId!!) + "%08X".format(r.lapId!!)
                        dbModel.settingsDao.insertRecords(r)
                    }
                    lapMedias.forEach { m ->
                        m.logID = batchLogId
                        m.key = "%08X".format(batchLogId) + "%08X".format(m.date)
                        dbModel.eventDao.insertMedia(m)
                    }
                }
                else {
                    // Remove the listed laps and their media, then refresh the log summary
                    lapIds.forEach { lapId->
                        val lap = dbModel.settingsDao.queryRecords(logId,lapId).first()
                        // Media inside the lap's time window are marked deleted before the lap row
                        // is removed, because the lap row supplies that window. A missing lap
                        // makes first() throw, aborting with earlier laps in the list already
                        // removed.
                        dbModel.eventDao.markMediaDeleted(logId,lap.lapStartTime!!,lap.lapEndTime!!)
                        dbModel.settingsDao.removeRecords(logId,lapId)
                    }
                    // The summary is recomputed from the lap rows still stored, so it matches the
                    // table after all removals.
                    val logLaps = dbModel.settingsDao.loadRecords(logId)
                    val bestLap = logLaps.minByOrNull { r -> r.lapTime!! }

                    dbModel.recordDao.updateRecordTagBounds(logId,logLaps.size,bestLap?.lapNo ?: 0,bestLap?.lapTime ?: 0,bestLap?.score ?: 0)
                }

                return@withContext ProcessState.SUCCESS
            }catch (e: Exception){
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                return@withContext ProcessState.FAILURE01
            }
        }

        /**
         * Unsupported locally; throws instead of reporting progress or a ProcessState.
         */
        override suspend fun downloadDataLogs(idList: List<Long>, onProgress: (Int) -> Unit): ProcessState {
            throw Exception("\u30a8\u30e9\u30fc")
        }

        override suspend fun deleteFollow(userId: String): ProcessState {
            throw Exception("\u30a8\u30e9\u30fc")
        }

        override suspend fun getFollowList(): Pair<ProcessState, List<String>> {
            throw Exception("\u30a8\u30e9\u30fc")
        }

        override suspend fun getOtherDataLog(userId: String, id: Long, isCalc: Boolean): Pair<ProcessState, PrefsReader?> {
            throw Exception("\u30a8\u30e9\u30fc")
        }

        /**
         * With lapId, returns media whose time lies within that lap's window; without it, all
         * media of the log. A missing lap row makes first() throw, and the catch returns an empty
         * list.
         */
        override suspend fun getRecordList(id: Long, lapId: Long?): List<LapItem> = withContext(Dispatchers.IO) {
            try {
                val mediaList = if (lapId != null) {
                    val lap = dbModel.settingsDao.queryRecords(id, lapId).first()
                    if (lap.lapStartTime == null || lap.lapEndTime == null) {
                        //前回時の表示状態の情報がなければ表示データなし
                        return@withContext emptyList()
                    }
                    dbModel.eventDao.queryMedia(id, lap.lapStartTime!!, lap.lapEndTime!!)
                } else {
                    dbModel.eventDao.loadMedia(id)
                }
                // データ順序を昇順に変更
                mediaList.sortedBy { it.date }
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                emptyList()
            }
        }

        override suspend fun getOtherUserInfo(userId: String): Pair<ProcessState, GetOtherUserInfoResponseData?> {
            throw Exception("\u30a8\u30e9\u30fc")
        }

        /**
         * Writes visibility.code as the level for each id in turn; an exception part way leaves
         * the earlier ids changed and returns FAILURE01.
         */
        override suspend fun updateVisibility(idList: List<Long>, visibility: Visibility): ProcessState = withContext(Dispatchers.IO) {
            try {
                for (id in idList) dbModel.recordDao.setRecordTagLevel(id, visibility.code)
                ProcessState.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                ProcessState.FAILURE01
            }
        }

        override suspend fun addFollow(userId: String): ProcessState {
            throw Exception("\u30a8\u30e9\u30fc")
        }
    }


    /**
     * サーバデータ系
     *
     */
    inner class DataLogServerRepository(context: Context) : DecompTempStore(context), DataLogDataSource {
        /**
         * Holds the last log passed to insertServerData. uploadDataLog edits and uploads this
         * object whatever id it is given, so the insert must be for the same log; while it is
         * null, uploads return FAILURE01.
         */
        private var currentData: DataLogRawData? = null

        /**
         * The server's list of the user's logs at the location userId names, started between
         * placeId and measurement (epoch milliseconds).
         */
        override suspend fun getDataLogList(userId: String?, placeId: Long?, measurement: Long?, sharing: DataLogSort): Pair<ProcessState, List<PrefsReader>> = withContext(Dispatchers.IO) {
            // A null userId becomes an empty string before the call; placeId, measurement and the
            // sort pass through unchanged.
            dataLogListCoroutine(userId ?: "", placeId, measurement, sharing)
        }

        /**
         * Reads laps from the cached server table filled by insertServerData, not from the local
         * log tables.
         */
        override suspend fun getLapList(id: Long, sharing: DataLogSort): List<PrefsSnapshot> = withContext(Dispatchers.IO) {
            try {
                val list = dbModel.uploadDao.loadSamples(id)
                sharing.sort(list)
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                emptyList()
            }
        }

        /**
         * Delegates to dataLogCoroutine, passing this server source along with isCalc and id.
         */
        override suspend fun getDataLog(id: Long, isCalc: Boolean): Pair<ProcessState, PrefsReader?> = withContext(Dispatchers.IO) {
            dataLogCoroutine(isCalc, this@DataLogServerRepository, id)
        }

        override suspend fun getLap(id: Long, index: Long): PrefsSnapshot? = withContext(Dispatchers.IO) {
            try {
                dbModel.uploadDao.querySamples(id, index).firstOrNull()
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                null
            }
        }

        /**
         * Runs the DeleteDataLogCoroutine helper with the outer repository, whose apiModel it
         * calls, and the current IO scope.
         */
        override suspend fun deleteDataLog(idList: List<Long>): ProcessState = withContext(Dispatchers.IO) {
            DeleteDataLogCoroutine(this@DataLogRepository2, idList)(this)
        }

        override suspend fun updateCondition(id: Long, before: String, after: String): ProcessState = withContext(Dispatchers.IO) {
            // Calls a four-argument updateCondition with the outer repository first and id last,
            // not this override.
            updateCondition(this@DataLogRepository2, before, after, id)
        }

        override suspend fun getOtherDataLogList(userId: String?, placeId: String?, sharing: DataLogSort): Pair<ProcessState, List<PrefsReader>> = withContext(Dispatchers.IO) {
            // Null userId and placeId both become empty strings before the call.
            otherDataLogListCoroutine(userId ?: "", placeId ?: "", sharing)
        }

        override suspend fun downloadDataLogs(idList: List<Long>, onProgress: (Int) -> Unit): ProcessState = withContext(Dispatchers.IO) {
            downloadDataLog(idList, this@DataLogRepository2, onProgress)
        }

        override suspend fun deleteFollow(userId: String): ProcessState = withContext(Dispatchers.IO) {
            DeleteFavoriteUserCoroutine(this@DataLogRepository2, userId)(this)
        }

        override suspend fun getFollowList(): Pair<ProcessState, List<String>> = withContext(Dispatchers.IO) {
            favoriteUserListCoroutine()
        }

        override suspend fun getOtherDataLog(userId: String, id: Long, isCalc: Boolean): Pair<ProcessState, PrefsReader?> = withContext(Dispatchers.IO) {
            otherDataLogCoroutine(isCalc, this@DataLogServerRepository, userId, id)
        }

        /**
         * Uses the same window logic as the local source, but over cached server readings and
         * without re-sorting them. A null lap time throws on !!, and the catch returns an empty
         * list.
         */
        override suspend fun getRecordList(id: Long, lapId: Long?): List<LapItem> = withContext(Dispatchers.IO) {
            try {
                if (lapId != null) {
                    val lap = dbModel.uploadDao.querySamples(id, lapId).first()
                    dbModel.fileDao.queryReadings(id, lap.lapStartTime!!, lap.lapEndTime!!)
                } else {
                    dbModel.fileDao.loadReadings(id)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                emptyList()
            }
        }

        override suspend fun getOtherUserInfo(userId: String): Pair<ProcessState, GetOtherUserInfoResponseData?> = withContext(Dispatchers.IO) {
            otherUserInfoCoroutine(userId)
        }

        /**
         * 公開範囲変更.
         */
        override suspend fun updateVisibility(idList: List<Long>, visibility: Visibility): ProcessState = withContext(Dispatchers.IO) {
            // Starts as SUCCESS, and only the catch changes it, since API errors return directly
            // from inside the loop.
            var resultState: ProcessState = ProcessState.SUCCESS
            var header: Map<String, String> = mapOf()
            try {
                for(id in idList) {
                    // A new header map is built for each id; the catch logs the X-One-Time-Uuid of
                    // the last one built.
                    header = apiModel.createRequestHeader(ApiModel.ContentType.JSON)
                    val body = SetDataLogPublicSettingRequestData(visibility.code)
                    val response = apiModel.callApi {
                        setDataLogPublic(header, id, body)
                    }
                    // The first failed id stops the loop; ids before it are already changed on the
                    // server and in the local tag table.
                    if (!response.isSuccessful) {
                        //APIエラー時
                        val gsonErrorBody = response.errorBody()!!
                        val gson = Gson()
                        val errorData =
                            gson.fromJson(gsonErrorBody.string(), ErrorResponseData::class.java)
                        Analytics.logError(
                            errorData.errorMessage,
                            header["X-One-Time-Uuid"]!!,
                        )
                        // An expired access token maps to FAILURE02 so callers can tell it apart
                        // from other API errors, which map to FAILURE01; exceptions give
                        // FAILURE03.
                        return@withContext when (errorData.errorCode) {
                                ErrorCode.ACCESS_TOKEN_EXPIRED.code -> {
                                    // アクセストークンが期限切れとなった場合、『803：アクセストークン期限切れエラー』が発行される
                                    ProcessState.FAILURE02
                                }
                                else -> {
                                    ProcessState.FAILURE01
                                }
                            }
                    } else {
                        // The local tag level changes only after the server has accepted the
                        // change for that id.
                        dbModel.recordDao.setRecordTagLevel(id, visibility.code)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                Analytics.logError(ex.message ?: "", header["X-One-Time-Uuid"] ?: "")
                resultState = ProcessState.FAILURE03
            }
            resultState
        }

        override suspend fun addFollow(userId: String): ProcessState = withContext(Dispatchers.IO) {
            AddFavoriteUserCoroutine(this@DataLogRepository2, userId)(this)
        }

        /**
         * Builds the upload text: a JSON array holding one log object with summary fields, a
         * records array and a laps array. Null fields become 0 or empty strings. Decimal fields
         * are written as bare exponent numbers, with 17 significant digits for record values and 8
         * for lap values, in place of org.json's own number text.
         */
        private fun toUploadJson(data: DataLogRawData): String {
            val root = JSONArray()
            val obj = JSONObject()

            val jsonSamples = JSONArray()
            val jsonReadings = JSONArray()
            // Locale.US fixes the decimal point regardless of device locale. Example: 123.4
            // formats as 1.2340000000000000e02, and formatExponent then makes it
            // 1.2340000000000000e+02.
            val format64 = DecimalFormat("0.0000000000000000E00", DecimalFormatSymbols.getInstance(Locale.US).also { it.exponentSeparator = "e" })
            // Same style with 7 fraction digits. Example: 0.05 gives 5.0000000e-02, which already
            // contains a minus sign and is left as it is.
            val format32 = DecimalFormat("0.0000000E00", DecimalFormatSymbols.getInstance(Locale.US).also { it.exponentSeparator = "e" })

            // _key and id both carry the log id, 0 when it is null.
            obj.put("_key", data.id ?: 0L)
            obj.put("id", data.id ?: 0L)
            obj.put("userId", data.userId ?: "")
            obj.put("placeId", data.placeId ?: "")
            obj.put("measurement", data.measurement ?: "")
            obj.put("startTime", data.startTime ?: 0L)
            obj.put("endTime", data.endTime ?: 0L)
            obj.put("bestIndex", data.bestIndex ?: 0)
            obj.put("bestTime", data.bestTime ?: 0)
            obj.put("bestScore", data.bestScore ?: 0)
            // length is the number of laps in the data at this moment, not a stored field.
            obj.put("length", data.laps?.size ?: 0)
            obj.put("status", data.status ?: "")
            obj.put("weather", data.weather ?: "")
            obj.put("memo", data.description ?: "")
            // Formatted numbers are wrapped in slashes so that the surrounding quotes can be stripped at the end
            obj.let {
                // The lambda parameter shadows the outer data, so inside this loop data is one
                // record.
                data.records?.forEach { data ->
                    val child = JSONObject()

                    child.put("_key", data._key ?: 0L)
                    child.put("date", data.date ?: 0L)
                    child.put("gps", data.gps ?: 0L)
                    child.put("speed", "/" + formatExponent(format64.format(data.speed ?: 0)) + "/")
                    child.put("angle", data.angle ?: 0)
                    child.put("latG", "/" + formatExponent(format64.format(data.latG ?: 0)) + "/")
                    child.put("lonG", "/" + formatExponent(format64.format(data.lonG ?: 0)) + "/")
                    child.put("gear", data.gear ?: 0)
                    child.put("rev", data.rev ?: 0)
                    child.put("coolant", data.coolant ?: 0)
                    child.put("yawRate", data.yawRate ?: 0)
                    child.put("outTemp", data.outTemp ?: 0)
                    child.put("atmos", data.atmos ?: 0)
                    child.put("app", data.app ?: 0)
                    child.put("iats", data.iats ?: 0)
                    child.put("odometer", data.odometer ?: 0)
                    child.put("brake", data.brake ?: 0)
                    child.put("cpp", data.cpp ?: 0)
                    child.put("boost", data.boost ?: 0)
                    child.put("lon", "/" + formatExponent(format64.format(data.lon ?: 0)) + "/")
                    child.put("lat", "/" + formatExponent(format64.format(data.lat ?: 0)) + "/")

                    jsonReadings.put(child)
                }
            }
            obj.put("records", jsonReadings)
            obj.let {
                // Here data again shadows the log and stands for one lap.
                data.laps?.forEach { data ->
                    val child = JSONObject()

                    child.put("_key", data.id ?: 0L)
                    child.put("id", data.id ?: 0L)
                    child.put("index", data.index ?: 0)
                    child.put("time", data.time ?: 0)
                    child.put("startTime", data.startTime ?: 0L)
                    child.put("endTime", data.endTime ?: 0L)
                    child.put("oagCorner", "/" + formatExponent(format32.format(data.oagCorner ?: 0)) + "/")
                    child.put("oagEntry", "/" + formatExponent(format32.format(data.oagEntry ?: 0)) + "/")
                    child.put("oagExit", "/" + formatExponent(format32.format(data.oagExit ?: 0)) + "/")
                    child.put("oagBalance", "/" + formatExponent(format32.format(data.oagBalance ?: 0)) + "/")
                    child.put("oafEntry", "/" + formatExponent(format32.format(data.oafEntry ?: 0)) + "/")
                    child.put("oafExit", "/" + formatExponent(format32.format(data.oafExit ?: 0)) + "/")
                    child.put("oasEntry", "/" + formatExponent(format32.format(data.oasEntry ?: 0)) + "/")
                    child.put("oasExit", "/" + formatExponent(format32.format(data.oasExit ?: 0)) + "/")
                    child.put("oauEntry", "/" + formatExponent(format32.format(data.oauEntry ?: 0)) + "/")
                    child.put("oauExit", "/" + formatExponent(format32.format(data.oauExit ?: 0)) + "/")
                    child.put("oavEntry", "/" + formatExponent(format32.format(data.oavEntry ?: 0)) + "/")
                    child.put("oavExit", "/" + formatExponent(format32.format(data.oavExit ?: 0)) + "/")
                    child.put("sAverage", "/" + formatExponent(format32.format(data.sAverage ?: 0)) + "/")
                    child.put("sBalance", "/" + formatExponent(format32.format(data.sBalance ?: 0)) + "/")
                    child.put("sFriction", "/" + formatExponent(format32.format(data.sFriction ?: 0)) + "/")
                    child.put("sSaturation", "/" + formatExponent(format32.format(data.sSaturation ?: 0)) + "/")
                    child.put("sVariation", "/" + formatExponent(format32.format(data.sVariation ?: 0)) + "/")
                    child.put("cAverage", data.cAverage ?: 0)
                    child.put("cBalance", data.cBalance ?: 0)
                    child.put("cFriction", data.cFriction ?: 0)
                    child.put("cSaturation", data.cSaturation ?: 0)
                    child.put("cVariation", data.cVariation ?: 0)
                    child.put("score", data.score ?: 0)
                    child.put("rank", data.rank ?: 0)
                    // calc is sent as true for every lap.
                    child.put("calc", true)

                    jsonSamples.put(child)
                }
            }
            obj.put("laps", jsonSamples)

            root.put(obj)
            // Android's org.json escapes every "/" as "\/", so a value stored as "/1.2e+02/" comes
            // out as "\/1.2e+02\/" inside quotes. Removing the quote-plus-escaped-slash pairs
            // around such a number leaves a bare number literal in the JSON text.
            return root.toString().replace(Regex("\"\\\\/(-?[0-9.]+e[+-]?\\d+)\\\\/\""), "$1")
        }

        /**
         * Converts a downloaded raw log into local rows and writes the tag, then its laps, then
         * its records, returning the tag row. Unlike insertServerData, it leaves currentData
         * untouched.
         */
        suspend fun insertLocalData(data: DataLogRawData) = data.toDataLogLocalData().also { localData ->
            dbModel.recordDao.insertRecordTags(localData)
            dbModel.settingsDao.insertRecords(*data.toDataLogLapLocalData().toTypedArray())
            dbModel.eventDao.insertMedia(*data.toDataLogRecordLocalData().toTypedArray())
        }

        /**
         * Sets currentData to data before converting it, so a later uploadDataLog works on this
         * same object. It then writes the server tag, lap and reading rows and returns the tag
         * row.
         */
        suspend fun insertServerData(data: DataLogRawData, dataLogTemperature: String?, dataLogSnap: String?, nickName: String?, md5Checksum: String) =
            data.let {
                currentData = data
                data.toDataLogServerData(dataLogTemperature, dataLogSnap, nickName, md5Checksum)
            }.also { serverData ->
                dbModel.sessionDao.insertEvents(serverData)
                dbModel.uploadDao.insertSamples(*data.toDataLogLapServerData().toTypedArray())
                dbModel.fileDao.insertReadings(*data.toDataLogRecordServerData().toTypedArray())
            }

        /**
         * Uploads currentData with the laps in lapIds and their records removed, then mirrors that
         * change in the cached server tables. isNew true assigns a fresh log id and fresh lap ids
         * and copies the kept rows to that log id; false trims log id in place. API errors give
         * FAILURE02 for an expired token and FAILURE01 otherwise; exceptions give FAILURE03.
         */
        override suspend fun uploadDataLog(id: Long, lapIds: List<Long>, isNew: Boolean): ProcessState = withContext(Dispatchers.IO) {
            val data = currentData ?: return@withContext ProcessState.FAILURE01
            var headers: Map<String, String> = emptyMap()
            try {
                // The cached server tag supplies weather, memo, status, dates and location for the
                // upload; a missing tag makes first() throw.
                val serverData = dbModel.sessionDao.loadEvents(id).first()
                val laps = data.laps!!.filter { !lapIds.contains(it.id!!) }
                val deletedLaps = data.laps!!.filter { lapIds.contains(it.id!!) }
                val deletedRecords = ArrayList<DataLogRecordRawData>()
                for (lap in deletedLaps) {
                    // A record is dropped when its date lies within any removed lap's inclusive
                    // range. Example: a lap from 1000 to 2000 removes records dated 1000 and 2000
                    // but keeps 2001. Records with a null date are kept.
                    val range = LongRange(lap.startTime!!, lap.endTime!!)
                    deletedRecords.addAll(data.records!!.filter { record ->
                        val date = record.date
                        date != null && date in range
                    })
                }
                val records = data.records!!.filter { !deletedRecords.contains(it) }
                // The existing id is kept when trimming in place; a new log gets a random 64-bit
                // id.
                val newId = if (!isNew) data.id!! else UUID.randomUUID().mostSignificantBits
                if (isNew) {
                    for (lap in laps) {
                        // These new lap ids are what the server receives, and the cache rebuild
                        // below matches back to them.
                        lap.id = UUID.randomUUID().mostSignificantBits
                    }
                }
                // data is currentData itself, so these assignments persist on it even if the
                // request below fails.
                data.id = newId
                data.laps = laps.toTypedArray()
                data.records = records.toTypedArray()
                data.weather = serverData.weather
                data.description = serverData.memo
                data.status = ShareMode.Upload.text
                // The best lap is chosen by the smallest raw lap time; with no laps left, index,
                // time and score are all 0.
                val bestLap = laps.minByOrNull { it.time!! }
                data.bestIndex = bestLap?.index ?: 0
                data.bestTime = bestLap?.time ?: 0
                data.bestScore = bestLap?.score ?: 0

                val json = toUploadJson(data)
                // startDate and endDate are divided by 1000 using integer division, e.g. 12345
                // becomes 12. The checksum is the MD5 of the exact JSON text that is written into
                // the archive.
                val valueData = UploadDataLogValueData(
                    serverData.weather,
                    serverData.memo,
                    serverData.status,
                    serverData.lapMeasurement,
                    data.laps!!.size,
                    data.bestIndex!!,
                    data.bestTime!!.toLong(),
                    data.bestScore!!,
                    serverData.startDate / 1000,
                    serverData.endDate / 1000,
                    serverData.locationID,
                    json.md5Hex()
                )
                val infoJson = Gson().toJson(UploadDataLogInfoData(valueData))
                val infoBody = infoJson.toRequestBody()

                // The log text is packed into a 7z archive and sent as the detail part
                val dir = createTempDir()
                // The text file name carries the log id, e.g. data_log_42.txt, keeping a minus
                // sign for negative ids.
                val textPath = dir.path + "/data_log_" + newId + ".txt"
                val writer = PrintWriter(BufferedWriter(FileWriter(textPath)))
                writer.print(json)
                writer.close()
                val archivePath = dir.path + "/compress.7z"
                val files = arrayOf(File(textPath))
                // use closes the archive before its bytes are read; a 7z file is only complete
                // once it has been finished and closed.
                SevenZOutputFile(File(archivePath)).use { out ->
                    for (file in files) {
                        addToArchive(out, file, ".")
                    }
                }
                val bytes = Files.readAllBytes(File(archivePath).toPath())
                dir.deleteRecursively()
                val detailBody = bytes.toRequestBody()
                // A random UUID string serves as the multipart boundary, and the two parts carry
                // the info JSON and the 7z bytes.
                val body = MultipartBody.Builder(UUID.randomUUID().toString())
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("dataLogInfo", null, infoBody)
                    .addFormDataPart("dataLogDetail", null, detailBody)
                    .build()

                // Headers are assigned just before the request so the catch can log their
                // X-One-Time-Uuid.
                headers = apiModel.createRequestHeader(ApiModel.ContentType.FORM_DATA)
                // The URL path ends with data.id, which already holds newId at this point.
                val request = Request.Builder()
                    .url(HelpUrls.currentVariation.area.baseUrl + "/datalog/logs/" + data.id)
                    .headers(headers.toHeaders())
                    .post(body)
                    .build()
                val response = apiModel.commOkHttp(request)
                if (!response.isSuccessful) {
                    // Error JSON is parsed from the response body; a null body throws and ends in
                    // FAILURE03.
                    val error = Gson().fromJson(response.body!!.string(), ErrorResponseData::class.java)
                    Analytics.logError(error.errorMessage, headers["X-One-Time-Uuid"]!!)
                    return@withContext if (error.errorCode == ErrorCode.ACCESS_TOKEN_EXPIRED.code) ProcessState.FAILURE02 else ProcessState.FAILURE01
                }

                // Rebuilds the cached server rows under newId from the rows still stored for id;
                // this branch inserts only and removes nothing under id.
                if (isNew) {
                    val serverLog = dbModel.sessionDao.loadEvents(id).first()
                    val keptLaps = dbModel.uploadDao.loadSamples(id).filter { !lapIds.contains(it.lapId) }
                    val removedLaps = dbModel.uploadDao.loadSamples(id).filter { lapIds.contains(it.lapId) }
                    // Readings inside each removed lap's window are found first, so the kept
                    // readings can be the rest of the log.
                    val removedRecords = removedLaps.flatMap { dbModel.fileDao.queryReadings(id, it.lapStartTime!!, it.lapEndTime!!) }
                    val allRecords = dbModel.fileDao.loadReadings(id)
                    val keptRecords = allRecords.filter { !removedRecords.contains(it) }
                    val bestServerLap = keptLaps.minByOrNull { it.lapTime!! }
                    serverLog.logID = newId
                    serverLog.lapNum = keptLaps.size
                    serverLog.bestLapNo = bestServerLap?.lapNo ?: 0
                    serverLog.bestLapTime = bestServerLap?.lapTime ?: 0
                    serverLog.bestLapScore = bestServerLap?.score ?: 0
                    dbModel.sessionDao.insertEvents(serverLog)
                    for (lap in keptLaps) {
                        lap.logId = newId
                        // Cached laps are matched to uploaded raw laps by identical start and end
                        // times, so the cache reuses the lap ids the server received. With no
                        // match, lapId is null and the !! below throws after the upload has
                        // already succeeded, giving FAILURE03.
                        val rawLap = laps.firstOrNull { it.startTime == lap.lapStartTime && it.endTime == lap.lapEndTime }
                        lap.lapId = rawLap?.id
                        val dataLogId = lap.logId!!
                        val lapId = lap.lapId!!
                        // The key is built the same way as in the local copy: log id and lap id,
                        // each as hex padded to at least 8 digits.
                        lap.key = "%08X".format(dataLogId) + "%08X".format(lapId)
                        dbModel.uploadDao.insertSamples(lap)
                    }
                    for (record in keptRecords) {
                        record.logID = newId
                        // The reading key joins the new log id and the reading's date, each as at
                        // least 8 hex digits.
                        record.key = "%08X".format(record.logID) + "%08X".format(record.date)
                        dbModel.fileDao.insertReadings(record)
                    }
                } else {
                    // Readings in each lap's window go first, because the lap row supplies that
                    // window; a missing lap row makes first() throw.
                    for (lapId in lapIds) {
                        val lap = dbModel.uploadDao.querySamples(id, lapId).first()
                        dbModel.fileDao.removeReadings(id, lap.lapStartTime!!, lap.lapEndTime!!)
                        dbModel.uploadDao.removeSamples(id, lapId)
                    }
                    // The summary is recomputed from the cached laps that remain, with zeros when
                    // none are left.
                    val remainingLaps = dbModel.uploadDao.loadSamples(id)
                    val bestServerLap = remainingLaps.minByOrNull { it.lapTime!! }
                    dbModel.sessionDao.updateEventBounds(
                        id,
                        remainingLaps.size,
                        bestServerLap?.lapNo ?: 0,
                        bestServerLap?.lapTime ?: 0,
                        bestServerLap?.score ?: 0
                    )
                }
                ProcessState.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", headers["X-One-Time-Uuid"] ?: "")
                ProcessState.FAILURE03
            }
        }

        /**
         * Empties the three cached server tables in order; an exception stops the sequence, so the
         * later tables may still hold rows.
         */
        override suspend fun clear(): ProcessState = withContext(Dispatchers.IO) {
            try {
                dbModel.sessionDao.clearEvents()
                dbModel.uploadDao.clearSamples()
                dbModel.fileDao.clearReadings()
                ProcessState.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", "")
                ProcessState.FAILURE01
            }
        }
    }

    /**
     * Public so the nested coroutine classes can reach it through their repository reference.
     */
    val apiModel = ApiModel()
    private val settingsStore = SettingsStore()

    /**
     * お気に入りユーザ追加
     */
    class AddFavoriteUserCoroutine(
        private val repository: DataLogRepository2,
        private val ref: String
    ) {

        /**
         * APIを実行します。
         *  成功の場合：
         *      ProcessState.SUCCESSを返す
         *  失敗の場合：
         *      サーバーからエラーレスポンスを受け取った場合：各エラー種別に応じてエラーレスポンスを返す
         *      上記以外の場合：ProcessState.FAILURE03を返す
         *
         * @param scope CoroutineScope
         * @return ProcessState
         */
        suspend operator fun invoke(scope: CoroutineScope): ProcessState {
            // Declared outside try so the catch can log its X-One-Time-Uuid; if header creation
            // itself throws, the map is still empty and an empty id is logged.
            var headers = mapOf<String, String>()
            try {
                // ヘッダー生成
                headers = repository.apiModel.createRequestHeader(ContentType.JSON)

                // APIコール：ユーザをお気に入りに追加します。
                repository.apiModel.comm { api -> api.addFavorite(headers, ref) }
                    .let { response ->
                        return if (!response.isSuccessful) {
                            // The server's error JSON is read from errorBody; a missing body
                            // throws on !! and ends in FAILURE03.
                            val data = Gson().fromJson(
                                response.errorBody()!!.string(),
                                ErrorResponseData::class.java
                            )
                            Analytics.logError(data.errorMessage, headers["X-One-Time-Uuid"]!!)

                            // The error code is compared as the literal string 803, which the
                            // comment in updateVisibility ties to an expired access token.
                            when (data.errorCode) {
                                // アクセストークン期限切れ
                                "803" -> ProcessState.FAILURE02
                                else -> ProcessState.FAILURE01
                            }
                        } else {
                            ProcessState.SUCCESS
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", headers["X-One-Time-Uuid"] ?: "")
                return ProcessState.FAILURE03
            }
        }
    }

    /**
     * お気に入りユーザ削除
     */
    class DeleteFavoriteUserCoroutine(
        private val repository: DataLogRepository2,
        private val ref: String
    ) {

        /**
         * APIを実行します。
         *  成功の場合：
         *      ProcessState.SUCCESSを返す
         *  失敗の場合：
         *      サーバーからエラーレスポンスを受け取った場合：各エラー種別に応じてエラーレスポンスを返す
         *      上記以外の場合：ProcessState.FAILURE03を返す
         *
         * @param scope CoroutineScope
         * @return ProcessState
         */
        suspend operator fun invoke(scope: CoroutineScope): ProcessState {
            // Kept outside try for the same reason as in AddFavoriteUserCoroutine: the catch logs
            // whatever header map was last assigned.
            var headers = mapOf<String, String>()
            try {
                // ヘッダー生成
                headers = repository.apiModel.createRequestHeader(ContentType.JSON)

                // APIコール：ユーザーをお気に入りから削除します。
                repository.apiModel.comm { api -> api.removeFavorite(headers, ref) }
                    .let { response ->
                        return if (!response.isSuccessful) {
                            val data = Gson().fromJson(
                                response.errorBody()!!.string(),
                                ErrorResponseData::class.java
                            )
                            Analytics.logError(data.errorMessage, headers["X-One-Time-Uuid"]!!)

                            // Same mapping as when adding a favourite: 803 gives FAILURE02, any
                            // other server code FAILURE01, and an exception FAILURE03.
                            when (data.errorCode) {
                                // アクセストークン期限切れ
                                "803" -> ProcessState.FAILURE02
                                else -> ProcessState.FAILURE01
                            }
                        } else {
                            ProcessState.SUCCESS
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", headers["X-One-Time-Uuid"] ?: "")
                return ProcessState.FAILURE03
            }
        }

    }

    /**
     * データログ削除
     */
    class DeleteDataLogCoroutine(
        private val repository: DataLogRepository2,
        private val ids: List<Long>
    ) {

        /**
         * APIを実行します。
         *  成功の場合：
         *      ProcessState.SUCCESSを返す
         *  失敗の場合：
         *      サーバーからエラーレスポンスを受け取った場合：各エラー種別に応じてエラーレスポンスを返す
         *      上記以外の場合：ProcessState.FAILURE03を返す
         *
         * @param scope CoroutineScope
         * @return ProcessState
         */
        suspend operator fun invoke(scope: CoroutineScope): ProcessState {
            var headers = mapOf<String, String>()
            try {
                // forEach is inline, so the return inside the lambda leaves invoke at once. The
                // first failing id stops the loop, and ids before it stay deleted on the server.
                ids.forEach{ id ->
                    // ヘッダー生成
                    headers = repository.apiModel.createRequestHeader(ContentType.JSON)

                    // APIコール：データログを削除します。
                    repository.apiModel.comm { api -> api.deleteDataLog(headers, id) }
                        .let { response ->
                            if (!response.isSuccessful) {
                                val data = Gson().fromJson(
                                    response.errorBody()!!.string(),
                                    ErrorResponseData::class.java
                                )
                                Analytics.logError(data.errorMessage, headers["X-One-Time-Uuid"]!!)

                                return when (data.errorCode) {
                                    // アクセストークン期限切れ
                                    "803" -> ProcessState.FAILURE02
                                    else -> ProcessState.FAILURE01
                                }
                            }
                        }
                }
                // Reached only when every id was accepted; an empty ids list also returns SUCCESS
                // without any request.
                return ProcessState.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message ?: "", headers["X-One-Time-Uuid"] ?: "")
                return ProcessState.FAILURE03
            }
        }

    }

    /**
     * Each source is created once per repository, and getSource hands out the same instances on
     * every call, so the server source's currentData lasts between calls.
     */
    private val sourcesByType = linkedMapOf<DataLogReferenceType, DataLogDataSource>(
        DataLogReferenceType.LOCAL to DataLogLocalRepository(),
        DataLogReferenceType.SERVER_SELF to DataLogServerRepository(context),
    )

    /**
     * SERVER_OTHER shares the SERVER_SELF instance, so other users' logs and the user's own go
     * through one object and one currentData. Any type without an entry makes !! throw
     * NullPointerException.
     */
    fun getSource(type: DataLogReferenceType): DataLogDataSource {
        return if (type == DataLogReferenceType.SERVER_OTHER) {
            sourcesByType[DataLogReferenceType.SERVER_SELF]!!
        } else {
            sourcesByType[type]!!
        }
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes, two digits per byte, always 32 characters.
     * %02x prints a negative byte as its unsigned value, e.g. -1 as ff.
     */
    fun String.md5Hex(): String {
        val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Adds a plus sign after e when the text has no minus anywhere. Example: 1.2340000e02 becomes
     * 1.2340000e+02, while 5.0000000e-02 comes back unchanged.
     */
    fun formatExponent(value: String): String {
        return if (value.contains("-")) value else value.replace("e", "e+")
    }
}
