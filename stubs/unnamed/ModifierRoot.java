package unnamed;

/** Stand-in for Jetpack Compose: another name of the empty modifier (Modifier.Companion). */
public final class ModifierRoot {
    public static final wh1 INSTANCE = wh1.a;
}
