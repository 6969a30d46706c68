/*
 * Declares a getter and setter pair, named realmGet$ or realmSet$ plus a field name, for every
 * stored value of a lap record, so code holding this interface can read and write each value
 * without the model class itself. Each setter takes exactly the type its getter returns. The
 * primitive values (id, index, time, startTime, endTime and calc) always hold a value, while the
 * boxed Float and Integer values can be null.
 */
package app.data.proxy;

/**
 * The accessors Realm generates for Lap and LapProxy implements.
 */
public interface LapProxyInterface {

    /**
     * id is a primitive long, so it never reads as null; there is no way to mark it absent through
     * this interface.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public int realmGet$index();
    public void realmSet$index(int value);
    public int realmGet$time();
    public void realmSet$time(int value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public long realmGet$endTime();
    public void realmSet$endTime(long value);
    /**
     * From here through sVariation every value is a boxed Float, so null stands for a value that
     * was never set, which is distinct from 0.
     */
    public Float realmGet$oagCorner();
    public void realmSet$oagCorner(Float value);
    public Float realmGet$oagEntry();
    public void realmSet$oagEntry(Float value);
    public Float realmGet$oagExit();
    public void realmSet$oagExit(Float value);
    public Float realmGet$oagBalance();
    public void realmSet$oagBalance(Float value);
    public Float realmGet$oafEntry();
    public void realmSet$oafEntry(Float value);
    public Float realmGet$oafExit();
    public void realmSet$oafExit(Float value);
    public Float realmGet$oasEntry();
    public void realmSet$oasEntry(Float value);
    public Float realmGet$oasExit();
    public void realmSet$oasExit(Float value);
    public Float realmGet$oauEntry();
    public void realmSet$oauEntry(Float value);
    public Float realmGet$oauExit();
    public void realmSet$oauExit(Float value);
    public Float realmGet$oavEntry();
    public void realmSet$oavEntry(Float value);
    public Float realmGet$oavExit();
    public void realmSet$oavExit(Float value);
    public Float realmGet$sAverage();
    public void realmSet$sAverage(Float value);
    public Float realmGet$sBalance();
    public void realmSet$sBalance(Float value);
    public Float realmGet$sFriction();
    public void realmSet$sFriction(Float value);
    public Float realmGet$sSaturation();
    public void realmSet$sSaturation(Float value);
    public Float realmGet$sVariation();
    public void realmSet$sVariation(Float value);
    /**
     * The c-prefixed values, score and rank are boxed Integer; unboxing one into an int without a
     * null check throws NullPointerException when it is absent.
     */
    public Integer realmGet$cAverage();
    public void realmSet$cAverage(Integer value);
    public Integer realmGet$cBalance();
    public void realmSet$cBalance(Integer value);
    public Integer realmGet$cFriction();
    public void realmSet$cFriction(Integer value);
    public Integer realmGet$cSaturation();
    public void realmSet$cSaturation(Integer value);
    public Integer realmGet$cVariation();
    public void realmSet$cVariation(Integer value);
    public Integer realmGet$score();
    public void realmSet$score(Integer value);
    public Integer realmGet$rank();
    public void realmSet$rank(Integer value);
    /**
     * calc is a primitive boolean, so it is always true or false, with no absent state.
     */
    public boolean realmGet$calc();
    public void realmSet$calc(boolean value);
}
