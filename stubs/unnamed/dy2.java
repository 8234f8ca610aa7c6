package unnamed;

/** Stand-in for Jetpack Compose: minified kotlin.Unit. */
public final class dy2 {
    public static final dy2 a = new dy2();
}
