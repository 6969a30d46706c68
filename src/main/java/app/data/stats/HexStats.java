/*
 * Declares getters for timing and count statistics, plus a static helper that joins three nullable
 * longs into one uppercase hexadecimal string.
 */
package app.data.stats;

/**
 * Статистика и форматирование в HEX.
 */
public interface HexStats {
    // Склеивает три значения, каждое как 8 шестнадцатеричных цифр, без разделителя.
    static String format(Long first, Long second, Long third) {
        StringBuilder builder = new StringBuilder();
        // Null counts as 0, so (255, null, 16) gives 000000FF0000000000000010; a value above
        // FFFFFFFF or below zero gives more than 8 digits.
        builder.append(String.format("%08X", first != null ? first : 0L));
        builder.append(String.format("%08X", second != null ? second : 0L));
        builder.append(String.format("%08X", third != null ? third : 0L));
        return builder.toString();
    }

    Long getStartTime();
    Integer getCount();
    Float getRatio();
    Integer getMin();
    Integer getMax();
    Float getMean();
    Integer getErrors();
    Integer getRetries();
    Integer getSkipped();
    Float getPeakValue();
    Float getLowValue();
    Float getHighValue();
}
