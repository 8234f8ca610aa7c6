package unnamed;

/** Stand-in for Jetpack Compose: a fill-size modifier. */
public class FillModifier extends ModifierElement {
}
