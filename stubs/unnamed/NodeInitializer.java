package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link NodeSetter}. */
public class NodeInitializer extends NodeSetter {
    NodeInitializer(boolean modifier) {
        super(modifier);
    }
}
