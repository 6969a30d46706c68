/*
 * Single-method callback taking a dynamic realm and two long keys.
 */
package app.data.proxy;

import io.realm.DynamicRealm;

public interface ChangeCallback {
    void onChange(DynamicRealm realm, long globalKey, long objectKey);
}
