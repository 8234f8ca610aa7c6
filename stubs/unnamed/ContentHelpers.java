// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import android.content.Context;

import java.util.Locale;

/** Stand-in for Jetpack Compose: material3's locale of the current configuration. */
public final class ContentHelpers {
    public static Locale localeOf(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
