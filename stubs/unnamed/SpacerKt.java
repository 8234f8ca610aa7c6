package unnamed;

/** Stand-in for Jetpack Compose: Spacer: takes room only, so it adds no node. */
public final class SpacerKt {
    public static void spacer(Composer composer, Modifier modifier) {
    }
}
