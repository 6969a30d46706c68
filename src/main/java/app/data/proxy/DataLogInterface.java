package app.data.proxy;

import com.dalbetec.hondalogr_ext.data.realm.datalog.DataLogRecord;
import com.dalbetec.hondalogr_ext.data.realm.datalog.Lap;

/**
 * Read accessors that DataLogRealmProxy implements. The int getters narrow stored long columns,
 * and the list getters return managed RealmList instances backed by the row.
 */
public interface  DataLogInterface {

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
    public RealmList<DataLogRecord> realmGet$records();
    public RealmList<Lap> realmGet$laps();


}
