// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import android.view.ViewGroup;

/** Stand-in for Jetpack Compose (activity-compose): the default layout params of setContent. */
public final class ComponentActivityKt {
    public static final ViewGroup.LayoutParams DefaultActivityContentLayoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
