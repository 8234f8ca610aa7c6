package unnamed;

/** Stand-in for Jetpack Compose: minified Modifier.Companion, the empty modifier. */
public class wh1 extends ModifierElement implements EmptyModifier {
    public static final wh1 a = new wh1();

    @Override
    public zh1 then(Modifier other) {
        return (zh1) other;
    }
}
