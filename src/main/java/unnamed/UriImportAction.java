package unnamed;

import android.net.Uri;

/**
 * Kind 0 imports the pending URI in MERGE mode; every other kind uses REPLACE.
 */
public final class UriImportAction implements NullaryFunction {
    public final int kind;
    public final ValueHolder pendingUri;
    public final SettingsViewModel viewModel;
    public final ValueHolder importing;

    public UriImportAction(ValueHolder state, SettingsViewModel settingsViewModel, ValueHolder state2, int i) {
        this.kind = i;
        this.pendingUri = state;
        this.viewModel = settingsViewModel;
        this.importing = state2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ValueHolder state = this.pendingUri;
        ValueHolder state2 = this.importing;
        switch (i) {
            case 0:
                Uri uri = (Uri) state.getValue();
                // With no pending URI nothing is launched, but both states are still reset.
                if (uri != null) {
                    SettingsViewModel settingsViewModel = this.viewModel;
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(settingsViewModel), null, null, new SuspendTaskLambda(settingsViewModel, ImportMode.MERGE, uri, null, 3), 3);
                }
                // The import runs asynchronously in the view model's scope. These resets therefore
                // happen immediately, not when it finishes.
                state2.setValue(false);
                state.setValue(null);
                return unit;
            default:
                Uri uri2 = (Uri) state.getValue();
                if (uri2 != null) {
                    SettingsViewModel settingsViewModel2 = this.viewModel;
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(settingsViewModel2), null, null, new SuspendTaskLambda(settingsViewModel2, ImportMode.REPLACE, uri2, null, 3), 3);
                }
                state2.setValue(false);
                state.setValue(null);
                return unit;
        }
    }
}
