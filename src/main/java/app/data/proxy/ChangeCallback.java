package app.data.proxy;

/**
 * Single-method callback taking a DynamicRealm and two long keys.
 */
public interface ChangeCallback {
    void onChange(DynamicRealm realm, long globalKey, long objectKey);
}
