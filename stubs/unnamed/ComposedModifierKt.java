package unnamed;

/** Stand-in for Jetpack Compose: materializeModifier; modifiers here need no materializing. */
public class ComposedModifierKt {
    public static zh1 materializeModifier(Composer composer, Modifier modifier) {
        return (zh1) modifier;
    }
}
