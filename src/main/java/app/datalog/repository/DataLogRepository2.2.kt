package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel.ContentType
import app.model.ProcessState
import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import kotlinx.coroutines.CoroutineScope

/**
 * DataLogRepository
 */
class DataLogRepository2 {

    /**
     * サーバデータ系
     *
     */
    class DataLogServerRepository {

        /**
         * お気に入りユーザ追加
         */
        class AddFavoriteUserCoroutine(
            private val repository: DataLogRepository,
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
                // Declared outside the try so the catch block can log with this request's
                // X-One-Time-Uuid.
                var headers = mapOf<String, String>()
                try {
                    // ヘッダー生成
                    headers = repository.dao.createRequestHeader(ContentType.JSON)

                    // APIコール：ユーザをお気に入りに追加します。
                    repository.dao.comm { api -> api.addFavorite(headers, ref) }
                        .let { response ->
                            return if (!response.isSuccessful) {
                                // A missing error body or unparseable JSON throws here and lands
                                // in the catch, giving FAILURE03 instead of a server error code.
                                val data = Gson().fromJson(
                                    response.errorBody()!!.string(),
                                    ErrorResponseData::class.java
                                )
                                // The log entry is keyed by this request's one-time uuid header.
                                Analytics.logError(data.errorMessage, headers["X-One-Time-Uuid"]!!)

                                // Codes are compared as strings. Any code other than "803",
                                // including a missing one, maps to FAILURE01.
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
                    // This covers failures in header creation, the call itself and error-body
                    // parsing, all reported as FAILURE03.
                    Analytics.logError(e.message!!, headers["X-One-Time-Uuid"]!!)
                    return ProcessState.FAILURE03
                }
            }
        }

        /**
         * お気に入りユーザ削除
         */
        class DeleteFavoriteUserCoroutine(
            private val repository: DataLogRepository,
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
                // Kept outside the try so the catch can log the request's uuid, as in
                // AddFavoriteUserCoroutine.
                var headers = mapOf<String, String>()
                try {
                    // ヘッダー生成
                    headers = repository.dao.createRequestHeader(ContentType.JSON)

                    // APIコール：ユーザーをお気に入りから削除します。
                    repository.dao.comm { api -> api.removeFavorite(headers, ref) }
                        .let { response ->
                            return if (!response.isSuccessful) {
                                val data = Gson().fromJson(
                                    response.errorBody()!!.string(),
                                    ErrorResponseData::class.java
                                )
                                Analytics.logError(data.errorMessage, headers["X-One-Time-Uuid"]!!)

                                // Only "803" gives FAILURE02. Every other code gives FAILURE01.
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
                    Analytics.logError(e.message!!, headers["X-One-Time-Uuid"]!!)
                    // Any thrown exception, including a failed error-body parse, ends here.
                    return ProcessState.FAILURE03
                }
            }

        }

        /**
         * データログ削除
         */
        class DeleteDataLogCoroutine(
            private val repository: DataLogRepository,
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
                    // One request per id, in list order. The first failed response returns at
                    // once, so earlier ids stay deleted and later ids are never sent. An empty
                    // list makes no call and returns SUCCESS.
                    ids.forEach{ id ->
                        // ヘッダー生成
                        headers = repository.dao.createRequestHeader(ContentType.JSON)

                        // APIコール：データログを削除します。
                        repository.dao.comm { api -> api.deleteDataLog(headers, id) }
                            .let { response ->
                                if (!response.isSuccessful) {
                                    val data = Gson().fromJson(
                                        response.errorBody()!!.string(),
                                        ErrorResponseData::class.java
                                    )
                                    Analytics.logError(data.errorMessage, headers["X-One-Time-Uuid"]!!)

                                    // A non-local return from the inline forEach, so it ends
                                    // invoke, not just this id.
                                    return when (data.errorCode) {
                                        // アクセストークン期限切れ
                                        "803" -> ProcessState.FAILURE02
                                        else -> ProcessState.FAILURE01
                                    }
                                }
                            }
                    }
                    // Reached only when every id succeeded or the list was empty.
                    return ProcessState.SUCCESS
                } catch (e: Exception) {
                    e.printStackTrace()
                    // headers holds the map built for the last id attempted.
                    Analytics.logError(e.message!!, headers["X-One-Time-Uuid"]!!)
                    return ProcessState.FAILURE03
                }
            }

        }

    }

}
