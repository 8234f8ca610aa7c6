package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link NodeSetter}. */
public class x5 extends pb {
    x5(boolean modifier) {
        super(modifier);
    }
}
