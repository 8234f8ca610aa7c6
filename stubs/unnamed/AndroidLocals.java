package unnamed;

/** Stand-in for Jetpack Compose: the Android composition locals; the root provides them from its view. */
public final class AndroidLocals {
    public static final LocalKey LocalContext = new LocalKey(null);
    public static final LocalKey context = LocalContext;
    public static final LocalKey configuration = new LocalKey(null);
    public static final LocalKey view = new LocalKey(null);
}
