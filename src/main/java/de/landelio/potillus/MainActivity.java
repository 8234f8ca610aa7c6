/*
 * Hosts a Compose UI in a window marked FLAG_SECURE and applies a time-based lock when the
 * activity comes back to the foreground. onCreate starts two collectors in the lifecycle scope and
 * installs the root composable. onStop and onStart share the static stopTimestamp and lockOnStop:
 * a stop records the elapsed-realtime clock, and the next start either clears it or, after 30
 * seconds, moves the lock state to BIOMETRIC and shows the prompt. The lock state is a
 * MutableStateFlow that starts at LOADING, and the prompt's callback is given this activity.
 */
package de.landelio.potillus;

import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ComponentActivityKt;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeView;
import unnamed.LockPromptCallback;
import unnamed.LockState;
import unnamed.RootContent;
import unnamed.SecureFlagCollector;
import unnamed.SettingsCollector;

public final class MainActivity extends AppCompatActivity {
    /**
     * Gate read by onStart. While it is false, the whole timeout block is skipped, so a recorded
     * stop timestamp is neither cleared nor acted on. It defaults to false.
     */
    public boolean biometricEnabled;

    /**
     * Holds the lock state, starting at LOADING. The code here only ever moves it to BIOMETRIC.
     */
    public final MutableStateFlow mutableState;
    /**
     * A second reference to the same flow object as mutableState, not a copy, so readers see every
     * value set through mutableState.
     */
    public final MutableStateFlow state;

    public MainActivity() {
        this.mutableState = StateFlowKt.MutableStateFlow(LockState.LOADING);
        this.state = this.mutableState;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Set before any content is attached. It keeps the window out of screenshots and off
        // non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Lets content draw behind the system bars, leaving inset handling to the composable
        // content.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        Application application = getApplication();
        // The cast throws ClassCastException unless the application object is a PotillusApp. The
        // same instance goes to both collectors and to the root content.
        PotillusApp container = (PotillusApp) application;

        // Launched in the lifecycle scope, so the collector is cancelled when this activity is
        // destroyed and is started again on each onCreate.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsCollector(
                this, container));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecureFlagCollector(
                this, container));

        RootContent content = new RootContent(0, this, container);

        ComposableLambdaImpl composable = new ComposableLambdaImpl(content, true, 2100407158);



        // Reuses a ComposeView already present as the first child of the content frame instead of
        // adding a second one. Only that first child is checked.
        View view = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existing = view instanceof ComposeView ? (ComposeView) view : null;
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(composable);
            return;
        }

        ComposeView composeView = new ComposeView(this);

        composeView.setParentCompositionContext(null);
        composeView.setContent(composable);
        View decorView = getWindow().getDecorView();
        // Compose looks these owners up on the view tree. Each tag is set only when no owner is
        // found, so an owner installed earlier is kept, and all three fall back to this activity.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {

            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }

        setContentView(composeView, ComponentActivityKt.DefaultActivityContentLayoutParams);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Zeitbasierte Sperre: Bei abgelaufenem Timeout Biometrie anfordern
        if (biometricEnabled && stopTimestamp != 0L) {
            // Example: a stop at elapsedRealtime 100000 ms and a start at 125000 give 25000 ms,
            // below 30000, so only the timestamp is cleared. A start at 131000 gives 31000 ms and
            // locks.
            if (isLockTimeoutExpired()) {
                // Both are reset before prompting, so a later onStart without a newly recorded
                // stop does not prompt again. lockOnStop then stays false until reassigned, so
                // later stops record nothing.
                lockOnStop = false;
                stopTimestamp = 0L;
                // Without a usable authenticator, the state is left unchanged and no prompt
                // appears, even though the timestamp has already been cleared.
                if (canUseBiometrics()) {
                    this.mutableState.setValue(LockState.BIOMETRIC);
                    showBiometricPrompt();
                }
            } else {
                stopTimestamp = 0L;
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Nur bei echtem App-Wechsel sperren, nicht bei Rotation
        if (!isChangingConfigurations() && lockOnStop) {
            // elapsedRealtime counts from boot, including deep sleep, and does not follow
            // wall-clock changes, so changing the device clock cannot shorten or extend the
            // 30-second window.
            stopTimestamp = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Returns true only for BIOMETRIC_SUCCESS, so any other status, such as no hardware or nothing
     * enrolled, gives false. The authenticator mask must stay equal to the one in
     * showBiometricPrompt, so the check describes what the prompt will accept.
     */
    public final boolean canUseBiometrics() {
        BiometricManager manager = BiometricManager.from(this);
        // Verwende BIOMETRIC_STRONG | DEVICE_CREDENTIAL
        int allowedAuthenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
        return manager.canAuthenticate(allowedAuthenticators) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public final void showBiometricPrompt() {
        BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
        promptInfoBuilder.setTitle(getString(de.landelio.potillus.R.string.biometric_title));
        promptInfoBuilder.setSubtitle(getString(de.landelio.potillus.R.string.biometric_subtitle));
        // With DEVICE_CREDENTIAL allowed, the PromptInfo builder rejects a negative button text,
        // which is why none is set.
        promptInfoBuilder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG
                | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
        BiometricPrompt.PromptInfo promptInfo = promptInfoBuilder.build();

        // A new BiometricPrompt is built on every call, and its callbacks are delivered on the
        // main thread through getMainExecutor.
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, getMainExecutor(), new LockPromptCallback(this));
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Static, so the value outlives a single activity instance (for example across recreation) and
     * is shared by all instances. Volatile makes writes visible across threads. A value of 0 means
     * no stop is recorded.
     */
    public static volatile long stopTimestamp = 0L;
    /**
     * Must be true for onStop to record a timestamp. onStart sets it back to false once a timeout
     * has expired.
     */
    public static volatile boolean lockOnStop = false;

    /**
     * Reads the volatile field once so both checks use the same value. A non-positive timestamp
     * counts as no stop and yields false, and the non-negative difference check rejects a
     * timestamp later than now.
     */
    public static boolean isLockTimeoutExpired() {
        long lastStop = stopTimestamp;
        Long stopTs = lastStop <= 0L ? null : Long.valueOf(lastStop);
        long now = SystemClock.elapsedRealtime();
        return stopTs != null && now - stopTs >= 0 && now - stopTs >= 30_000L;
    }

}
