package unnamed;

/** Stand-in for Jetpack Compose: Spacer; nothing to show without layout. */
public final class SpacerKt {
    public static void c(Composer c, Modifier m) {
    }
}
