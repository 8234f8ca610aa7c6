package unnamed;

/** Stand-in for Jetpack Compose: another holder of the empty modifier. */
public final class ModifierCompanion {
    public static final wh1 INSTANCE = wh1.a;
}
