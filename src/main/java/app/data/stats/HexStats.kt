package app.data.stats

/**
 * Статистика и форматирование в HEX.
 */
interface HexStats {
    companion object Formatter {
        // Склеивает три значения, каждое как 8 шестнадцатеричных цифр, без разделителя.
        fun format(first: Long?, second: Long?, third: Long?): String {
            val builder = StringBuilder()
            // Null becomes 0, so an absent value and zero look alike.
            builder.append("%08X".format(first ?: 0L))
            builder.append("%08X".format(second ?: 0L))
            builder.append("%08X".format(third ?: 0L))
            // E.g. 255, null, 1 gives 000000FF0000000000000001; values above FFFFFFFF or negative
            // widen the string.
            return builder.toString()
        }
    }
    fun startTime(): Long?
    fun getCount(): Int?
    fun getRatio(): Float?
    fun getMin(): Int?
    fun getMax(): Int?
    fun getMean(): Float?
    fun getValue(): Float?
    fun getLow(): Float?
    fun getHigh(): Float?
    fun getErrorCount(): Int?
    fun getRetryCount(): Int?
    fun getSkipped(): Int?
}
