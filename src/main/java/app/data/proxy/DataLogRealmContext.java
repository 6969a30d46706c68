package app.data.proxy;

import app.data.proxy.internal.ObjectSchemaContext;

/**
 * Adds nothing to BaseRealmContext; it passes realm and schema context straight through.
 */
public class DataLogRealmContext extends BaseRealmContext {

    public DataLogRealmContext(BaseRealm realm, ObjectSchemaContext schemaContext) {
        super(realm, schemaContext);
    }
}
