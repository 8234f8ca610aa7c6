package unnamed;

/** Stand-in for Jetpack Compose: size modifiers; without layout they change nothing. */
public final class SizeModifiers {
    public static final FillModifier fillMaxWidth = new FillModifier();
    public static final FillModifier fillMaxSize = new FillModifier();

    public static Modifier height(Modifier modifier, float height) {
        return modifier;
    }

    public static Modifier width(float width) {
        return Modifier.INSTANCE;
    }

    public static Modifier size(Modifier modifier, float size) {
        return modifier;
    }

    /** aspectRatio(1f): a square calendar cell. */
    public static Modifier aspectRatio(Modifier modifier) {
        return modifier;
    }
}
