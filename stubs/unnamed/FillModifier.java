package unnamed;

/** Stand-in for Jetpack Compose: a fill-size modifier (no layout, so it changes nothing). */
public class FillModifier extends ModifierElement {
}
