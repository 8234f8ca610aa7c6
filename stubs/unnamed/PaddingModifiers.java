/*
 * Each method returns the modifier unchanged, while Compose appends a padding element.
 */
package unnamed;

/** Stand-in for Jetpack Compose: padding modifiers; without layout they change nothing. */
public final class PaddingModifiers {
    public static Modifier padding(Modifier modifier, float all) {
        return modifier;
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    public static Modifier paddingInsets(Modifier modifier, Object padding) {
        return modifier;
    }
}
