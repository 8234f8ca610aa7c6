/*
 * Immutable pairing of a screen owner with its layout specification.
 */
package unnamed;

public final class ScreenBinding {
    public final LayoutSpec layout;
    public final ScreenOwner owner;

    public ScreenBinding(ScreenOwner screenOwner, LayoutSpec layoutSpec) {
        this.owner = screenOwner;
        this.layout = layoutSpec;
    }
}
