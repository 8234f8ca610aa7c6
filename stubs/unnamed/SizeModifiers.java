package unnamed;

/** Stand-in for Jetpack Compose: size modifiers; without layout they change nothing. */
public final class SizeModifiers {
    public static final FillModifier fillMaxWidth = new FillModifier();
    public static final FillModifier fillMaxSize = new FillModifier();

    public static zh1 height(Modifier modifier, float height) {
        return (zh1) modifier;
    }
}
