package unnamed;

/** Stand-in for Jetpack Compose: another name of the empty-slot marker. */
public class SlotMarker extends EmptySentinel {
}
