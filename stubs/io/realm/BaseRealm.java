// Stand-in for Realm (io.realm), whose served build holds only Android native code. A Realm file of
// this stand-in is UTF-8 JSON, read with Gson: {"schemaVersion": n, "classes": {"<RealmObject class
// simple name>": [<object, its fields as Gson writes them, RealmList fields inline>, ...], ...}}.
// BaseRealm: the configuration, the open/closed state and the members Realm's generated proxies
// read (objectContext, sharedRealm, threadId).
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    static volatile Context applicationContext;

    public static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    public final long threadId;
    public final RealmConfiguration configuration;
    public OsSharedRealm sharedRealm;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.threadId = Thread.currentThread().getId();
        this.configuration = configuration;
        this.sharedRealm = new OsSharedRealm();
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public long getVersion() {
        return configuration.getSchemaVersion();
    }

    public OsSharedRealm.VersionID getVersionID() {
        return sharedRealm.getVersionID();
    }

    public boolean isFrozen() {
        return false;
    }

    public boolean isClosed() {
        return closed;
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    // What a proxy under construction takes its realm, row and column keys from.
    public static final class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
