package unnamed;

/** Stand-in for Jetpack Compose: materializeModifier; modifiers here need no materializing. */
public final class ComposedModifierKt {
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return modifier;
    }
}
