package unnamed;

import android.content.Context;

/** Stand-in for Jetpack Compose: stringResource (minified). */
public final class c62 {
    public static String C(int id, Composer c) {
        return StringResources.stringResource(id, c);
    }

    public static String D(int id, Object[] args, Composer c) {
        return ((Context) c.consume(AndroidLocals.context)).getString(id, args);
    }
}
