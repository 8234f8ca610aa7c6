package unnamed;

/** Stand-in for Jetpack Compose: the marker of a slot that holds nothing yet (Composer.Empty). */
public final class EmptySlot implements EmptySentinel {
    @Override
    public String toString() {
        return "Empty";
    }
}
