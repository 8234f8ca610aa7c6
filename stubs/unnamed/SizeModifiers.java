package unnamed;

/** Stand-in for Jetpack Compose: size modifiers. */
public final class SizeModifiers {
    public static final UiModifier fillMaxSize = wh1.a;
}
