/*
 * Declares a realmGet$/realmSet$ pair for each DataLog column, which DataLogRealmProxy implements
 * over a Realm row. Scalars map to long, int or String, and the two relations map to RealmList.
 */
package app.data.proxy;

import com.dalbetec.hondalogr_ext.data.realm.datalog.DataLogRecord;
import com.dalbetec.hondalogr_ext.data.realm.datalog.Lap;

import io.realm.RealmList;

/**
 * Accessors that DataLogRealmProxy implements. The int getters narrow stored long columns,
 * and the list getters return managed RealmList instances backed by the row.
 */
public interface  DataLogInterface {

    /**
     * id is the primary key column; the proxy's setter ignores it during construction and throws
     * once construction has finished.
     */
    public long realmGet$id();
    public String realmGet$userId();
    public String realmGet$placeId();
    public String realmGet$measurement();
    public long realmGet$startTime();
    public long realmGet$endTime();
    public int realmGet$bestIndex();
    public int realmGet$bestTime();
    public int realmGet$bestScore();
    public int realmGet$length();
    public String realmGet$status();
    public String realmGet$weather();
    public String realmGet$memo();
    /**
     * Repeated calls on the proxy return the same cached list instance.
     */
    public RealmList<DataLogRecord> realmGet$records();
    public RealmList<Lap> realmGet$laps();
    public void realmSet$id(long value);
    public void realmSet$userId(String value);
    public void realmSet$placeId(String value);
    public void realmSet$measurement(String value);
    public void realmSet$startTime(long value);
    public void realmSet$endTime(long value);
    public void realmSet$bestIndex(int value);
    public void realmSet$bestTime(int value);
    public void realmSet$bestScore(int value);
    public void realmSet$length(int value);
    public void realmSet$status(String value);
    public void realmSet$weather(String value);
    public void realmSet$memo(String value);
    /**
     * The proxy's list setters replace the row's links with the given list's objects; null leaves
     * the relation empty.
     */
    public void realmSet$records(RealmList<DataLogRecord> value);
    public void realmSet$laps(RealmList<Lap> value);


}
