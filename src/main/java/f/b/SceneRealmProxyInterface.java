/*
 * Declares a getter and setter pair for each persisted field of a scene record, named in the
 * realmGet$/realmSet$ form. An implementing class reads and writes the record's id, index, name,
 * start and end times, the three scores, the calc flag and its list of AutoLogRecord entries
 * through these methods.
 */
package f.b;

import com.dalbetec.hondalogr_ext.data.realm.autoscore.AutoLogRecord;

import io.realm.RealmList;

/**
 * The accessors Realm generates for Scene and r1 implements.
 */
public interface SceneRealmProxyInterface {

    public long realmGet$id();
    public void realmSet$id(long value);
    public int realmGet$index();
    public void realmSet$index(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public long realmGet$endTime();
    public void realmSet$endTime(long value);
    /**
     * The three scores use boxed Integer, so each can hold null where the other fields cannot.
     */
    public Integer realmGet$xScore();
    public void realmSet$xScore(Integer value);
    public Integer realmGet$yScore();
    public void realmSet$yScore(Integer value);
    public Integer realmGet$score();
    public void realmSet$score(Integer value);
    public boolean realmGet$calc();
    public void realmSet$calc(boolean value);
    public RealmList<AutoLogRecord> realmGet$records();
    public void realmSet$records(RealmList<AutoLogRecord> value);
}
