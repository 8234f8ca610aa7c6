// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import android.content.Context;

import java.util.Locale;

/** Stand-in for Jetpack Compose: another name of {@link ContentHelpers#localeOf}. */
public final class LocaleHelper {
    public static Locale currentLocale(Context context) {
        return ContentHelpers.localeOf(context);
    }
}
