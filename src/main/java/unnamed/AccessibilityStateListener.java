/*
 * Mirrors the accessibility manager's state into two observable boolean values. One records
 * whether accessibility is enabled and the other whether touch exploration is enabled. Both are
 * rewritten each time the platform reports a services-state change.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityServicesStateChangeListener {
    public final MutableValue enabledState;
    public final MutableValue touchExplorationState;

    public AccessibilityStateListener(AccessibilityHelper accessibilityHelper) {
        // The helper argument is not stored. Both values read false until the first callback
        // arrives.
        Boolean bool = Boolean.FALSE;
        this.enabledState = StateFactory.mutableStateOf(bool);
        this.touchExplorationState = StateFactory.mutableStateOf(bool);
    }

    public final void onAccessibilityServicesStateChanged(AccessibilityManager accessibilityManager) {
        this.enabledState.setValue(Boolean.valueOf(AccessibilityHelper.isEnabled(accessibilityManager)));
        this.touchExplorationState.setValue(Boolean.valueOf(AccessibilityHelper.isTouchExplorationEnabled(accessibilityManager)));
    }
}
