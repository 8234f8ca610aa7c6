package unnamed;

/** Stand-in for Jetpack Compose: another name of materializeModifier. */
public final class ModifierMaterializer extends ComposedModifierKt {
    public static zh1 materialize(Composer composer, Modifier modifier) {
        return materializeModifier(composer, modifier);
    }
}
