package unnamed;

/** Stand-in for Jetpack Compose: stringResource under another name. */
public final class ResourceStrings {
    public static String stringResource(int id, Composer c) {
        return c62.C(id, c);
    }
}
