package unnamed;

/** Stand-in for Jetpack Compose: Updater: applies a setter to the node being built. */
public class NodeUpdater {
    public static void set(NodeSetter setter, Composer composer, Object value) {
        setter.apply(composer.currentNode(), value);
    }

    public static void init(Composer composer, NodeSetter setter) {
        setter.apply(composer.currentNode(), null);
    }
}
