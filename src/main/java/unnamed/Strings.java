/*
 * Reports whether a text is null or has no characters at all.
 */
package unnamed;

public final class Strings {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
