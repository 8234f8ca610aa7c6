/*
 * Makes the presenter's popup list selection visible again whenever a real position is selected.
 * Position -1, a missing popup and the nothing-selected callback leave the popup untouched.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final PopupWindowController presenter;

    public DropdownItemSelectedListener(PopupWindowController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int i, long j) {
        if (i != -1) {
            ListPopupWindow listPopupWindow = this.presenter.popup;
            if (listPopupWindow != null) {
                listPopupWindow.setListSelectionHidden(false);
            }
        }
    }
}
