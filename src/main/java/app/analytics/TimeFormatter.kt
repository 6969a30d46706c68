/*
 * Formats millisecond durations as mm:ss.hh or mm:ss text, with an optional mask for values of 100
 * minutes or more.
 */
package app.analytics

object TimeFormatter {
    /**
     * ミリ秒から、mm:ss.mm 形式の時間に変換する。
     * 100分以上 = 異常値は、 **:**.** とする。
     */
    fun formatTimeOrMasked(timeMs: Int, timeAllDashIfOverflow: Boolean): String {
        // 6000000 ms is 100 minutes, the first value whose minutes would need three digits.
        return if (timeAllDashIfOverflow && timeMs >= 6000000) {
            "**:**.**"
        } else {
            formatTime(timeMs.toLong(), true)
        }
    }

    fun formatTime(time: Long, withHundredths: Boolean): String {
        val allMillis = (time / 1)
        // For 83456 ms this gives 8345 centiseconds and 83 seconds, so the result is 01:23.45.
        // Hundredths are truncated, not rounded.
        val allCentiis = allMillis / 10
        val allSecs = allCentiis / 100

        val minutes = allSecs / 60
        val seconds = allSecs % 60
        val hundredths = allCentiis % 100

        return if (withHundredths) {
            minutes.toString().padStart(2, '0') + ":" + seconds.toString().padStart(2, '0') + "." +
                hundredths.toString().padStart(2, '0')
        } else {
            minutes.toString().padStart(2, '0') + ":" + seconds.toString().padStart(2, '0')
        }
    }
}
