package unnamed;

/** Stand-in for Jetpack Compose: Arrangement.spacedBy. */
public final class SpacedArrangement {
    public SpacedArrangement(float space, boolean rtlMirror, Object alignment) {
    }
}
