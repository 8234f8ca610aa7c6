package unnamed;

/** Stand-in for Jetpack Compose: CardColors; carries nothing. */
public class CardColors {
}
