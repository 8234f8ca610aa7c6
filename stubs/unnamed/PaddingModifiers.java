package unnamed;

/** Stand-in for Jetpack Compose: padding modifiers. */
public final class PaddingModifiers {
    public static UiModifier paddingInsets(UiModifier m, InsetValues padding) {
        return m;
    }
}
