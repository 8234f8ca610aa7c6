package unnamed;

/** Stand-in for Jetpack Compose: MaterialTheme (minified): K typography, y colour scheme. */
public final class sw {
    public static final class Typography {
        public final mr2 d = new mr2(), g = d, h = d, k = d, n = d, o = d;
    }

    static final Typography TYPOGRAPHY = new Typography();

    public static Typography K(Composer c) {
        return TYPOGRAPHY;
    }

    public static uw y(Composer c) {
        return (uw) c.consume(ww.a);
    }
}
