/*
 * Read-only accessor contract for a record's values: only getters are declared, with date and gps
 * as primitive longs and every other value boxed.
 */
package app.data.proxy;

public interface DataLogRecordInterface {

    public long realmGet$date();
    public long realmGet$gps();
    /**
     * Boxed returns (Double, Float, Integer) allow null, so unboxing one without a check can throw
     * NullPointerException.
     */
    public Double realmGet$lat();
    public Double realmGet$lon();
    public Float realmGet$speed();
    public Integer realmGet$odometer();
    public Integer realmGet$rev();
    public Integer realmGet$gear();
    public Integer realmGet$iats();
    public Float realmGet$latG();
    public Float realmGet$lonG();
    public Integer realmGet$yawRate();
    public Integer realmGet$angle();
    public Integer realmGet$boost();
    public Integer realmGet$atmos();
    public Integer realmGet$cpp();
    public Integer realmGet$app();
    public Integer realmGet$coolant();
    public Integer realmGet$brake();
    public Integer realmGet$outTemp();
}
