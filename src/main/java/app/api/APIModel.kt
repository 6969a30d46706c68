/*
 * Wraps the app's HTTP calls and builds their headers. comm, callApi and commOkHttp each pause 100
 * ms, run the request, and then fire the shared onSuccess callback on a returned response. If the
 * request throws, they fire onError and rethrow. The header builders add the content type, app
 * identity, locale and a fresh UUID. createRequestHeader also adds the user id and token read from
 * the local database.
 */
package app.api

import com.dalbetec.hondalogr_ext.model.DBModel
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.Locale
import java.util.UUID

class ApiModel {
    enum class ContentType(val mimeType: String) {
        JSON("application/json"),
        FORM_DATA("multipart/form-data"),
        TEXT("text/plain");

        companion object
    }

    enum class FunctionsKey(val key: String) {
        SEND_FEEDBACK("YOUR_SEND_FEEDBACK_FUNCTIONS_KEY"),
        SEND_EMAIL("YOUR_SEND_EMAIL_FUNCTIONS_KEY")
    }

    /**
     * Built on first access through ApiServiceFactory, so each ApiModel keeps the base URL that
     * was current at that moment.
     */
    val api: ApiService by lazy {
        ApiServiceFactory()
    }

    /**
     * These callbacks are shared by every ApiModel instance, and the last assignment wins.
     */
    companion object {
        var onSuccess: (() -> Unit)? = null
        var onError: (() -> Unit)? = null
    }

    /**
     * Retrofit returns a Response for non-2xx statuses too, so onSuccess fires for any HTTP reply;
     * onError runs only when the call throws, and the exception still reaches the caller.
     */
    suspend fun comm(call: suspend (apiService: ApiService) -> Response<ResponseBody>): Response<ResponseBody> {
        try {
            delay(100)
            return call(api).also { onSuccess?.invoke() }
        } catch (e: Exception) {
            onError?.invoke()
            throw e
        }
    }

    /** comm for calls written as a lambda on the ApiService. */
    suspend fun callApi(call: suspend ApiService.() -> Response<ResponseBody>) = comm(call)

    suspend fun commOkHttp(request: Request): okhttp3.Response {
        try {
            delay(100)
            // execute blocks the current thread until the reply arrives, and a new OkHttpClient is
            // created for every request.
            return OkHttpClient().newCall(request).execute()
                .also { onSuccess?.invoke() }
        } catch (e: Exception) {
            onError?.invoke()
            throw e
        }
    }

    /**
    HTTPリクエストヘッダー生成
     */
    fun createUserHeaders(contentType: ContentType, userId: String): Map<String, String> {
        // 言語設定
        val deviceLocale: Locale = Locale.getDefault()

        // With a Japanese locale this yields the header value "ja-JP"; a locale without a country
        // gives "ja-" with a trailing hyphen.
        val language = deviceLocale.language
        val countryCode = deviceLocale.country

        //HTTPリクエストヘッダー格納
        val headers: MutableMap<String, String> = mutableMapOf(
            "Content-Type" to contentType.mimeType,
            "X-User-Id" to userId,
            "X-App-Id" to "YOUR_APP_ID",
            "X-App-Version" to "1.0.21",
            "X-Language-Code" to "$language-$countryCode",
            "X-One-Time-Uuid" to UUID.randomUUID().toString()
        )

        //対象のヘッダーを返す
        return headers
    }

    /**
     * HTTPリクエストヘッダー生成
     */
    suspend fun createRequestHeader(contentType: ContentType): Map<String, String> {

        // ユーザー情報取得
        val userInfo = DBModel().backupDao.getAllTags().firstOrNull()

        // 言語設定
        val deviceLocale: Locale = Locale.getDefault()

        // If getAllTags returned no rows, userInfo is null and both X-User-Id and Authorization go
        // out as empty strings; only the first row is ever used.
        val language = deviceLocale.language
        val countryCode = deviceLocale.country

        //HTTPリクエストヘッダー格納
        val headers: MutableMap<String, String> = mutableMapOf(
            "Content-Type" to contentType.mimeType,
            "X-User-Id" to (userInfo?.userId ?: ""),
            "X-App-Id" to "YOUR_APP_ID",
            "X-App-Version" to "1.0.21",
            "X-Language-Code" to "$language-$countryCode",
            "Authorization" to (userInfo?.token ?: ""),
            "X-One-Time-Uuid" to UUID.randomUUID().toString()
        )

        //対象のヘッダーを返す
        return headers
    }

    /**
     * Carries only the content type and the chosen functions key, without user, locale or UUID
     * headers.
     */
    fun createFunctionHeaders(
        contentType: ContentType,
        xFunctionsKey: FunctionsKey
    ): MutableMap<String, String> {
        //HTTPリクエストヘッダー格納
        val headers: MutableMap<String, String> = mutableMapOf(
                "Content-Type" to contentType.mimeType,
        "x-functions-key" to xFunctionsKey.key
        )

        //対象のヘッダーを返す
        return headers
    }
}
