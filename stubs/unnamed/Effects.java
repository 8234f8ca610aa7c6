// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stand-in for Jetpack Compose: effects (LaunchedEffect, DisposableEffect, rememberCoroutineScope,
 * collectAsState, BackHandler) on real kotlinx.coroutines. Each keeps a {@link Forgettable} in a
 * slot; the composer forgets it when its key changes or it leaves the composition.
 */
public final class Effects {
    /** A remembered value that lets go of what it holds when it is forgotten. */
    public interface Forgettable {
        void forget();
    }

    /** What a DisposableEffect body returns. */
    public interface DisposableEffectResult {
        void dispose();
    }

    static final class Held implements Forgettable {
        final Object value;
        final Job job;
        final Runnable onForget;

        Held(Object value, Job job, Runnable onForget) {
            this.value = value;
            this.job = job;
            this.onForget = onForget;
        }

        @Override
        public void forget() {
            if (job != null) job.cancel(null);
            if (onForget != null) onForget.run();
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
        if (keyed(composer, key) == null) composer.updateRememberedValue(new Held(null, launch(composer, block), null));
    }

    public static void DisposableEffect(Object key, Function1 effect, Composer composer) {
        if (keyed(composer, key) == null) {
            Object result = effect.invoke(new Object());
            composer.updateRememberedValue(new Held(null, null,
                    result instanceof DisposableEffectResult ? ((DisposableEffectResult) result)::dispose : null));
        }
    }

    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        Held held = keyed(composer, null);
        if (held == null) {
            Job job = JobKt.Job(JobKt.getJob(composer.view.scope.getCoroutineContext()));
            held = new Held(CoroutineScopeKt.CoroutineScope(composer.view.scope.getCoroutineContext().plus(job)), job, null);
            composer.updateRememberedValue(held);
        }
        return (CoroutineScope) held.value;
    }

    public static State collectAsState(Flow flow, Object initial, Composer composer) {
        Held held = keyed(composer, flow);
        if (held == null) {
            SnapshotState state = new SnapshotState(flow instanceof StateFlow ? ((StateFlow) flow).getValue() : initial);
            held = new Held(state, launch(composer, (scope, k) -> flow.collect((value, k2) -> {
                state.setValue(value);
                return Unit.INSTANCE;
            }, (kotlin.coroutines.Continuation) k)), null);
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
