/*
 * Loads and saves the settings screen's data. User settings and the user's location list come from
 * the API through ApiModel and are parsed with Gson, single values are read and written in
 * SettingsStore, and tag rows come from the database's backupDao. Each network call builds fresh
 * JSON headers, runs on Dispatchers.IO and reports a ProcessState: SUCCESS, FAILURE02 when the
 * error body's code equals the expired-access-token code, or FAILURE01 for any other error or
 * thrown exception. updateSettingData writes to the local store only after the server accepts the
 * change, and then only the one item it was given. fetchLapLocationName calls getMyLocation when a
 * key is not a preset course.
 */
package app.datalog.repository

import com.google.gson.Gson
import com.dalbetec.hondalogr_ext.data.api.ErrorResponseData
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.data.api.setting.SettingData
import com.dalbetec.hondalogr_ext.model.DBModel
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.api.ApiModel
import app.api.ApiModel.ContentType
import app.location.SettingsStore
import app.lap.model.UserInfoData
import app.model.DataLogSettingType
import app.model.ErrorCode
import app.model.PreferenceKey
import app.model.ProcessState
import app.model.RegionLabel
import app.model.SettingItem
import app.model.ThemeColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 設定画面用のリポジトリクラス
 * API通信とデータベース操作で得られたデータの処理を担当
 */
class SettingRepository {

    /** API関連処理を実行するため */
    var api = ApiModel()

    /** データベース関連処理を実行するため */
    val dbModel = DBModel()

    /** 設定値を保存・取得するため */
    val store = SettingsStore()

    /**
     * Returns the parsed SettingData with SUCCESS, or null with a failure state. The query joins
     * the groups' query strings with commas in list order, so [DATA_LOG, UNIT] sends
     * "dataLog,unit" and an empty list sends "".
     */
    suspend fun getSettingData(settingGroups: List<SettingGroup>): Pair<ProcessState, SettingData?> = withContext(Dispatchers.IO){

        // Declared outside the try so the catch can still read the one-time id. It stays empty if
        // header creation itself throws, and the log then gets "".
        var apiHeaders: Map<String, String> = mapOf()

        try {

            var query = ""

            for (group in settingGroups){
                // The comma is added before the ALL check, but ALL then overwrites the whole
                // string. For [USER, ALL] the query goes from "user" to "user," and then "all",
                // and the loop stops, so groups after ALL are never read. Duplicates are kept:
                // [UNIT, UNIT] gives "unit,unit".
                if (query != "") query += ","

                if (group == SettingGroup.ALL) {
                    query = group.query
                    break
                }

                query += group.query
            }

            apiHeaders = api.createRequestHeader(ContentType.JSON)

            val response = api.callApi {
                getSetting(apiHeaders, query)
            }

            // ユーザー設定情報取得が成功した場合
            if (response.isSuccessful) {

                val responseBody = response.body()
                // A null body makes !! throw here, and the catch below turns that into FAILURE01.
                val jsonData = responseBody!!.string()
                val data = Gson().fromJson(jsonData, SettingData::class.java)

                return@withContext Pair(ProcessState.SUCCESS, data)
            // ユーザー設定情報取得が失敗した場合
            } else {

                val errorJsonString = response.errorBody()!!.string()
                val error = Gson().fromJson(errorJsonString, ErrorResponseData::class.java)

                // If the headers lack this key, !! throws before anything is logged, and the catch
                // then logs the exception and returns FAILURE01 instead of the code-based state.
                Analytics.logError(error.errorMessage, apiHeaders["X-One-Time-Uuid"]!!)

                // Only the server code equal to ACCESS_TOKEN_EXPIRED's code gives FAILURE02; every
                // other error code gives FAILURE01.
                return@withContext Pair(if (error.errorCode == ErrorCode.ACCESS_TOKEN_EXPIRED.code) ProcessState.FAILURE02 else ProcessState.FAILURE01, null)
            }
        // 通信エラーが発生した場合
        } catch (e : Exception) {
            e.printStackTrace()

            Analytics.logError(e.message ?: "", apiHeaders["X-One-Time-Uuid"] ?: "")

            return@withContext Pair(ProcessState.FAILURE01, null)
        }
    }

    // 設定取得APIで指定するクエリ種別
    enum class SettingGroup(val query: String){
        /**
         * When ALL appears anywhere in the requested groups, getSettingData sends only "all",
         * whatever came before it.
         */
        ALL ("all"),
        DATA_LOG("dataLog"),
        AUTO_SCORE("autoScore"),
        USER("user"),
        VEHICLE_DATA("vehicleData"),
        UNIT("unit"),
        COLOR("color"),
        DELETE("delete"),
        UPLOAD("upload");

        companion object
    }

    /**
     * 周回の場所名: a preset course gives its name resource, a location of the user's own its name
     * from the user's location list; the state is that of the list's fetch.
     */
    suspend fun fetchLapLocationName(locationKey: String): Triple<Int?, String?, ProcessState> {
        // A preset course answers at once with its name resource, a null name and SUCCESS, without
        // any network call.
        DataLogSettingType.fromLocationId(locationKey)?.let { return Triple(it.nameResId, null, ProcessState.SUCCESS) }
        val (state, data) = getMyLocation()
        // The first entry whose locationId equals the key wins. The name stays null when the fetch
        // failed or no entry matches, and the fetch's state is returned either way.
        val name = data?.myLocationList?.firstOrNull { it.locationInfo.locationId == locationKey }?.locationInfo?.locationName
        return Triple(null, name, state)
    }

    /** 選択中の国・地域に対応するロケーション一覧を取得する */
    fun getLocationsByCountry(): List<DataLogSettingType>{

        // The stored int is matched against RegionLabel ordinals, so reordering that enum changes
        // which region a saved value selects. A value with no matching ordinal yields an empty
        // list.
        val countryNumber = store.getInt(PreferenceKey.COUNTRY)
        val countryName = RegionLabel.values()
            .firstOrNull { it.ordinal == countryNumber }

        val locations =
            if (countryName != null){
                if (countryName == RegionLabel.ALL_LOCATION){

                    mutableListOf<DataLogSettingType>().apply {

                        // ALL_LOCATION collects the locations of every country in the current variation's
                        // region, in that order.
                        HelpUrls.currentVariation.region.countries.forEach { country ->
                            addAll(DataLogSettingType.forRegion(country))
                        }

                    }

                }else {
                    mutableListOf<DataLogSettingType>().apply {

                        addAll(DataLogSettingType.forRegion(countryName))

                    }
                }

            }else
                listOf()

        // Hands back a List copy rather than the MutableList built above.
        return locations.toList()
    }

    suspend fun getMyLocation(): Pair<ProcessState, MyLocationData?> = withContext(Dispatchers.IO){

        var apiHeaders: Map<String, String> = mapOf()

        try {

            apiHeaders = api.createRequestHeader(ContentType.JSON)

            val response = api.callApi {
                    getMyLocationList(apiHeaders)
            }

            // Myロケーションリスト取得が成功した場合
            if (response.isSuccessful) {

                val responseBody = response.body()
                val jsonData = responseBody!!.string()
                val myLocationList = Gson().fromJson(jsonData, MyLocationData::class.java)

                return@withContext Pair(ProcessState.SUCCESS, myLocationList)
                // Myロケーションリスト取得が失敗した場合
            } else {

                val errorJsonString = response.errorBody()!!.string()
                val error = Gson().fromJson(errorJsonString, ErrorResponseData::class.java)

                Analytics.logError(error.errorMessage, apiHeaders["X-One-Time-Uuid"]!!)

                // The same expired-token mapping applies here, and fetchLapLocationName passes
                // this state through unchanged.
                return@withContext Pair(if (error.errorCode == ErrorCode.ACCESS_TOKEN_EXPIRED.code) ProcessState.FAILURE02 else ProcessState.FAILURE01, null)
            }
            // 通信エラーが発生した場合
        } catch (e : Exception) {
            e.printStackTrace()

            Analytics.logError(e.message ?: "", apiHeaders["X-One-Time-Uuid"] ?: "")

            return@withContext Pair(ProcessState.FAILURE01, null)
        }

    }

    /** データ収集を有効にする */
    fun enableDataCollection() {
        Analytics.setDataCollectionEnabled(1)
    }

    /** データ収集を無効にする */
    fun disableDataCollection() {
        Analytics.setDataCollectionEnabled(0)
    }

    /** 選択されているロケーションを取得する */
    fun getUsedLocation2(): String {

        return store.getString(PreferenceKey.USE_LOCATION)
    }

    /** 車両カラーを保存する */
    fun setVehicleColor(value: Int) {

        store.putInt(PreferenceKey.VEHICLE_COLOR, value)
    }

    /** 車両カラーを取得する */
    fun getVehicleColor(): ThemeColor? {

        val colorNumber = store.getInt(PreferenceKey.VEHICLE_COLOR)
        // Matches on ThemeColor.code, not on the ordinal, and returns null when the stored number
        // matches no color.
        val color = ThemeColor.values().firstOrNull { it.code == colorNumber }

        return color
    }

    /** GMeter上の最大値を保存する */
    fun setGMeterMaxScale(value: Int) {

        store.putInt(PreferenceKey.GMETER_MAX_SCALE, value)
    }

    suspend fun getUserInfoAll(): List<UserInfoData> = withContext(Dispatchers.IO){

        try {

            // Returns whatever getAllTags yields. Any exception gives an empty list and is logged
            // with an empty id, because no request header exists here.
            dbModel.backupDao.getAllTags()
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.logError(e.message ?: "", "")

            return@withContext arrayListOf()
        }
    }

    /** ユーザー情報を削除する */
    suspend fun deleteUserInfo(userId: String): Boolean = withContext(Dispatchers.IO) {
        try {
            // The result is true when the DAO call returns and false when it throws.
            dbModel.backupDao.insertTag(userId)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.logError(e.message ?: "", "")
            false
        }
    }

    /**
     * Sends the whole updatedSetting to the server. On success, only the field belonging to
     * settingItem is copied into the store, so the local value changes only after the server
     * accepts it. Items that fall to else are not stored locally.
     */
    suspend fun updateSettingData(updatedSetting: SettingData, settingItem: SettingItem): ProcessState = withContext(Dispatchers.IO) {

        var apiHeaders: Map<String, String> = mapOf()

        try {

            apiHeaders = api.createRequestHeader(ContentType.JSON)

            val response = api.callApi {
                updateSetting(apiHeaders, updatedSetting)
            }

            // 設定情報の更新が成功した場合
            return@withContext if (response.isSuccessful) {
                when (settingItem) {
                    SettingItem.USED_LOCATION -> { store.putString(PreferenceKey.USE_LOCATION, updatedSetting.dataLogSetting.usedLocation)}
                    SettingItem.LAP_MEASUREMENT -> { store.putInt(PreferenceKey.LAP_MEASUREMENT, updatedSetting.dataLogSetting.lapMeasurementId)}
                    SettingItem.COMM -> { store.putInt(PreferenceKey.COMM_SETTING, updatedSetting.uploadSetting.communicationPriority)}
                    SettingItem.DATA_LOG_AUTO_DELETE -> { store.putInt(PreferenceKey.DATA_LOG_AUTO_DELETE, updatedSetting.deleteSetting.autoDeleteDataLog)}
                    SettingItem.AUTO_SCORE_AUTO_DELETE -> { store.putInt(PreferenceKey.AUTO_SCORE_AUTO_DELETE, updatedSetting.deleteSetting.autoDeleteAutoScore)}
                    SettingItem.AUTO_SCORE_MEASUREMENT -> { store.putInt(PreferenceKey.AUTO_SCORE_MEASUREMENT, updatedSetting.autoScoreSetting.autoScoring)}
                    SettingItem.WATER_TEMP_LIMIT -> { store.putInt(PreferenceKey.COOLANT_TEMP_LIMIT_VALUE, updatedSetting.vehicleDataSetting.limitValueWaterTemp)}
                    SettingItem.OIL_TEMP_LIMIT -> { store.putInt(PreferenceKey.OIL_TEMP_LIMIT_VALUE, updatedSetting.vehicleDataSetting.limitValueOilTemp)}
                    SettingItem.G_METER_MAX -> { store.putInt(PreferenceKey.GMETER_MAX_SCALE, updatedSetting.vehicleDataSetting.gMeterMaxScale)}
                    SettingItem.VEHICLE_COLOR -> {
                        // Only the first colorList entry is used. Its RGB triple is compared with
                        // each ThemeColor's red, green and blue, and the first equal color's code
                        // is stored. With no match nothing is saved, yet SUCCESS is still
                        // returned. An empty colorList throws here and yields FAILURE01, even
                        // though the server call succeeded.
                        val hex = updatedSetting.colorSetting.colorList[0].run { Triple(rValue, gValue, bValue) }
                        ThemeColor.values()
                            .firstOrNull { it.run { Triple(red, green, blue) } == hex}
                            ?.let { store.putInt(PreferenceKey.VEHICLE_COLOR, it.code) }
                    }

                    else -> {}
                }


                return@withContext ProcessState.SUCCESS
            } else {

                val errorJsonString = response.errorBody()!!.string()
                val error = Gson().fromJson(errorJsonString, ErrorResponseData::class.java)
                Analytics.logError(error.errorMessage, apiHeaders["X-One-Time-Uuid"]!!)

                return@withContext if (error.errorCode == ErrorCode.ACCESS_TOKEN_EXPIRED.code) ProcessState.FAILURE02 else ProcessState.FAILURE01
            }
        } catch (e: Exception) {
            e.printStackTrace()

            // Logs "" as the id when header creation failed before apiHeaders was set.
            Analytics.logError(e.message ?: "", apiHeaders["X-One-Time-Uuid"] ?: "")

            return@withContext ProcessState.FAILURE01
        }
    }
}
