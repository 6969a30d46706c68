/*
 * Fetches one page of driving score summaries from the server, converts each entry to a
 * DrivingSummaryRecord, stores them through photoDao, then reads records back from that local
 * store and sorts them with sortOrder. The request header is created first so that both the error
 * paths and the API call can read its X-One-Time-Uuid. A non-success response, or any failure
 * other than cancellation, ends as an AutoScoreRepository.ServerApiException.
 */
package app.datalog.repository

import app.api.ApiModel
import app.datalog.repository.AutoScoreRepository.AutoScoreListResponseFetcher
import app.model.scene.AutoScoreSortOrder
import app.vsdata.autoscore.DrivingSummaryRecord
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.autoscore.GetAutoScoreListResponseData
import kotlinx.coroutines.CancellationException

/**
 * サーバーサイドから自動採点リストを取得するコルーチン
 *
 * @param startDate 取得開始日時
 * @param endDate 取得終了日時
 * @param page ページ番号
 * @param sortOrder ソート順
 * @return 自動採点リストデータ
 */
suspend fun fetchAutoScoreList(
    autoScoreRepository: AutoScoreRepository,
    startDate: Long?,
    endDate: Long?,
    autoScoreServerRepository: AutoScoreRepository.AutoScoreServerRepository,
    page: Int,
    sortOrder: AutoScoreSortOrder,
): List<DrivingSummaryRecord> {
    // Nullable and declared outside the try, so the catch can tell whether createRequestHeader
    // succeeded before it reads the uuid.
    var requestHeader: Map<String, String>? = null
    try {
        // The dates arrive in milliseconds and are sent to the fetcher in seconds, so
        // 1_700_000_000_123 becomes 1_700_000_000.
        requestHeader = autoScoreRepository.database.createRequestHeader(ApiModel.ContentType.JSON)
        // APIからデータを取得する
        val responseData =
            autoScoreRepository.database.callApi(AutoScoreListResponseFetcher(
                requestHeader,
                startDate?.let {it / 1000},
                endDate?.let {it / 1000},
                sortOrder,
                page
            )::invoke)

        // The error body is parsed into ErrorResponseData and thrown directly. The first catch
        // rethrows it unchanged, so it is not wrapped again.
        if (!responseData.isSuccessful) {
            val data = Gson().fromJson(responseData.errorBody()!!.string(), ErrorResponseData::class.java)
            throw AutoScoreRepository.ServerApiException(requestHeader["X-One-Time-Uuid"], data)
        }

        // JsonをDataClassに変更
        val autoScoreListResponseData = Gson().fromJson(
            responseData.body()!!.string(),
            GetAutoScoreListResponseData::class.java,
        )
        // サーバーデータを取得
        val autoScoreRecordServerDataList = autoScoreListResponseData.autoScoreInfoList.map {
            // Server start and end times are in seconds and are scaled to milliseconds to match
            // the stored ranges, so 1_700_000_000 becomes 1_700_000_000_000.
            val autoScoreRecordServerData = it.autoScoreInfo
            DrivingSummaryRecord(
                autoScoreRecordServerData.logId,
                autoScoreRecordServerData.logStartDate * 1_000L,
                autoScoreRecordServerData.logEndDate * 1_000L,
                autoScoreRecordServerData.logMileage,
                autoScoreRecordServerData.averageScore,
                autoScoreRecordServerData.averageScoreAcceleration,
                autoScoreRecordServerData.averageScoreDeceleration,
                autoScoreRecordServerData.averageScoreTurning,
                autoScoreRecordServerData.averageScoreStraight,
                autoScoreRecordServerData.averageScoreComposite,
            )
        }

        // 自動採点のデータをDBに登録
        autoScoreServerRepository.dbModel.photoDao.insertStopLinks(*autoScoreRecordServerDataList.toTypedArray())

        // The query is narrowed by range and page only when both bounds are given. If either bound
        // is null, every stored row is returned and page is ignored.
        val autoScoreRecordList = if (startDate != null && endDate != null) {
            autoScoreServerRepository.dbModel.photoDao.queryStopLinks(startDate, endDate, page)
        } else {
            autoScoreServerRepository.dbModel.photoDao.getAllStopLinks()
        }
        // The result is read from the local store rather than from the response, so it can include
        // rows inserted by earlier calls.
        return sortOrder.sortAutoScoreItems(autoScoreRecordList)
    } catch (e: AutoScoreRepository.ServerApiException) {
        throw e
    } catch (e: Exception) {
        // A cancelled load is handed on as it is, so the caller ends it quietly.
        if (e is CancellationException) throw e
        // A null header means createRequestHeader itself threw, so there is no uuid to attach.
        if (!(requestHeader == null)) {
            throw AutoScoreRepository.ServerApiException(requestHeader["X-One-Time-Uuid"], e)
        } else {
            throw AutoScoreRepository.ServerApiException(null, e)
        }
    }
}
