/*
 * Adapter from the Android floating text action mode to a TextSelectionManager. prepareMenu fills
 * the menu, the delegate's contentRect function supplies the content rectangle, and destroying the
 * mode closes the delegate's session.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class TextActionModeCallback extends ActionMode.Callback2 {
    public final TextSelectionManager delegate;

    public TextActionModeCallback(TextSelectionManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        this.delegate.getClass();

        // Clicks are never handled here; returning false reports each click as unhandled.
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        this.delegate.prepareMenu(menu);

        // The mode starts only if prepareMenu left at least one item; returning false for an empty
        // menu aborts it.
        return menu.size() > 0;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        this.delegate.session.close();
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        TextStyleHolder textStyleHolder = (TextStyleHolder) delegate.contentRect.invoke();

        // Each float edge is rounded to the nearest integer, so a left edge of 10.5 becomes 11.
        outRect.set(
            Math.round(textStyleHolder.left),
            Math.round(textStyleHolder.top),
            Math.round(textStyleHolder.right),
            Math.round(textStyleHolder.bottom)
        );
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return delegate.prepareMenu(menu);
    }
}
