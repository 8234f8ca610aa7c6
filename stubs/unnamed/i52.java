package unnamed;

/** Stand-in for Jetpack Compose: Spacer (minified); draws nothing. */
public final class i52 {
    public static void c(Composer c, zh1 m) {
    }
}
