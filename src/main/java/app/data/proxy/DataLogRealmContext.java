package app.data.proxy;

import io.realm.BaseRealm;
import io.realm.RealmSchema;
import io.realm.internal.ColumnIndices;

/**
 * Adds nothing to RealmSchema; it passes realm and schema context straight through.
 */
public class DataLogRealmContext extends RealmSchema {

    public DataLogRealmContext(BaseRealm realm, ColumnIndices schemaContext) {
        super(realm, schemaContext);
    }
}
