/*
 * Serializable singleton in which any two instances are equal and share one constant hash. Its
 * serializer is built lazily by SerializerInit in PUBLICATION mode, so concurrent first calls may
 * each run the factory, but all callers end up with the one published value.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class LicenseApache2 {
    public static final LicenseApache2 INSTANCE = new LicenseApache2();
    public static final Lazy serializerDelegate;

    static {
        SerializerInit factory = new SerializerInit(20);
        serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LicenseApache2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1356374452;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerDelegate.getValue();
    }

    @Override
    public final String toString() {
        return "LicenseApache2";
    }
}
