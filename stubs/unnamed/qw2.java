package unnamed;

/** Stand-in for Jetpack Compose: CardDefaults.cardColors (minified). */
public final class qw2 {
    public static cs m(long container, Composer c) {
        return new cs();
    }
}
