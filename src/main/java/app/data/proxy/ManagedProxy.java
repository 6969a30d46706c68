/*
 * Declares a matched realmGet$ and realmSet$ pair for each stored value of a logged record, so
 * callers can read and write the fields through the interface alone. Every value is a boxed Float
 * or Integer that may be null, except date.
 */
package app.data.proxy;

/**
 * The accessors Realm generates for AutoLogRecord and AutoLogRecordProxy implements.
 */
public interface ManagedProxy {

    public Float realmGet$accX();
    public void realmSet$accX(Float value);
    public Float realmGet$accXyAbs();
    public void realmSet$accXyAbs(Float value);
    public Float realmGet$accY();
    public void realmSet$accY(Float value);
    public Float realmGet$accZ();
    public void realmSet$accZ(Float value);
    public Integer realmGet$angle();
    public void realmSet$angle(Integer value);
    public Integer realmGet$app();
    public void realmSet$app(Integer value);
    public Integer realmGet$brake();
    public void realmSet$brake(Integer value);
    public Integer realmGet$cpp();
    public void realmSet$cpp(Integer value);
    /**
     * date is the only primitive here, so it is the one value that can never be null and needs no
     * null check before use.
     */
    public long realmGet$date();
    public void realmSet$date(long value);
    public Integer realmGet$gear();
    public void realmSet$gear(Integer value);
    public Float realmGet$latG();
    public void realmSet$latG(Float value);
    public Float realmGet$lonG();
    public void realmSet$lonG(Float value);
    public Integer realmGet$odometer();
    public void realmSet$odometer(Integer value);
    public Float realmGet$speed();
    public void realmSet$speed(Float value);
    public Float realmGet$xSnap();
    public void realmSet$xSnap(Float value);
    public Float realmGet$ySnap();
    public void realmSet$ySnap(Float value);
    public Integer realmGet$yawRate();
    public void realmSet$yawRate(Integer value);
}
