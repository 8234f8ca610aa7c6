package unnamed;

/** Stand-in for Jetpack Compose: stringResource (minified). */
public final class c62 {
    public static String C(int id, Composer c) {
        return StringResources.stringResource(id, c);
    }

    public static String D(int id, Object[] args, Composer c) {
        return StringResources.formattedStringResource(id, args, c);
    }
}
