package unnamed;

/** Stand-in for Jetpack Compose: the Android composition locals; the root provides them from its view. */
public final class AndroidLocals {
    public static final CompositionLocalKey LocalContext = new CompositionLocalKey(null);
    public static final CompositionLocalKey context = LocalContext;
    public static final CompositionLocalKey configuration = new CompositionLocalKey(null);
    public static final CompositionLocalKey view = new CompositionLocalKey(null);
}
