/*
 * Static helpers for the platform's back-invocation dispatcher. Registering wraps the given
 * callback and adds it to the dispatcher obtained for an object. The returned callback is the one
 * that must later be passed to unregister.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object obj, final BackCallback backCallback) {
        BackCallbackWrapper backCallbackWrapper = new BackCallbackWrapper(1, Objects.requireNonNull(backCallback));
        // Priority 1000000 places this callback ahead of callbacks registered at the default
        // priority of zero.
        Logger.dispatcherOf(obj).registerOnBackInvokedCallback(1000000, backCallbackWrapper);
        return backCallbackWrapper;
    }

    public static void unregisterBackCallback(Object obj, Object obj2) {
        Logger.dispatcherOf(obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
