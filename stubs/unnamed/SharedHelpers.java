package unnamed;

/** Stand-in for Jetpack Compose: other names of the {@link NodeUpdater} calls. */
public final class SharedHelpers extends NodeUpdater {
    public static void updateNode(NodeSetter setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static void runNodeCheck(Composer composer, NodeSetter setter) {
        init(composer, setter);
    }
}
