package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link NodeSetter}. */
public class pb extends NodeInitializer {
    pb(boolean modifier) {
        super(modifier);
    }
}
