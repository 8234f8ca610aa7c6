package unnamed;

/** Stand-in for Jetpack Compose: updateChangedFlags. */
public final class ComposeUtils {
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
