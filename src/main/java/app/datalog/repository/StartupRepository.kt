/*
 * Holds the API client, a settings store and a DBModel, and keeps the stored user info in the
 * backup DAO's tag table. Each database call switches to the IO dispatcher. Database errors are
 * printed and logged rather than thrown.
 */
package app.datalog.repository

import app.analytics.Analytics
import app.api.ApiModel
import app.lap.model.UserInfoData
import app.location.SettingsStore
import app.model.PreferenceKey
import com.dalbetec.hondalogr_ext.model.DBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupRepository {
    var api = ApiModel()
    val prefs = SettingsStore()
    private val dbModel = DBModel()

    suspend fun getUserInfo() = withContext(Dispatchers.IO) {
        try {
            // first() throws on an empty result, and the catch turns that into null, so null means
            // either no stored user or a failed read.
            dbModel.backupDao.getAllTags().first()
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.logError(e.message.orEmpty(),"")
            null
        }
    }

    suspend fun setUserInfo(userInfo: UserInfoData) = withContext(Dispatchers.IO) {
        try {
            // Existing rows are cleared before the write, so after it only this user info remains.
            if (getUserInfo() != null) {
                deleteUserInfo()
            }
            dbModel.backupDao.updateTag(userInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.logError(e.message.orEmpty(),"")
        }
    }

    suspend fun deleteUserInfo() = withContext(Dispatchers.IO) {
        try {
            dbModel.backupDao.clearTags()
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.logError(e.message.orEmpty(),"")
        }
    }

    fun isTutorialShown(): Boolean = prefs.getBoolean(PreferenceKey.IS_TUTORIAL)
}
