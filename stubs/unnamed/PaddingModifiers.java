package unnamed;

/** Stand-in for Jetpack Compose: padding modifiers; without layout they change nothing. */
public final class PaddingModifiers {
    public static zh1 padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return (zh1) modifier;
    }

    public static zh1 paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return (zh1) modifier;
    }

    public static zh1 paddingInsets(Modifier modifier, Object padding) {
        return (zh1) modifier;
    }
}
