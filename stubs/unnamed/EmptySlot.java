package unnamed;

/** Stand-in for Jetpack Compose: the marker of a slot that holds nothing yet (Composer.Empty). */
public class EmptySlot {
    @Override
    public String toString() {
        return "Empty";
    }
}
