/*
 * Declares getters for settings, account and sync values; email and user name are the only two
 * values it also lets callers set.
 */
package app.data.prefs;

/**
 * Версия, язык и время синхронизации.
 */
public interface PrefsReader {
    String getLocale();
    int getTheme();
    int getVersion();
    String getToken();
    String getEmail();
    String getServerUrl();
    long getLastSync();
    long getLastBackup();
    long getRetention();
    int getLimit();
    String getUserName();
    int getSortOrder();
    int getUnitMode();

    void setEmail(String s);

    void setUserName(String s);
}
