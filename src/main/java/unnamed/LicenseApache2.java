package unnamed;

@Serializable
public final class LicenseApache2 {
    public static final LicenseApache2 INSTANCE = new LicenseApache2();
    public static final LazyValue serializerDelegate;

    static {
        SerializerLambda factory = new SerializerLambda(20);
        // The serializer is built on the first serializer() call. In PUBLICATION mode concurrent
        // callers may each build one, but a single value is kept.
        serializerDelegate = KotlinRuntime.lazy(LazyMode.PUBLICATION, factory);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LicenseApache2)) {
            return false;
        }
        // Every instance equals every other, so hashCode must be a constant.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1356374452;
    }

    public final Serializer serializer() {
        return (Serializer) serializerDelegate.getValue();
    }

    @Override
    public final String toString() {
        return "LicenseApache2";
    }
}
