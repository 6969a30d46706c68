package app.datalog.repository

import app.api.ApiModel
import app.api.ApiService
import app.api.MultipartParser
import app.map.livedata.ArchiveUtils
import app.model.scene.AutoScoreSortOrder
import app.vsdata.autoscore.DrivingSummaryRecord
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.web.autoscore.AutoScoreRawData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoScoreRepository(val database: ApiModel) {
    class AutoScoreServerRepository(private val stopDatabase: AutoScoreDatabase) : DecompTempStore() {

        /**
         * サーバーと同期する場合は取得したデータを保存してから、DBのレコードを返す
         */
        suspend fun getAutoScore(
            repository: AutoScoreRepository,
            id: Long,
            syncWithServer: Boolean
        ): DrivingSummaryRecord {
            var uuid: String? = null
            try {
                if (syncWithServer) {
                    val requestHeader = repository.database.createRequestHeader(ApiModel.ContentType.JSON)
                    // Kept outside the request so any later failure can be wrapped with this
                    // request's one-time UUID; it stays null when not syncing.
                    uuid = requestHeader["X-One-Time-Uuid"]
                    val response = repository.database.callApi {
                            client -> client.getAutoScoreLog(requestHeader, id)
                    }
                    when {
                        !response.isSuccessful ->
                            throw ServerApiException(uuid, Gson().fromJson(response.errorBody()!!.string(), ErrorResponseData::class.java))
                        else -> {
                            val parts = MultipartParser().parseParts(response.body()!!)
                            // 2番目のパートを一時ファイルに書き出してから読み込む
                            val bytes = parts[1].bytes
                            val file = newTempFile()
                            val datas = try {
                                ArchiveUtils.openEntries(
                                    writeTempFile(file, bytes),
                                ).first().use {
                                    Gson().fromJson(
                                        it.reader(),
                                        Array<AutoScoreRawData>::class.java
                                    )
                                }
                            } catch (e: Exception) {
                                // A parse failure becomes null here; the !! below then throws, and
                                // the outer catch wraps it with the UUID.
                                e.printStackTrace()
                                null
                            } finally {
                                // The temp file is removed whether parsing succeeded or threw.
                                file.deleteRecursively()
                            }
                            val records = datas!!.toList()
                            // The write to storage runs on the IO dispatcher.
                            withContext(Dispatchers.IO) {
                                records.syncAutoScoreRecords(this@AutoScoreServerRepository)
                            }
                        }
                    }
                }
                // Always answered from the local DB; when syncWithServer is false no network call
                // is made.
                return stopDatabase.stopNoteDao.loadStopLinks(id).first()
            } catch (e: ServerApiException) {
                throw e
            } catch (e: Exception) {
                // Any other failure, including the local read below, is reported as
                // ServerApiException.
                throw ServerApiException(uuid, e)
            }
        }

         class AutoScoreListResponseFetcher(private val queryMap: Map<String, String>,
                                            private val startId: Long?,
                                            private val endId: Long?,
                                            private val sortOrder: AutoScoreSortOrder,
                                            private val count: Int) {

             /**
              * Sends the sort order as its code value.
              */
             suspend operator fun invoke(service: ApiService) =
                service.getAutoScoreList(
                    queryMap,
                    startId,
                    endId,
                    sortOrder.code,
                    count
                )
        }
    }
}
