package unnamed;

/** Stand-in for Jetpack Compose: size modifiers; sizes mean nothing without layout. */
public final class SizeModifiers {
    public static final FillModifier fillMaxWidth = new FillModifier();

    public static zh1 height(Modifier m, float height) {
        return (zh1) m;
    }
}
