/*
 * Wraps an integer held in a native RealmAny: the long read at construction becomes the operator's
 * value, toNativeRealmAny turns it back into a native value, and equals compares by long.
 */
package app.data.proxy;

import io.realm.PrimitiveRealmAnyOperator;
import io.realm.RealmAny;
import io.realm.RealmAnyOperator;
import io.realm.internal.core.NativeRealmAny;

/**
 * PrimitiveRealmAnyOperator implementation representing an {@code RealmAny} as an integer type.
 */
public final class RealmAnyInteger extends PrimitiveRealmAnyOperator {
    public RealmAnyInteger(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asLong(), RealmAny.Type.INTEGER, nativeRealmAny);
    }
    @Override
    public NativeRealmAny toNativeRealmAny() {
        return new NativeRealmAny(Number.class.cast(value));
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !RealmAnyInteger.class.equals(o.getClass())) {
            return false;
        }
        RealmAnyOperator realmAny = (RealmAnyOperator) o;
        // Only another RealmAnyInteger can match; 7 read from two separate native values compares
        // equal.
        return Number.class.cast(value).longValue() == realmAny.getValue(Number.class).longValue();
    }
}
