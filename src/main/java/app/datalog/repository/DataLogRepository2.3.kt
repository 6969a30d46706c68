package app.datalog.repository

import android.content.Context
import app.model.ErrorCode
import app.model.PreferenceKey
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.api.ApiModel
import app.lap.model.VehicleLog
import app.lap.model2.LapRecord
import app.lap.model2.SensorSample
import app.location.SettingsStore
import app.model.DataLogStatus
import app.model.ProcessState
import e.h.a.o.model.Visibility
import app.map.livedata.ArchiveUtils.addToArchive
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.json.JSONArray
import org.json.JSONObject

class DataLogRepository2(context: Context) {

    /**
     * Each mode orders samples and logs in its own way. The sorts are stable and return a new
     * list, so ties keep their input order. LapTimeAsc orders logs by their best time.
     */
    enum class ShareMode {
        DateDesc {
            override fun <T : SensorSample> sort(data: List<T>): List<T> {
                return data.sortedByDescending { it.date }
            }

            override fun <T : VehicleLog> sortDataLogs(data: List<T>): List<T> {
                return data.sortedByDescending { it.startTime }
            }
        },
        DateAsc {
            override fun <T : SensorSample> sort(data: List<T>): List<T> {
                return data.sortedBy { it.date }
            }

            override fun <T : VehicleLog> sortDataLogs(data: List<T>): List<T> {
                return data.sortedBy { it.startTime }
            }
        },
        LapTimeAsc {
            override fun <T : SensorSample> sort(data: List<T>): List<T> {
                return data.sortedBy { it.time }
            }

            override fun <T : VehicleLog> sortDataLogs(data: List<T>): List<T> {
                return data.sortedBy { it.bestTime }
            }
        };

        abstract fun <T : SensorSample> sort(data: List<T>): List<T>

        abstract fun <T : VehicleLog> sortDataLogs(data: List<T>): List<T>
    }

    interface DataLogDataSource {
        suspend fun getDataLogList(userId: String?, placeId: Long?, measurement: Long?, sharing: ShareMode): Pair<ProcessState, List<VehicleLog>>
        suspend fun getLapList(id: Long, sharing: ShareMode): List<SensorSample>
        suspend fun getDataLog(id: Long, isCalc: Boolean): Pair<ProcessState, VehicleLog?>
        suspend fun getLap(id: Long, index: Long): SensorSample?
        suspend fun deleteDataLog(idList: List<Long>): ProcessState
        suspend fun updateCondition(id: Long, before: String, after: String): ProcessState
        suspend fun clear(): ProcessState
        suspend fun getOtherDataLogList(userId: String, placeId: String, sharing: ShareMode): Pair<ProcessState, List<VehicleLog>>
        suspend fun uploadDataLog(id: Long, lapIds: List<Long>, isNew: Boolean): ProcessState
        suspend fun downloadDataLogs(idList: List<Long>, onProgress: (Int) -> Unit): ProcessState
        suspend fun deleteFollow(userId: String): ProcessState
        suspend fun getFollowList(): Pair<ProcessState, List<String>>
        suspend fun getOtherDataLog(userId: String, id: Long, isCalc: Boolean): Pair<ProcessState, VehicleLog?>
        suspend fun getRecordList(id: Long, lapId: Long?): List<LapRecord>
        suspend fun getOtherUserInfo(userId: String): Pair<ProcessState, GetOtherUserInfoResponseData?>
        suspend fun updateVisibility(idList: List<Long>, visibility: Visibility): ProcessState
        suspend fun addFollow(userId: String): ProcessState
    }

    inner class DataLogLocalRepository : LocalRepositoryBase(), DataLogDataSource {
        override suspend fun getDataLogList(userId: String?, placeId: Long?, measurement: Long?, sharing: ShareMode): Pair<ProcessState, List<VehicleLog>> = withContext(Dispatchers.IO) {
            try {
                val path = SettingsStore().getString(PreferenceKey.DATA_LOG_STORAGE_PATH)
                // Imports from the configured storage path before querying, so the list includes
                // files found there.
                importFromPath(path)
                // The first matching branch wins. A userId chooses a search by name unless placeId
                // and measurement are also given. A placeId without a measurement falls through to
                // loading all logs.
                val list = when {
                    userId != null && placeId != null && measurement != null -> dbModel.recordDao.findRecordTags(userId, placeId, measurement)
                    userId != null -> dbModel.recordDao.findRecordTagsByName(userId)
                    placeId != null && measurement != null -> dbModel.recordDao.findRecordTagsByPlace(placeId, measurement)
                    else -> dbModel.recordDao.getAllRecordTags()
                }
                val sorted = sharing.sortDataLogs(list)
                Pair(ProcessState.SUCCESS, sorted)
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
                Pair(ProcessState.FAILURE01, emptyList())
            }
        }

        override suspend fun getLapList(id: Long, sharing: ShareMode): List<SensorSample> = withContext(Dispatchers.IO) {
            try {
                val list = dbModel.settingsDao.loadRecords(id)
                sharing.sort(list)
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
                emptyList()
            }
        }

        override suspend fun getDataLog(id: Long, isCalc: Boolean): Pair<ProcessState, VehicleLog?> = withContext(Dispatchers.IO) {
            try {
                val list = dbModel.recordDao.loadRecordTags(id)
                Pair(ProcessState.SUCCESS, list.firstOrNull())
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
                Pair(ProcessState.FAILURE01, null)
            }
        }

        override suspend fun getLap(id: Long, index: Long): SensorSample? = withContext(Dispatchers.IO) {
            try {
                dbModel.settingsDao.queryRecords(id, index).firstOrNull()
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
                null
            }
        }

        /**
         * Removes tags, then laps, then media for the same ids. If a later step throws, the
         * earlier deletions stay done and FAILURE01 is returned.
         */
        override suspend fun deleteDataLog(idList: List<Long>): ProcessState = withContext(Dispatchers.IO) {
            try {
                dbModel.recordDao.deleteRecordTags(idList)
                dbModel.settingsDao.deleteRecords(idList)
                dbModel.eventDao.deleteMedia(idList)
                ProcessState.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
                ProcessState.FAILURE01
            }
        }

        override suspend fun updateCondition(id: Long, before: String, after: String): ProcessState = withContext(Dispatchers.IO) {
            try {
                dbModel.recordDao.renameRecordTag(id, before, after)
                ProcessState.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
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
         * Throws unconditionally and without catching, so the exception reaches the caller.
         * downloadDataLogs, deleteFollow, getFollowList, getOtherDataLog, getOtherUserInfo and
         * addFollow behave the same way on this source.
         */
        override suspend fun getOtherDataLogList(userId: String, placeId: String, sharing: ShareMode): Pair<ProcessState, List<VehicleLog>> {
            throw Exception("\u30a8\u30e9\u30fc")
        }

        /**
         * On this source, each listed lap is removed from local storage, together with the media
         * inside its time range. A missing lap makes first() throw, which returns FAILURE01, and
         * laps already processed stay deleted.
         */
        override suspend fun uploadDataLog(id: Long, lapIds: List<Long>, isNew: Boolean): ProcessState = withContext(Dispatchers.IO) {
            try {
                for (lapId in lapIds) {
                    val lap = dbModel.settingsDao.queryRecords(id, lapId).first()
                    dbModel.eventDao.markMediaDeleted(id, lap.startTime!!, lap.endTime!!)
                    dbModel.settingsDao.removeRecords(id, lapId)
                }
                ProcessState.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
                ProcessState.FAILURE01
            }
        }

        override suspend fun downloadDataLogs(idList: List<Long>, onProgress: (Int) -> Unit): ProcessState {
            throw Exception("\u30a8\u30e9\u30fc")
        }

        override suspend fun deleteFollow(userId: String): ProcessState {
            throw Exception("\u30a8\u30e9\u30fc")
        }

        override suspend fun getFollowList(): Pair<ProcessState, List<String>> {
            throw Exception("\u30a8\u30e9\u30fc")
        }

        override suspend fun getOtherDataLog(userId: String, id: Long, isCalc: Boolean): Pair<ProcessState, VehicleLog?> {
            throw Exception("\u30a8\u30e9\u30fc")
        }

        /**
         * With a lapId, only media within that lap's inclusive time range are returned; without
         * one, all media for the log are returned. A missing lap yields an empty list.
         */
        override suspend fun getRecordList(id: Long, lapId: Long?): List<LapRecord> = withContext(Dispatchers.IO) {
            try {
                if (lapId != null) {
                    val lap = dbModel.settingsDao.queryRecords(id, lapId).first()
                    dbModel.eventDao.queryMedia(id, lap.startTime!!, lap.endTime!!)
                } else {
                    dbModel.eventDao.loadMedia(id)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
                emptyList()
            }
        }

        override suspend fun getOtherUserInfo(userId: String): Pair<ProcessState, GetOtherUserInfoResponseData?> {
            throw Exception("\u30a8\u30e9\u30fc")
        }

        override suspend fun updateVisibility(idList: List<Long>, visibility: Visibility): ProcessState = withContext(Dispatchers.IO) {
            try {
                dbModel.recordDao.updateVisibility(idList, visibility)
                ProcessState.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
                ProcessState.FAILURE01
            }
        }

        override suspend fun addFollow(userId: String): ProcessState {
            throw Exception("\u30a8\u30e9\u30fc")
        }
    }


    inner class DataLogServerRepository(context: Context) : ApiModelServerBase(context), DataLogDataSource {
        private var currentData: DataLogRawData? = null

        /**
         * Returns success with an empty list without touching storage. The other one-line methods
         * of this source likewise report success without doing any work.
         */
        override suspend fun getDataLogList(userId: String?, placeId: Long?, measurement: Long?, sharing: ShareMode): Pair<ProcessState, List<VehicleLog>> = withContext(Dispatchers.IO) {
            Pair(ProcessState.SUCCESS, emptyList())
        }

        override suspend fun getLapList(id: Long, sharing: ShareMode): List<SensorSample> = withContext(Dispatchers.IO) {
            try {
                val list = dbModel.uploadDao.loadSamples(id)
                sharing.sort(list)
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
                emptyList()
            }
        }

        override suspend fun getDataLog(id: Long, isCalc: Boolean): Pair<ProcessState, VehicleLog?> = withContext(Dispatchers.IO) {
            Pair(ProcessState.SUCCESS, null)
        }

        override suspend fun getLap(id: Long, index: Long): SensorSample? = withContext(Dispatchers.IO) {
            try {
                dbModel.uploadDao.querySamples(id, index).firstOrNull()
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
                null
            }
        }

        override suspend fun deleteDataLog(idList: List<Long>): ProcessState = withContext(Dispatchers.IO) {
            ProcessState.SUCCESS
        }

        override suspend fun updateCondition(id: Long, before: String, after: String): ProcessState = withContext(Dispatchers.IO) {
            ProcessState.SUCCESS
        }

        override suspend fun getOtherDataLogList(userId: String, placeId: String, sharing: ShareMode): Pair<ProcessState, List<VehicleLog>> = withContext(Dispatchers.IO) {
            Pair(ProcessState.SUCCESS, emptyList())
        }

        override suspend fun downloadDataLogs(idList: List<Long>, onProgress: (Int) -> Unit): ProcessState = withContext(Dispatchers.IO) {
            ProcessState.SUCCESS
        }

        override suspend fun deleteFollow(userId: String): ProcessState = withContext(Dispatchers.IO) {
            ProcessState.SUCCESS
        }

        override suspend fun getFollowList(): Pair<ProcessState, List<String>> = withContext(Dispatchers.IO) {
            Pair(ProcessState.SUCCESS, emptyList())
        }

        override suspend fun getOtherDataLog(userId: String, id: Long, isCalc: Boolean): Pair<ProcessState, VehicleLog?> = withContext(Dispatchers.IO) {
            Pair(ProcessState.SUCCESS, null)
        }

        /**
         * Same rule as the local source, but reads the server-side tables. A missing lap yields an
         * empty list.
         */
        override suspend fun getRecordList(id: Long, lapId: Long?): List<LapRecord> = withContext(Dispatchers.IO) {
            try {
                if (lapId != null) {
                    val lap = dbModel.uploadDao.querySamples(id, lapId).first()
                    dbModel.fileDao.queryReadings(id, lap.startTime!!, lap.endTime!!)
                } else {
                    dbModel.fileDao.loadReadings(id)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
                emptyList()
            }
        }

        override suspend fun getOtherUserInfo(userId: String): Pair<ProcessState, GetOtherUserInfoResponseData?> = withContext(Dispatchers.IO) {
            Pair(ProcessState.SUCCESS, null)
        }

        override suspend fun updateVisibility(idList: List<Long>, visibility: Visibility): ProcessState = withContext(Dispatchers.IO) {
            ProcessState.SUCCESS
        }

        override suspend fun addFollow(userId: String): ProcessState = withContext(Dispatchers.IO) {
            ProcessState.SUCCESS
        }

        /**
         * The root is an array with one log object. Null fields fall back to 0 or "". "_key" and
         * "id" both carry the log id, "length" is the lap count, and every lap is marked
         * calc=true.
         */
        private fun toUploadJson(data: DataLogRawData): String {
            val root = JSONArray()
            val obj = JSONObject()

            val jsonSamples = JSONArray()
            val jsonReadings = JSONArray()
            // Sample values get 17 significant digits and lap metrics get 8. Locale.US fixes "."
            // as the decimal mark, and the separator is a lowercase "e". For example, speed 123.4
            // formats as "1.2340000000000000e02".
            val format64 = DecimalFormat("0.0000000000000000E00", DecimalFormatSymbols.getInstance(Locale.US).also { it.exponentSeparator = "e" })
            val format32 = DecimalFormat("0.0000000E00", DecimalFormatSymbols.getInstance(Locale.US).also { it.exponentSeparator = "e" })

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
            // Taken from the laps array itself, so after filtering it equals the number of laps
            // actually sent.
            obj.put("length", data.laps?.size ?: 0)
            obj.put("status", data.status ?: "")
            obj.put("weather", data.weather ?: "")
            obj.put("memo", data.description ?: "")
            // Formatted numbers are wrapped in slashes so that the surrounding quotes can be stripped at the end
            obj.let {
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
                    child.put("calc", true)

                    jsonSamples.put(child)
                }
            }
            obj.put("laps", jsonSamples)

            root.put(obj)
            // Android's org.json escapes every "/" as "\/", so a value stored as "/1.2e+02/" comes
            // out as "\/1.2e+02\/" inside quotes. Removing the quote-plus-escaped-slash pairs
            // leaves a bare number literal in the JSON text.
            return root.toString().replace("\"\\/", "").replace("\\/\"", "")
        }

        /**
         * Inserts the log first, then its laps, then its records, and returns the converted log
         * row.
         */
        private suspend fun insertLocalData(data: DataLogRawData) = data.toDataLogLocalData().also { localData ->
            dbModel.recordDao.insertRecordTags(localData)
            dbModel.settingsDao.insertRecords(*data.toDataLogLapLocalData().toTypedArray())
            dbModel.eventDao.insertMedia(*data.toDataLogRecordLocalData().toTypedArray())
        }

        private suspend fun insertServerData(data: DataLogRawData, userId: String, placeId: String, weather: String, description: String) =
            data.let {
                // This is the only place currentData is assigned, and uploadDataLog depends on it.
                currentData = data
                data.toDataLogServerData(userId, placeId, weather, description)
            }.also { serverData ->
                dbModel.sessionDao.insertEvents(serverData)
                dbModel.uploadDao.insertSamples(*data.toDataLogLapServerData().toTypedArray())
                dbModel.fileDao.insertReadings(*data.toDataLogRecordServerData().toTypedArray())
            }

        override suspend fun uploadDataLog(id: Long, lapIds: List<Long>, isNew: Boolean): ProcessState = withContext(Dispatchers.IO) {
            // currentData is set only by insertServerData. If that has not run on this instance,
            // the upload fails at once with FAILURE01 and no request is sent.
            val data = currentData ?: return@withContext ProcessState.FAILURE01
            var headers: Map<String, String> = emptyMap()
            try {
                val serverData = dbModel.sessionDao.loadEvents(id).first()
                // Laps whose id is in lapIds are dropped. Each dropped lap's samples are found by
                // date within its inclusive [startTime, endTime] range. Records with a null date
                // are always kept.
                val laps = data.laps!!.filter { !lapIds.contains(it.id!!) }
                // Both filters need every lap id to be non-null, otherwise the upload ends with
                // FAILURE03.
                val deletedLaps = data.laps!!.filter { lapIds.contains(it.id!!) }
                val deletedRecords = ArrayList<DataLogRecordRawData>()
                for (lap in deletedLaps) {
                    val range = LongRange(lap.startTime!!, lap.endTime!!)
                    deletedRecords.addAll(data.records!!.filter { record ->
                        val date = record.date
                        date != null && date in range
                    })
                }
                val records = data.records!!.filter { !deletedRecords.contains(it) }
                // Ids from random UUID bits are 64-bit and may be negative. When isNew is set, the
                // log and every kept lap get fresh ids, so the server sees them as new entries.
                val newId = if (!isNew) data.id!! else UUID.randomUUID().mostSignificantBits
                if (isNew) {
                    for (lap in laps) {
                        // Ids are reassigned in place on the raw laps, and the match at 566 relies
                        // on that to carry them into the stored laps.
                        lap.id = UUID.randomUUID().mostSignificantBits
                    }
                }
                data.id = newId
                data.laps = laps.toTypedArray()
                data.records = records.toTypedArray()
                data.weather = serverData.weather
                data.description = serverData.description
                data.status = DataLogStatus.Upload.value
                // The best lap is the one with the smallest time. With no laps left, index, time
                // and score are all sent as 0.
                val bestLap = laps.minByOrNull { it.time!! }
                data.bestIndex = bestLap?.index ?: 0
                data.bestTime = bestLap?.time ?: 0
                data.bestScore = bestLap?.score ?: 0

                // The MD5 in the info part is taken from this exact string, which is also the text
                // archived below. Both must come from the same json value.
                val json = toUploadJson(data)
                val valueData = UploadDataLogValueData(
                    serverData.weather,
                    serverData.description,
                    serverData.temperature,
                    serverData.roadSurface,
                    data.laps!!.size,
                    data.bestIndex!!,
                    data.bestTime!!.toLong(),
                    data.bestScore!!,
                    serverData.startTime / 1000,
                    serverData.endTime / 1000,
                    serverData.measurement,
                    json.md5Hex()
                )
                val infoJson = Gson().toJson(UploadDataLogInfoData(valueData))
                // The info part is the Gson-encoded value data, while the detail part is the 7z
                // archive bytes.
                val infoBody = infoJson.toRequestBody()

                // The log text is packed into a 7z archive and sent as the detail part
                val dir = getWorkDirectory()
                val textPath = dir.path + "/data_log_" + newId + ".txt"
                val writer = PrintWriter(BufferedWriter(FileWriter(textPath)))
                writer.print(json)
                writer.close()
                val archivePath = dir.path + "/compress.7z"
                val files = arrayOf(File(textPath))
                SevenZOutputFile(File(archivePath)).use { out ->
                    for (file in files) {
                        addToArchive(out, file, ".")
                    }
                }
                val bytes = Files.readAllBytes(File(archivePath).toPath())
                // The text file and the archive are removed with the whole work directory once the
                // archive bytes are held in memory.
                dir.deleteRecursively()
                val detailBody = bytes.toRequestBody()
                // The multipart boundary is a fresh random UUID for every request.
                val body = MultipartBody.Builder(UUID.randomUUID().toString())
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("dataLogInfo", null, infoBody)
                    .addFormDataPart("dataLogDetail", null, detailBody)
                    .build()

                headers = apiModel.createRequestHeader(ApiModel.ContentType.FORM_DATA)
                val request = Request.Builder()
                    .url(HelpUrls.currentVariation.area.baseUrl + "/datalog/logs/" + data.id)
                    .headers(headers.toHeaders())
                    .post(body)
                    .build()
                val response = apiModel.commOkHttp(request)
                // On an error response, an expired access token maps to FAILURE02 and any other
                // server error to FAILURE01. Exceptions thrown inside the try block map to
                // FAILURE03.
                if (!response.isSuccessful) {
                    val error = Gson().fromJson(response.body!!.string(), ErrorResponseData::class.java)
                    Analytics.logError(error.errorMessage, headers["X-One-Time-Uuid"]!!)
                    return@withContext if (error.errorCode == ErrorCode.ACCESS_TOKEN_EXPIRED.code) ProcessState.FAILURE02 else ProcessState.FAILURE01
                }

                // A new upload copies the stored log, kept laps and kept records under newId. Each
                // kept lap takes the random id given to the uploaded lap with the same start and
                // end time.
                if (isNew) {
                    val serverLog = dbModel.sessionDao.loadEvents(id).first()
                    val keptLaps = dbModel.uploadDao.loadSamples(id).filter { !lapIds.contains(it.id) }
                    val removedLaps = dbModel.uploadDao.loadSamples(id).filter { lapIds.contains(it.id) }
                    val removedRecords = removedLaps.flatMap { dbModel.fileDao.queryReadings(id, it.startTime!!, it.endTime!!) }
                    val allRecords = keptLaps.flatMap { dbModel.fileDao.loadReadings(id) }
                    val keptRecords = allRecords.filter { !removedRecords.contains(it) }
                    val bestServerLap = keptLaps.minByOrNull { it.time!! }
                    serverLog.id = newId
                    serverLog.lapCount = keptLaps.size
                    serverLog.bestIndex = bestServerLap?.index ?: 0
                    serverLog.bestTime = bestServerLap?.time ?: 0
                    serverLog.bestScore = bestServerLap?.score ?: 0
                    dbModel.sessionDao.insertEvents(serverLog)
                    for (lap in keptLaps) {
                        lap.dataLogId = newId
                        val rawLap = laps.firstOrNull { it.startTime == lap.startTime && it.endTime == lap.endTime }
                        lap.id = rawLap?.id
                        val dataLogId = lap.dataLogId!!
                        val lapId = lap.id!!
                        // Each part is at least 8 uppercase hex digits. For example, dataLogId 26
                        // with lapId 3 gives "0000001A00000003". A negative Long prints as 16
                        // digits.
                        lap.key = "%08X".format(dataLogId) + "%08X".format(lapId)
                        dbModel.uploadDao.insertSamples(lap)
                    }
                    for (record in keptRecords) {
                        record.dataLogId = newId
                        record.key = "%08X".format(record.dataLogId) + "%08X".format(record.index)
                        dbModel.fileDao.insertReadings(record)
                    }
                } else {
                    // An existing upload deletes each removed lap's records in its time range and
                    // then the lap itself. Count and best lap are then recomputed from the laps
                    // still stored, and all are zero when none remain.
                    for (lapId in lapIds) {
                        val lap = dbModel.uploadDao.querySamples(id, lapId).first()
                        dbModel.fileDao.removeReadings(id, lap.startTime!!, lap.endTime!!)
                        dbModel.uploadDao.removeSamples(id, lapId)
                    }
                    val remainingLaps = dbModel.uploadDao.loadSamples(id)
                    val bestServerLap = remainingLaps.minByOrNull { it.time!! }
                    dbModel.sessionDao.updateEventBounds(
                        id,
                        remainingLaps.size,
                        bestServerLap?.index ?: 0,
                        bestServerLap?.time ?: 0,
                        bestServerLap?.score ?: 0
                    )
                }
                ProcessState.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, headers["X-One-Time-Uuid"]!!)
                ProcessState.FAILURE03
            }
        }

        /**
         * Clears the log, lap and record tables in that order. A failure partway through leaves
         * the earlier tables cleared.
         */
        override suspend fun clear(): ProcessState = withContext(Dispatchers.IO) {
            try {
                dbModel.sessionDao.clearEvents()
                dbModel.uploadDao.clearSamples()
                dbModel.fileDao.clearReadings()
                ProcessState.SUCCESS
            } catch (e: Exception) {
                e.printStackTrace()
                Analytics.logError(e.message!!, "")
                ProcessState.FAILURE01
            }
        }
    }

    private val apiModel = ApiModel()
    private val settingsStore = SettingsStore()

    /**
     * Built once per repository, so each source keeps its own state, such as currentData, for this
     * repository's lifetime.
     */
    private val sourcesByType = linkedMapOf<DataLogReferenceType, DataLogDataSource>(
        DataLogReferenceType.LOCAL to DataLogLocalRepository(),
        DataLogReferenceType.SERVER_SELF to DataLogServerRepository(context),
    )

    /**
     * SERVER_OTHER shares the SERVER_SELF instance. Any type without an entry in sourcesByType
     * throws NullPointerException.
     */
    fun getSource(type: DataLogReferenceType): DataLogDataSource {
        return if (type == DataLogReferenceType.SERVER_OTHER) {
            sourcesByType[DataLogReferenceType.SERVER_SELF]!!
        } else {
            sourcesByType[type]!!
        }
    }

    /**
     * Lowercase hex, two digits per byte, 32 characters in all. A negative byte prints as its
     * unsigned value, so -1 becomes "ff".
     */
    fun String.md5Hex(): String {
        val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Adds an explicit plus sign to a positive exponent: "1.2340000000000000e02" becomes
     * "1.2340000000000000e+02". Any string holding a "-" anywhere is returned unchanged, e.g.
     * "5.0000000000000000e-02".
     */
    private fun formatExponent(value: String): String {
        return if (value.contains("-")) value else value.replace("e", "e+")
    }
}
