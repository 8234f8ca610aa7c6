package unnamed;

/** Stand-in for Jetpack Compose: clip (minified); nothing is drawn. */
public final class cv {
    public static zh1 m(zh1 m, ox0 shape) {
        return m;
    }
}
