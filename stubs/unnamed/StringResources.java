// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import android.content.Context;

/** Stand-in for Jetpack Compose: stringResource, read from the context local. */
public class StringResources {
    public static String stringResource(int id, Composer composer) {
        return ((Context) composer.consume(AndroidLocals.LocalContext)).getString(id);
    }

    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return ((Context) composer.consume(AndroidLocals.LocalContext)).getString(id, args);
    }
}
