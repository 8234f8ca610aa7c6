package unnamed;

import androidx.biometric.BiometricPrompt;

import de.landelio.potillus.MainActivity;

/** The app lock's prompt callback: success unlocks and arms the lock again; an error or cancel leaves the app. */
public final class LockPromptCallback extends BiometricPrompt.AuthenticationCallback {
    public final MainActivity activity;

    public LockPromptCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        MainActivity.lockOnStop = true;
        activity.mutableState.setValue(LockState.UNLOCKED);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        activity.finish();
    }
}
