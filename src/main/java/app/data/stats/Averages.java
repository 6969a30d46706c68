package app.data.stats;

/**
 * Средние значения и итоги. A Java interface, so Kotlin callers read each value as a property
 * (totalCount) or by its getter (getTotalCount()).
 */
public interface Averages {
    Long getTotalTime();
    Integer getTotalCount();
    Long getTotalDistance();
    String getTotalLabel();
    Integer getTotalErrors();
    Long getAverageTime();
    Long getAverageDistance();
    Integer getAverageCount();
    Integer getAverageErrors();
}
