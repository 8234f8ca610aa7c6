package unnamed;

/** Stand-in for Jetpack Compose: ComposeUiNode's factory and setters (minified). */
public final class s00 {
    public static final m10 b = new m10();
    public static final pb c = new pb(), d = new pb(), e = new pb(), f = new pb();
    public static final x5 g = new x5();
}
