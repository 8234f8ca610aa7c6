package unnamed;

/** Stand-in for Jetpack Compose: the Android composition locals; the root provides them from its view. */
public final class AndroidLocals {
    public static final CompositionLocal LocalContext = new CompositionLocal(null);
    public static final CompositionLocal configuration = new CompositionLocal(null);
    public static final CompositionLocal view = new CompositionLocal(null);
}
