// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import android.content.Context;

import java.util.Locale;

/** Stand-in for Jetpack Compose: the locale of the current configuration. */
public final class LocaleHelper {
    public static Locale currentLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
