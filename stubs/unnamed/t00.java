package unnamed;

/** Stand-in for Jetpack Compose: ComposeUiNode.Companion (minified). */
public final class t00 {
    public static final t00 b = new t00();
}
