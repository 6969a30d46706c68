package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel
import app.lap.model.VehicleLog
import app.model.ErrorCode
import app.model.ProcessState
import e.h.a.o.model.Visibility
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.datalog.SetDataLogPublicSettingRequestData

/**
 * データログレポジトリ
 */
class DataLogRepository2(dao: ApiModel) : RepositoryBase(dao) {
    /**
     * ローカルデータ取得.
     */
    suspend fun getRecordList(recordMediaId: Long?, recordId: Long): List<VehicleLog> {
        return try {
            val mediaList = if (recordMediaId == null) {
                dbModel.eventDao.loadMedia(recordId)
            } else {
                val prefs = loadPrefs(recordId, recordMediaId)
                val curPosition = prefs?.baseStamp
                val curStamp = prefs?.stamp
                // Both stored stamps are needed to bound the query, so missing either gives an
                // empty list instead of loading all media.
                if (curPosition == null || curStamp == null) {
                    //前回時の表示状態の情報がなければ表示データなし
                    return emptyList()
                }
                dbModel.eventDao.queryMedia(recordId, curPosition, curStamp)
            }
            // データ順序を昇順に変更
            mediaList.sortedBy { it.date }
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.logError(e.message!!, "")
            listOf()
        }
    }

    /**
     * 公開範囲変更.
     */
    suspend fun updatePublic(logIdList: List<Long>, level: Visibility): ProcessState {
        // Stays SUCCESS only when every id succeeds, including an empty list.
        var resultState: ProcessState = ProcessState.SUCCESS
        var header: Map<String, String> = mapOf()
        try {
            for(id in logIdList) {
                // A fresh header per id gives each call its own X-One-Time-Uuid, which the error
                // logs use.
                header = dao.createRequestHeader(ApiModel.ContentType.JSON)
                val body = SetDataLogPublicSettingRequestData(level.code)
                val response = dao.callApi {
                    setDataLogPublic(header, id, body)
                }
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
                    // Returns on the first rejected id, so earlier ids keep their new level both
                    // on the server and locally, and later ids are never sent.
                    return when (errorData.errorCode) {
                            ErrorCode.ACCESS_TOKEN_EXPIRED.code -> {
                                // アクセストークンが期限切れとなった場合、『803：アクセストークン期限切れエラー』が発行される
                                ProcessState.FAILURE02
                            }
                            else -> {
                                ProcessState.FAILURE01
                            }
                        }
                } else {
                    // The local tag level changes only after the server accepted this id.
                    dbModel.recordDao.setRecordTagLevel(id, level.code)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Analytics.logError(ex.message!!, header["X-One-Time-Uuid"]!!)
            // FAILURE03 marks exceptions, separate from API error responses.
            resultState = ProcessState.FAILURE03
        }
        return resultState
    }


}
