package unnamed;

/** Stand-in for Jetpack Compose: CardDefaults.cardColors (minified). */
public final class qw2 {
    public static zh1 h(zh1 m) {
        return m;
    }

    public static cs m(long container, Composer c) {
        return new cs();
    }
}
