/*
 * Looks up the system accessibility service from the given Context once, at construction, and
 * keeps it cast to AccessibilityManager for the provider interface.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerHolder implements AccessibilityProvider {
    public final AccessibilityManager accessibilityManager;

    public AccessibilityManagerHolder(Context context) {
        Object systemService = context.getSystemService("accessibility");
        accessibilityManager = (AccessibilityManager) systemService;
    }
}
