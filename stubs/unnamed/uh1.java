package unnamed;

/** Stand-in for Jetpack Compose: another holder of the empty modifier. */
public final class uh1 {
    public static final wh1 a = wh1.a;
}
