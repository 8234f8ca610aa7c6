package unnamed;

/** Stand-in for Jetpack Compose: another holder of LocalContext. */
public final class AndroidCompositionLocals_androidKt {
    public static final LocalKey LocalContext = AndroidLocals.LocalContext;
}
