package unnamed;

/** Stand-in for Jetpack Compose: minified materializeModifier. */
public final class pv extends ComposedModifierKt {
    public static zh1 D(Composer composer, Modifier modifier) {
        return materializeModifier(composer, modifier);
    }
}
