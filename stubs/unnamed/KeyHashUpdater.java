package unnamed;

/** Stand-in for Jetpack Compose: sets the key hash and inits the node (nothing to do without layout). */
public final class KeyHashUpdater {
    public static void setAndInit(int keyHash, Composer composer, NodeSetter setKeyHash, Composer composer2, NodeSetter initNode) {
    }
}
