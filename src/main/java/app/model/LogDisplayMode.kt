/*
 * Sets, for each log display mode, which of five controls are shown: download, public, private,
 * delete and bulk. Every mode except NONE shows delete and bulk. Only LOG_WITH_DOWNLOAD,
 * LOG_WITH_DOWNLOAD_NO_PUBLIC_PRIVATE and AUTO_LOG_WITH_DOWNLOAD show download. Public and private
 * are always on or off together, and only in LOG_WITH_DOWNLOAD and LOG_NO_DOWNLOAD.
 */
package app.model

/**
 * Arguments are positional in the order download, public, private, delete, bulk;
 * LOG_NO_DOWNLOAD_NO_PUBLIC_PRIVATE, LAP, AUTO_LOG_NO_DOWNLOAD and MOVIE carry identical flags.
 */
enum class LogDisplayMode(
    val downloadVisible: Boolean,
    val publicVisible: Boolean,
    val privateVisible: Boolean,
    val deleteVisible: Boolean,
    val bulkVisible: Boolean
) {
    /**
     * 表示なし
     */
    NONE(false, false, false, false, false),

    /**
     * ログ＋ダウンロード
     */
    LOG_WITH_DOWNLOAD(true, true, true, true, true),

    /**
     * ログ＋公開・非公開
     */
    LOG_NO_DOWNLOAD(false, true, true, true, true),

    /**
     * ログ＋ダウンロードのみ機能項目のみ
     */
    LOG_WITH_DOWNLOAD_NO_PUBLIC_PRIVATE(true, false, false, true, true),

    /**
     * ログのみ機能項目のみ
     */
    LOG_NO_DOWNLOAD_NO_PUBLIC_PRIVATE(false, false, false, true, true),

    /**
     * LAP
     */
    LAP(false, false, false, true, true),

    /**
     * オート（ダウンロードあり）
     */
    AUTO_LOG_WITH_DOWNLOAD(true, false, false, true, true),

    /**
     * オート（ダウンロードなし）
     */
    AUTO_LOG_NO_DOWNLOAD(false, false, false, true, true),

    /**
     * ムービー
     */
    MOVIE(false, false, false, true, true)
}
