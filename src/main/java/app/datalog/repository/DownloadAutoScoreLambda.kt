/*
 * Downloads the listed auto scores one at a time and stores each one locally through
 * cache.readDatasLocal. For every id it builds fresh headers and calls getAutoScoreLog through
 * DownloadAutoScoreResponseLambda. It then takes the second multipart part as an archive, writes
 * it to a temp dir and parses the first entry as a JSON array of AutoScoreRawData. onProgress
 * receives the count finished so far. A failure stops the loop and surfaces as ServerApiException,
 * except cancellation.
 */
package app.datalog.repository

import app.api.ApiModel
import app.api.MultipartParser
import app.datalog.repository.AutoScoreRepository.AutoScoreServerRepository
import app.datalog.repository.AutoScoreRepository.ServerApiException
import app.map.livedata.ArchiveUtils
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.web.autoscore.AutoScoreRawData
import java.io.InputStream
import kotlinx.coroutines.CancellationException
import kotlin.jvm.internal.Ref

class DownloadAutoScoreLambda(
    val ids: List<Long>,
    val repository: AutoScoreRepository,
    val cache: AutoScoreServerRepository,
    private val onProgress: (Int) -> Unit
) {
    suspend fun invoke() {
        var correlationId: Ref.ObjectRef<String?> = Ref.ObjectRef<String?>().apply { element = null }
        var index = Ref.IntRef().apply { element = 0 }
        try {
            for (scoreId in ids) {
                val header =
                    repository.database.createRequestHeader(ApiModel.ContentType.JSON)
                // Overwritten for each id, so an error reports the correlation id of the request
                // that failed.
                correlationId.element = header.get("X-One-Time-Uuid")
                val res =
                    repository.database.callApi(DownloadAutoScoreResponseLambda(
                        header,
                        scoreId
                    )::invoke)
                if (!res.isSuccessful) {
                    val rawtext = res.errorBody()!!.string()
                    val gson: ErrorResponseData =
                        Gson().fromJson(rawtext, ErrorResponseData::class.java)
                    throw ServerApiException(correlationId.element, gson)
                }

                val body = res.body()!!

                // The score payload is carried by the second multipart part
                val parts = MultipartParser().parseParts(body)
                // A body with fewer than two parts throws here, and the catch below wraps it with
                // the current correlation id.
                val p = parts[1]
                val p2 = p.binary
                val tmp = cache.createTempDir()
                // A parse failure is rethrown and wrapped as ServerApiException; the temp dir is
                // removed either way.
                val datas: Array<AutoScoreRawData>? = try {
                    ArchiveUtils.openEntries(DecompTempStore.writeTempFile(cache, tmp, p2)).first()
                        .use<InputStream, Array<AutoScoreRawData>> {
                            Gson().fromJson(it.reader(), Array<AutoScoreRawData>::class.java)
                        }
                } catch (e: Exception) {
                    e.printStackTrace();
                    throw e
                } finally {
                    tmp.deleteRecursively()
                }
                val rd = datas!!
                cache.readDatasLocal(
                    rd.asList()
                )

                // Counts completed downloads: with three ids, onProgress gets 1, 2, then 3, and
                // with an empty list it is never called.
                index.element++
                onProgress(index.element)
            }
        } catch (e: ServerApiException) {
            throw e
        } catch (e: Exception) {
            // Cancellation is rethrown unchanged so the coroutine cancels instead of reporting a
            // server error.
            if (e is CancellationException) throw e
            throw ServerApiException(correlationId.element, e)
        }
    }
}
