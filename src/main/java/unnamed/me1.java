package unnamed;

import androidx.biometric.BiometricPrompt;

import de.landelio.potillus.MainActivity;

/** The app lock's prompt callback (kind 1): success unlocks and arms the lock again; an error or cancel leaves the app. */
public final class me1 extends BiometricPrompt.AuthenticationCallback {
    public final int kind;
    public final MainActivity activity;

    public me1(int kind, MainActivity activity) {
        this.kind = kind;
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
