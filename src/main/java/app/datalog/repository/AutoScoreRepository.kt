/*
 * Sends AutoScore list, detail, scene, point, record, delete and sync requests to one of two data
 * sources keyed by AutoScoreReferenceType: a server-backed source and a local-database source,
 * both registered in init. Each public wrapper at the bottom switches to the IO dispatcher and
 * delegates to currentRepository, which looks up referenceType in repositories on every call, so
 * changing referenceType redirects all later calls. Most source methods turn failures into
 * ServerApiException, whose ProcessState separates server errors, expired tokens and other
 * failures. The server source's getAutoScore can download a multipart response, unpack its second
 * part through a temporary file and store it before reading the DB record back.
 */
package app.datalog.repository

import android.content.Context
import app.api.ApiModel
import app.data.stats.AutoScoreSummary
import app.data.stats.Averages
import app.data.stats.HexStats
import app.data.stats.Totals
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.ProcessState
import app.model.scene.AutoScoreScene
import app.model.scene.AutoScoreSortOrder
import app.model.scene.SceneSortOrder
import app.vsdata.autoscore.SceneScoreEntry
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import app.api.ApiService
import app.api.MultipartParser
import app.map.livedata.ArchiveUtils
import app.vsdata.autoscore.DrivingSummaryRecord
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.web.autoscore.AutoScoreRawData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

/**
 * AutoScore取得リポジトリ
 */
class AutoScoreRepository(
    context: Context,
    reference: AutoScoreReferenceType = AutoScoreReferenceType.server,
) {
    /**
     * Carries an optional request UUID, an ErrorResponseData and a ProcessState, so callers can
     * react by state instead of by exception type.
     */
    public class ServerApiException : Exception {
        companion object

        /**
         * Set from the request's one-time UUID header when the failure happened after that header
         * was built; otherwise null.
         */
        val uuid: String?
        val error: ErrorResponseData
        val state: ProcessState

        /**
         * All constructors that wrap an Exception lead to the four-argument one; with no state
         * given, the state is FAILURE03.
         */
        constructor(e: Exception) : this(null,e )
        constructor(uuid: String?,e: Exception) : this(uuid,e,ProcessState.FAILURE03)

        constructor(e: Exception,state: ProcessState) : this(null,e,state)
        /**
         * The wrapped exception becomes the cause, and error is built with code "-1" and the
         * exception's message, or "" when it has none, so error is never null.
         */
        constructor(uuid: String?,e: Exception,state: ProcessState) : super(e) {
            this.uuid=uuid
            this.error= ErrorResponseData("-1",e.message?:"")
            this.state=state
        }

        /**
         * Used for a decoded server error body; the exception's message is errorMessage, no cause
         * is attached, and any code other than "803" gives FAILURE01.
         */
        constructor( uuid: String?,error: ErrorResponseData) : super(error.errorMessage) {
            // "803"はアクセストークン期限切れ
            this.state=if(error.errorCode=="803") ProcessState.FAILURE02 else ProcessState.FAILURE01
            this.uuid = uuid
            this.error=error
        }

        override fun toString(): String
            = "ServerApiException[state:${state.name}, code:${error.errorCode}, message:${message}]\n${stackTrace}"
    }

    /**
     * Holds the arguments of one list request; invoking it with an ApiService passes them to
     * getAutoScoreList, sending sortOrder as its code and the nullable ids unchanged.
     */
    class AutoScoreListResponseFetcher(private val queryMap: Map<String, String>,
                                        private val startId: Long?,
                                        private val endId: Long?,
                                        private val sortOrder: AutoScoreSortOrder,
                                        private val count: Int) {

         suspend operator fun invoke(service: ApiService) =
            service.getAutoScoreList(
                queryMap,
                startId,
                endId,
                sortOrder.code,
                count
            )
    }

    /**
     * AutoScoreデータ読み取り戦略
     */
    interface AutoScoreDataSource {
        /**
         * The server and local sources both implement this; startDate and endDate may be null, and
         * the outer wrapper supplies page as 5000 by default.
         */
        suspend fun getAutoScoreList(startDate: Long?,endDate: Long?,sortOrder: AutoScoreSortOrder,page: Int): List<AutoScoreSummary>
        suspend fun clear()

        suspend fun getAutoScorePointList(id: Long, startTime: Long, endTime: Long): List<Totals>
        suspend fun getAutoScoreSceneList(id: Long,scene: AutoScoreScene,sortOrder: SceneSortOrder): List<Averages>
        suspend fun deleteAutoScore(id: Long)
        /**
         * onProgress receives an Int progress value; the local source ignores both arguments.
         */
        suspend fun syncAutoScores(ids: List<Long>,onProgress: (progress: Int) -> Unit)

        suspend fun getAutoScoreScene(id: Long,sceneId: Long): Averages?
        suspend fun getAutoScore(id: Long,includeScenes: Boolean): AutoScoreSummary?
        suspend fun getAutoScoreRecordList(id: Long,sceneId: Long): List<HexStats>
    }

    /**
     * AutoScoreサーバー取得リポジトリ
     */
    inner class AutoScoreServerRepository(context: Context) : DecompTempStore(context),
        AutoScoreDataSource {
        /**
         * Empties four DAO tables on IO; there is no try/catch here, so a DAO exception reaches
         * the caller unwrapped.
         */
        override suspend fun clear() {
            withContext(IO) {
                dbModel.run {
                    photoDao.clearStopLinks()
                    mediaDao.clearStopNotes()
                    noteDao.clearStopSummaries()
                    locationDao.clearStopPhotos()
                }
            }
        }

        /**
         * Reads the rows for id between startTime and endTime; any failure becomes a
         * ServerApiException with a null UUID and state FAILURE03.
         */
        override suspend fun getAutoScorePointList(id: Long, startTime: Long, endTime: Long): List<Totals> = withContext(
            IO) {
                try {
                    dbModel.locationDao.loadStopPhotos(id,startTime,endTime)
                } catch (e: Exception) {
                    throw ServerApiException(e)
                }
            }

        /**
         * Passes both the outer repository and this source to fetchAutoScoreList, which does the
         * work.
         */
        override suspend fun getAutoScoreList(startDate: Long?, endDate: Long?, sortOrder: AutoScoreSortOrder, page:Int): List<AutoScoreSummary> = withContext(
            IO) { fetchAutoScoreList(this@AutoScoreRepository,startDate,endDate,this@AutoScoreServerRepository,page,sortOrder) }

        /**
         * Loads the rows matching id and scene.label, then lets sortOrder put them in order.
         */
        override suspend fun getAutoScoreSceneList(id: Long,scene: AutoScoreScene,sortOrder: SceneSortOrder): List<SceneScoreEntry> = withContext(
            IO) {
            try {
                sortOrder.sortSceneItems(dbModel.mediaDao.findStopNotes(id,scene.label))
            } catch (e: Exception) {
                throw ServerApiException(e)
            }
        }

        /**
         * Deletion and sync are handed to lambda objects built around the outer repository; sync
         * also forwards onProgress.
         */
        override suspend fun deleteAutoScore(id: Long) = withContext(
            IO) { DeleteAutoScoreLambda(this@AutoScoreRepository,id).invoke() }

        override suspend fun syncAutoScores(ids: List<Long>, onProgress: (progress: Int) -> Unit) = withContext(
            IO) { DownloadAutoScoreLambda(ids,this@AutoScoreRepository,this@AutoScoreServerRepository,onProgress).invoke() }

        /**
         * An empty result gives null rather than an exception; only DAO failures are wrapped.
         */
        override suspend fun getAutoScoreScene(id: Long, sceneId: Long): SceneScoreEntry? = withContext(
            IO) {
                try {
                    dbModel.mediaDao.loadStopNotes(id,sceneId).firstOrNull()
                } catch (e: Exception) {
                    throw ServerApiException(e)
                }
            }

        /**
         * includeScenes is passed as syncWithServer, so true forces a server download before the
         * DB read, and false reads only the stored copy.
         */
        override suspend fun getAutoScore(id: Long, includeScenes: Boolean): AutoScoreSummary? = withContext(
            IO) { getAutoScore(this@AutoScoreRepository,id,includeScenes) }

        /**
         * サーバーと同期する場合は取得したデータを保存してから、DBのレコードを返す
         */
        suspend fun getAutoScore(
            repository: AutoScoreRepository,
            id: Long,
            syncWithServer: Boolean
        ): DrivingSummaryRecord {
            // Declared outside the try so the catch at the end can attach it; it stays null when
            // syncWithServer is false or header creation fails.
            var uuid: String? = null
            try {
                if (syncWithServer) {
                    // The header is built first so its one-time UUID can be captured before the
                    // call is made.
                    val requestHeader = repository.database.createRequestHeader(ApiModel.ContentType.JSON)
                    uuid = requestHeader["X-One-Time-Uuid"]
                    val response = repository.database.comm {
                            client -> client.getAutoScoreLog(requestHeader, id)
                    }
                    when {
                        // An unsuccessful response has its error body parsed as ErrorResponseData;
                        // the catch below rethrows that ServerApiException unchanged, so its
                        // errorCode-based state survives.
                        !response.isSuccessful ->
                            throw ServerApiException(uuid, Gson().fromJson(response.errorBody()!!.string(), ErrorResponseData::class.java))
                        else -> {
                            // parts[1] is the second part, so a response with fewer than two parts
                            // throws here, and the outer catch wraps that failure with the UUID.
                            val parts = MultipartParser().parseParts(response.body()!!)
                            // 2番目のパートを一時ファイルに書き出してから読み込む
                            val bytes = parts[1].binary
                            // The temporary directory is removed in the finally block whether
                            // parsing succeeds or fails.
                            val file = createTempDir()
                            val datas = try {
                                // The bytes are written to a file in that directory and opened as
                                // an archive; only the first entry is read, as a JSON array, and
                                // use closes its stream; an archive with no entries makes first()
                                // throw.
                                ArchiveUtils.openEntries(
                                    DecompTempStore.writeTempFile(this@AutoScoreServerRepository, file, bytes),
                                ).first().use {
                                    Gson().fromJson(
                                        it.reader(),
                                        Array<AutoScoreRawData>::class.java
                                    )
                                }
                            } catch (e: Exception) {
                                // A parse failure is rethrown here, and the outer catch wraps it
                                // with the UUID.
                                e.printStackTrace()
                                throw e
                            } finally {
                                file.deleteRecursively()
                            }
                            // If Gson produced null, !! throws here and the outer catch wraps it
                            // as FAILURE03 with the UUID.
                            val records = datas!!.toList()
                            // The records are stored before the read below, so that read returns
                            // the freshly synced row.
                            withContext(Dispatchers.IO) {
                                readDatasServer(records)
                            }
                        }
                    }
                }
                // first() throws when no row exists, so unlike the local source a missing record
                // ends in a ServerApiException instead of null.
                return dbModel.photoDao.loadStopLinks(id).first()
            } catch (e: ServerApiException) {
                throw e
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                throw ServerApiException(uuid, e)
            }
        }

        /**
         * A missing scene or a null start or end time gives an empty list; otherwise the rows in
         * that time window are sorted with LogStartDateComparator, and a ServerApiException from
         * the scene lookup is caught and wrapped again.
         */
        override suspend fun getAutoScoreRecordList(id: Long, sceneId: Long): List<HexStats> = withContext(
            IO) {
            try {
                val scene=getAutoScoreScene(id,sceneId)
                if(scene?.startTime==null || scene.endTime==null) listOf()
                else dbModel.noteDao.loadStopSummaries(id,scene.startTime!!,scene.endTime!!).sortedWith(
                    LogStartDateComparator()
                )
            } catch (e: Exception) {
                throw ServerApiException(e)
            }
        }
    }

    /**
     * AutoScoreローカル取得リポジトリ
     */
    private inner class AutoScoreLocalRepository: LocalRepositoryBase(), AutoScoreDataSource {
        /**
         * Empties four DAO tables of the local store without catching failures.
         */
        override suspend fun clear() {
            withContext(IO) {
                dbModel.run {
                    configDao.deleteAll()
                    syncDao.clearStops()
                    profileDao.clearTracks()
                    tagDao.clearSummaries()
                }
            }
        }

        /**
         * Every local method reports failures as FAILURE01, while the server source's wrapped
         * failures default to FAILURE03.
         */
        override suspend fun getAutoScorePointList(id: Long, startTime: Long, endTime: Long): List<Totals> = withContext(
            IO) {
                try {
                    dbModel.tagDao.loadSummaries(id,startTime,endTime)
                } catch (e: Exception) {
                    throw ServerApiException(e,ProcessState.FAILURE01)
                }
            }

        /**
         * importFromPath runs with the path stored under AUTO_SCORE_STORAGE_PATH before every
         * query; if either date is null, getAll is used and page is ignored, e.g. (null, t)
         * returns all rows, and only when both dates are set does queryRange receive page.
         */
        override suspend fun getAutoScoreList(startDate: Long?, endDate: Long?, sortOrder: AutoScoreSortOrder, page:Int): List<AutoScoreSummary> = withContext(
            IO) {
                try {
                    importFromPath(SettingsStore().getString(PreferenceKey.AUTO_SCORE_STORAGE_PATH))
                    sortOrder.sortAutoScoreItems(
                        if(startDate==null || endDate==null) dbModel.configDao.getAll()
                        else dbModel.configDao.queryRange(startDate,endDate,page)
                    )
                } catch (e: Exception) {
                    // A cancelled load is handed on as it is, so the caller ends it quietly.
                    if (e is CancellationException) throw e
                    throw ServerApiException(e,ProcessState.FAILURE01)
                }
            }

        override suspend fun getAutoScoreSceneList(id: Long,scene: AutoScoreScene,sortOrder: SceneSortOrder): List<Averages> = withContext(
            IO) {
                try {
                    sortOrder.sortSceneItems(dbModel.syncDao.findStops(id,scene.label))
                } catch (e: Exception) {
                    throw ServerApiException(e,ProcessState.FAILURE01)
                }
            }

        /**
         * Removes the id from three DAOs in turn; a failure partway through is wrapped as
         * FAILURE01.
         */
        override suspend fun deleteAutoScore(id: Long) = withContext(
            IO) {
                try {
                    dbModel.run {
                        configDao.deleteByIds(listOf(id))
                        syncDao.deleteStops(listOf(id))
                        profileDao.deleteTracks(listOf(id))
                    }
                } catch (e: Exception) {
                    throw ServerApiException(e,ProcessState.FAILURE01)
                }
            }

        /**
         * A no-op here: nothing is synced and onProgress is never called.
         */
        override suspend fun syncAutoScores(ids: List<Long>,onProgress: (progress: Int) -> Unit) {}

        override suspend fun getAutoScoreScene(id: Long, sceneId: Long): Averages? = withContext(
            IO) {
                try {
                    dbModel.syncDao.loadStops(id,sceneId).firstOrNull()
                } catch (e: Exception) {
                    throw ServerApiException(e,ProcessState.FAILURE01)
                }
            }

        /**
         * includeScenes has no effect here; this gives the first row for the id, or null.
         */
        override suspend fun getAutoScore(id: Long, includeScenes: Boolean): AutoScoreSummary? = withContext(
            IO) {
            try {
                dbModel.configDao.loadByRoute(id).firstOrNull()
            } catch (e: Exception) {
                throw ServerApiException(e,ProcessState.FAILURE01)
            }
        }

        /**
         * The scene's totalDistance and averageDistance are the two bounds passed to loadTracks;
         * if either is null, or the scene is missing, the result is an empty list; otherwise the
         * rows are sorted with AutoScoreComparator.
         */
        override suspend fun getAutoScoreRecordList(id: Long, sceneId: Long): List<HexStats> = withContext(
            IO) {
            try {
                getAutoScoreScene(id,sceneId).let {
                    if(it?.totalDistance==null || it.averageDistance==null) listOf()
                    else dbModel.profileDao.loadTracks(id,it.totalDistance!!,it.averageDistance!!).sortedWith(
                        AutoScoreComparator()
                    )
                }
            } catch (e: Exception) {
                throw ServerApiException(e,ProcessState.FAILURE01)
            }
        }
    }

    /**
     * Filled with both keys in init; currentRepository uses !!, so removing an entry or selecting
     * a type with no entry throws a NullPointerException on the next call.
     */
    val repositories: MutableMap<AutoScoreReferenceType,AutoScoreDataSource> = mutableMapOf()
    /**
     * The setter only stores the value; the change takes effect on the next call, because
     * currentRepository reads it on every access.
     */
    var referenceType: AutoScoreReferenceType = reference
        set(value) {
            field=value
        }
    internal val currentRepository: AutoScoreDataSource
        get() = repositories[referenceType]!!

    /**
     * Used by the server source to build request headers and to run API calls through comm.
     */
    val database: ApiModel = ApiModel()

    /**
     * repositories is declared above this block, so the map exists when the two sources are put
     * in; both are inner classes bound to this instance.
     */
    init {
        repositories[AutoScoreReferenceType.server]= AutoScoreServerRepository(context)
        repositories[AutoScoreReferenceType.local]= AutoScoreLocalRepository()
    }

    /**
     * page defaults to 5000; each wrapper switches to IO even though the sources switch again,
     * which keeps callers free to call from any dispatcher.
     */
    suspend fun getAutoScoreList(startDate: Long?,endDate: Long?,sortOrder: AutoScoreSortOrder,page:Int=5000): List<AutoScoreSummary> = withContext(
        IO) {
        currentRepository.getAutoScoreList(startDate,endDate,sortOrder,page)
    }
    suspend fun clear() = withContext(IO){currentRepository.clear()}
    suspend fun deleteAutoScore(id: Long) = withContext(IO){currentRepository.deleteAutoScore(id)}
    suspend fun getAutoScore(id: Long,includeScenes: Boolean): AutoScoreSummary? = withContext(IO){currentRepository.getAutoScore(id,includeScenes)}
    suspend fun getAutoScoreSceneList(id: Long,scene: AutoScoreScene,sortOrder: SceneSortOrder): List<Averages> = withContext(IO){currentRepository.getAutoScoreSceneList(id,scene,sortOrder)}
    suspend fun getAutoScorePointList(id: Long, startTime: Long, endTime: Long): List<Totals> = withContext(IO){currentRepository.getAutoScorePointList(id,startTime,endTime)}
    suspend fun getAutoScoreScene(id: Long, sceneId: Long): Averages? = withContext(IO){currentRepository.getAutoScoreScene(id,sceneId)}
    suspend fun getAutoScoreRecordList(id: Long, sceneId: Long): List<HexStats> = withContext(IO){currentRepository.getAutoScoreRecordList(id,sceneId)}

}
