/*
 * Asks the server, through the settings repository's API client and the user token, to delete the
 * user's own location setting, and maps the outcome to a ProcessState for the screen. A successful
 * response gives SUCCESS. An error body is parsed as ErrorResponseData and logged with the
 * request's one-time UUID header; code "803" gives FAILURE02 and any other code FAILURE01. Any
 * exception is logged and yields FAILURE01.
 */
package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel
import app.model.ProcessState
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData

class DeleteMyLocation(
    private val service: SettingRepository,
    private val userToken: String
) {

    suspend operator fun invoke(): ProcessState {
        // 画面側に返す処理結果
        var result = ProcessState.FAILURE01
        // ヘッダ情報のセット
        var headers: Map<String, String> = mapOf()
        try {
            // リクエストヘッダーの生成
            headers = service.api.createRequestHeader(ApiModel.ContentType.JSON)
            // 自分設定の位置情報の削除
            val response = service.api.comm { client ->
                client.deleteMyLocation(headers, userToken)
            }
            if (!response.isSuccessful) {
                // A missing error body or UUID header throws here, and the catch turns that into
                // FAILURE01.
                val errObj = Gson().fromJson(
                    response.errorBody()!!.string(),
                    ErrorResponseData::class.java
                )
                // エラーログ送信
                Analytics.logError(errObj.errorMessage, headers["X-One-Time-Uuid"]!!)
                result = if (errObj.errorCode == "803") {
                    // アクセストークン切れ
                    ProcessState.FAILURE02
                } else {
                    ProcessState.FAILURE01
                }
            } else {
                // 自分設定の位置情報の削除に成功
                result =
                    ProcessState.SUCCESS
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // エラーログ送信
            Analytics.logError(e.message ?: e.toString(), headers["X-One-Time-Uuid"] ?: "")
            result = ProcessState.FAILURE01
        }
        return result
    }
}
