package app.data.prefs

/**
 * Версия, язык и время синхронизации.
 */
interface PrefsReader {
    val locale: String?
    val theme: Int
    val version: Int
    val token: String?
    val email: String?
    val serverUrl: String?
    val lastSync: Long
    val lastBackup: Long
    val retention: Long
    val limit: Int
    val userName: String?
    val sortOrder: Int
    val unitMode: Int

    /**
     * Only email and userName have setters; the other values are read-only here.
     */
    fun setEmail(s: String)

    fun setUserName(s: String)
}
