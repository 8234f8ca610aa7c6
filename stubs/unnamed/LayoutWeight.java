package unnamed;

/** Stand-in for Jetpack Compose: the weight modifier of a row or column child. */
public class LayoutWeight extends ModifierElement {
    public LayoutWeight(float weight, boolean fill) {
    }
}
