/*
 * Calls backupDao.insertTag with the user token through the settings repository's DBModel,
 * returning true on success, or logging any exception and returning false.
 */
package app.datalog.repository

import app.analytics.Analytics

class DeleteUserInfo (
    private val service: SettingRepository,
    private val userToken: String
) {
    suspend operator fun invoke(): Boolean {
        try {
            service.dbModel.backupDao.insertTag(userToken)
        }catch (ex: Exception){
            ex.printStackTrace()
            Analytics.logError(ex.message ?: "", "")
            return false
        }

        return true
    }
}
