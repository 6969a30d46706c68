/*
 * Declares the Retrofit interface of suspend HTTP calls for login, session takeover, user
 * settings, data logs, favorites, saved locations and auto-score logs. Each method takes a header
 * map whose entries Retrofit adds to the request. Each returns the raw Response<ResponseBody>, so
 * a non-2xx status comes back as a value rather than an exception, and the caller reads the status
 * and body itself. Placeholders in braces are filled from @Path arguments, @Query arguments go
 * into the query string, and @Body objects are serialized by the Retrofit converter. Bodies stay
 * as ResponseBody, the type MultipartParser.parseParts accepts.
 */
package app.api

import com.dalbetec.hondalogr_ext.data.api.datalog.SetDataLogPublicSettingRequestData
import com.dalbetec.hondalogr_ext.data.api.datalog.UpdateConditionMemoRequestData
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterMyLocationData
import com.dalbetec.hondalogr_ext.data.api.setting.SettingData
import com.dalbetec.hondalogr_ext.data.api.startup.LoginRequestData
import com.dalbetec.hondalogr_ext.data.api.startup.TakeoverRequestData
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL of the instance
 * that creates this interface.
 */
interface ApiService {

    /**
     * ログイン
     */
    @POST("auth/login")
    suspend fun login(
        @HeaderMap header: Map<String, String>,
        @Body data: LoginRequestData,
    ): Response<ResponseBody>

    /**
     * セッション引き継ぎ
     */
    @POST("takeover")
    suspend fun requestTakeover(
        @HeaderMap header: Map<String, String>,
        @Body data: TakeoverRequestData,
    ): Response<ResponseBody>

    /**
     * ユーザー設定情報の取得
     */
    @GET("setting")
    suspend fun getSetting(
        @HeaderMap header: Map<String, String>,
        @Query("part") part: String,
    ): Response<ResponseBody>

    /**
     * ユーザー設定情報の登録
     */
    @PUT("setting")
    suspend fun updateSetting(
        @HeaderMap header: Map<String, String>,
        @Body data: SettingData,
    ): Response<ResponseBody>


    /**
     * 自分のロガー一覧取得
     */
    @GET("datalog/list")
    suspend fun getDataLogList(
        @HeaderMap header: Map<String, String>,
        @Query("locationId") locationId: String,
        @Query("searchFromDate") searchFromDate: Long?,
        @Query("searchToDate") searchToDate: Long?,
        @Query("sortType") sortType: Int,
        @Query("maxCount") maxCount: Int,
    ): Response<ResponseBody>

    /**
     * 公開ロガー一覧取得
     */
    @GET("other/datalog/list")
    suspend fun getOtherDataLogList(
        @HeaderMap header: Map<String, String>,
        @Query("userId") userId: String,
        @Query("locationId") locationId: String,
        @Query("searchFromDate") searchFromDate: Long?,
        @Query("searchToDate") searchToDate: Long?,
        @Query("sortType") sortType: Int,
        @Query("maxCount") maxCount: Int,
    ): Response<ResponseBody>


    /**
     * 自分のロガーの個別情報を取得
     */
    @GET("datalog/logs/{logId}")
    suspend fun getDataLog(
        @HeaderMap header: Map<String, String>,
        @Path("logId") logId: Long,
    ): Response<ResponseBody>

    /**
     * 他者のロガーの個別情報を取得
     */
    @GET("other/users/{userId}/datalog/{logId}")
    suspend fun getOtherUserDataLog(
        @HeaderMap header: Map<String, String>,
        @Path("userId") userId: String,
        @Path("logId") logId: Long,
    ): Response<ResponseBody>

    /**
     * Replaces the condition memo of one log with the body, using PUT on a sub-path of the URL
     * that getDataLog reads.
     */
    @PUT("datalog/logs/{logId}/conditionmemo")
    suspend fun updateConditionMemo(
        @HeaderMap header: Map<String, String>,
        @Path("logId") logId: Long,
        @Body data: UpdateConditionMemoRequestData,
    ): Response<ResponseBody>


    /**
     * Sits under "setting/" rather than "datalog/" like the other per-log calls, yet takes the
     * same Long logId.
     */
    @POST("setting/logs/{logId}/public")
    suspend fun setDataLogPublic(
        @HeaderMap header: Map<String, String>,
        @Path("logId") logId: Long,
        @Body data: SetDataLogPublicSettingRequestData,
    ): Response<ResponseBody>


    /**
     * Uses the same path as getDataLog with DELETE, so one logId both reads and removes a log.
     */
    @DELETE("datalog/logs/{logId}")
    suspend fun deleteDataLog(
        @HeaderMap header: Map<String, String>,
        @Path("logId") logId: Long,
    ): Response<ResponseBody>

    /**
     * Takes no argument besides the headers, so which list comes back depends on the headers
     * alone.
     */
    @GET("favorite/list")
    suspend fun getFavoriteList(
        @HeaderMap header: Map<String, String>,
    ): Response<ResponseBody>


    /**
     * addFavorite and removeFavorite share this path and differ only in POST versus DELETE, keyed
     * by a String userId rather than a numeric id.
     */
    @POST("favorite/{userId}")
    suspend fun addFavorite(
        @HeaderMap header: Map<String, String>,
        @Path("userId") userId: String,
    ): Response<ResponseBody>

    /**
     * The DELETE counterpart of addFavorite on the same path.
     */
    @DELETE("favorite/{userId}")
    suspend fun removeFavorite(
        @HeaderMap header: Map<String, String>,
        @Path("userId") userId: String,
    ): Response<ResponseBody>

    /**
     * 他者の公開されたユーザー情報を取得
     */
    @GET("other/users/{userId}/profile")
    suspend fun getUserProfile(
        @HeaderMap header: Map<String, String>,
        @Path("userId") userId: String,
    ): Response<ResponseBody>


    /**
     * Like getFavoriteList, scoped by the headers alone.
     */
    @GET("mylocation/list")
    suspend fun getMyLocationList(
        @HeaderMap header: Map<String, String>,
    ): Response<ResponseBody>

    /**
     * Sends the locationId in the path and the location details in the body; deleteMyLocation uses
     * the same path with DELETE.
     */
    @POST("mylocation/{locationId}")
    suspend fun registerMyLocation(
        @HeaderMap header: Map<String, String>,
        @Path("locationId") locationId: String,
        @Body data: RegisterMyLocationData
    ): Response<ResponseBody>
    /**
     * Removes the location that registerMyLocation stored under the same locationId.
     */
    @DELETE("mylocation/{locationId}")
    suspend fun deleteMyLocation(
        @HeaderMap header: Map<String, String>,
        @Path("locationId") locationId: String,
    ): Response<ResponseBody>

    /**
     * Takes the same paging arguments as getDataLogList without a locationId; when a nullable date
     * bound is null, Retrofit leaves that parameter out of the query string.
     */
    @GET("autoscore/list")
    suspend fun getAutoScoreList(
        @HeaderMap header: Map<String, String>,
        @Query("searchFromDate") searchFromDate: Long?,
        @Query("searchToDate") searchToDate: Long?,
        @Query("sortType") sortType: Int,
        @Query("maxCount") maxCount: Int,
    ): Response<ResponseBody>

    /**
     * Shares its path with getAutoScoreLog below and differs only in the HTTP method.
     */
    @DELETE("autoscore/logs/{logId}")
    suspend fun deleteAutoScoreLog(
        @HeaderMap header: Map<String, String>,
        @Path("logId") logId: Long,
    ): Response<ResponseBody>
    /**
     * Reads the same auto-score log that deleteAutoScoreLog removes.
     */
    @GET("autoscore/logs/{logId}")
    suspend fun getAutoScoreLog(
        @HeaderMap header: Map<String, String>,
        @Path("logId") logId: Long,
    ): Response<ResponseBody>
}
