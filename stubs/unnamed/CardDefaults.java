package unnamed;

/** Stand-in for Jetpack Compose: CardDefaults.cardColors. */
public final class CardDefaults {
    public static CardColors cardColors(long containerColor, Composer c) {
        return new CardColors();
    }
}
