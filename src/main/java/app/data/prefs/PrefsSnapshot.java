package app.data.prefs;

/**
 * Числовые параметры. Every value is nullable, so each may be absent independently of the others.
 */
public interface PrefsSnapshot {
    Float getZoom();
    Float getLatitude();
    Integer getAltitude();
    Integer getHeading();
    Integer getAccuracy();
    Float getSpeed();
    Float getDistance();
    Float getBearing();
    Integer getRows();
    Integer getColumns();
    Float getPitch();
    Float getRoll();
    Integer getSize();
    Float getWeight();
    Integer getCountLimit();
    Long getStamp();
    Float getOffset();
    Float getWidthRatio();
    Float getHeightRatio();
    Integer getDepth();
    Long getStartStamp();
    Float getScale();
    Integer getOrder();
    Float getBias();
    Long getEndStamp();
    Long getBaseStamp();
    Float getFactor();
}
