/*
 * A confirmation action that imports from a pending URI through the view model. Kind 0 imports in
 * MERGE mode, and any other kind imports in REPLACE mode. When a URI is pending, the action
 * launches the import coroutine in the view model's scope. In every case it then clears the
 * importing flag and the pending URI.
 */
package unnamed;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UriImportAction implements Function0 {
    public final int kind;
    public final MutableState pendingUri;
    public final SettingsViewModel viewModel;
    public final MutableState importing;

    public UriImportAction(MutableState state, SettingsViewModel settingsViewModel, MutableState state2, int i) {
        this.kind = i;
        this.pendingUri = state;
        this.viewModel = settingsViewModel;
        this.importing = state2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.pendingUri;
        MutableState state2 = this.importing;
        switch (i) {
            case 0:
                Uri uri = (Uri) state.getValue();
                // A null URI skips the import but still resets both states below.
                if (uri != null) {
                    SettingsViewModel settingsViewModel = this.viewModel;
                    // launch returns at once, and the import runs in the view-model scope. It is
                    // therefore cancelled when that scope is cancelled, not together with this
                    // action.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportTaskLambda(settingsViewModel, ImportMode.MERGE, uri, null, 3));
                }
                // Both states are reset immediately after launching, so the reset does not wait
                // for the import to finish.
                state2.setValue(false);
                state.setValue(null);
                return unit;
            default:
                Uri uri2 = (Uri) state.getValue();
                if (uri2 != null) {
                    SettingsViewModel settingsViewModel2 = this.viewModel;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportTaskLambda(settingsViewModel2, ImportMode.REPLACE, uri2, null, 3));
                }
                state2.setValue(false);
                state.setValue(null);
                return unit;
        }
    }
}
