package unnamed;

/** Stand-in for Jetpack Compose: minified Spacer, see {@link SpacerKt}. */
public final class i52 {
    public static void c(Composer c, zh1 m) {
        SpacerKt.c(c, m);
    }
}
