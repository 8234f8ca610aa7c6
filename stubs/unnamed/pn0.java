package unnamed;

/** Stand-in for Jetpack Compose: a fill modifier element (minified). */
public class pn0 extends FillModifier {
}
