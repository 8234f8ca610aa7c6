// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stand-in for Jetpack Compose: effects (LaunchedEffect, collectAsState, BackHandler) on real
 * kotlinx.coroutines. Each keeps a {@link Forgettable} in a
 * slot; the composer forgets it when its key changes or it leaves the composition.
 */
public final class Effects {
    /** A remembered value that lets go of what it holds when it is forgotten. */
    public interface Forgettable {
        void forget();
    }

    static final class Held implements Forgettable {
        final Object value;
        final Job job;

        Held(Object value, Job job) {
            this.value = value;
            this.job = job;
        }

        @Override
        public void forget() {
            job.cancel(null);
        }
    }

    private static Held keyed(Composer composer, Object key) {
        boolean changed = composer.changed(key);
        Object held = composer.rememberedValue();
        return changed || held == ComposerCompanion.Empty ? null : (Held) held;
    }

    static Job launch(Composer composer, Function2 block) {
        return BuildersKt.launch(composer.view.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static void LaunchedEffect(Object key, Function2 block, Composer composer) {
        if (keyed(composer, key) == null) composer.updateRememberedValue(new Held(null, launch(composer, block)));
    }

    public static State collectAsState(Flow flow, Object initial, Composer composer) {
        Held held = keyed(composer, flow);
        if (held == null) {
            SnapshotState state = new SnapshotState(flow instanceof StateFlow ? ((StateFlow) flow).getValue() : initial);
            held = new Held(state, launch(composer, (scope, k) -> flow.collect((value, k2) -> {
                state.setValue(value);
                return Unit.INSTANCE;
            }, (kotlin.coroutines.Continuation) k)));
            composer.updateRememberedValue(held);
        }
        return (State) held.value;
    }

    static final class Back extends OnBackPressedCallback implements Forgettable {
        Function0 onBack;

        Back() {
            super(false);
        }

        @Override
        public void handleOnBackPressed() {
            onBack.invoke();
        }

        @Override
        public void forget() {
            remove();
        }
    }

    /** While enabled, the system back calls onBack instead of leaving the activity. */
    public static void BackHandler(boolean enabled, Function0 onBack, Composer composer) {
        Object back = composer.rememberedValue();
        if (back == ComposerCompanion.Empty) {
            back = new Back();
            ((ComponentActivity) composer.view.getContext()).getOnBackPressedDispatcher().addCallback((Back) back);
            composer.updateRememberedValue(back);
        }
        ((Back) back).onBack = onBack;
        ((Back) back).setEnabled(enabled);
    }
}
