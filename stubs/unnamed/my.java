// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import android.view.ViewGroup;

/** Stand-in for Jetpack Compose (activity-compose): the default layout params of setContent. */
public final class my {
    public static final ViewGroup.LayoutParams a =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
