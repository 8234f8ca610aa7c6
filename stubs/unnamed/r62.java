package unnamed;

/** Stand-in for Jetpack Compose: minified {@link NodeUpdater} (D = set, C = init). */
public final class r62 extends NodeUpdater {
    public static void D(NodeSetter setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static void C(Composer composer, NodeSetter setter) {
        init(composer, setter);
    }
}
