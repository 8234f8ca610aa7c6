package unnamed;

/** Stand-in for Jetpack Compose: the Modifier companion; every modifier function returns it. */
public class wh1 implements UiModifier, pn0, UpdateMode, ModifierChain {
    public static final wh1 a = new wh1();
}
