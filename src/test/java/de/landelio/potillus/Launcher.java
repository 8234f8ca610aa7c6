/*
 * Runs the app under Robolectric as an interactive session. main runs the single test through
 * JUnit and exits by its outcome, and run builds MainActivity and then reads commands from
 * standard input. Each command acts on the composed node tree, the biometric prompt, the
 * lifecycle, the clock or a pending file picker. After it the looper runs until quiet, the app's
 * locales are applied as the system would, and the screen is printed. Downloads written through
 * MediaStore and shared streams go to files under target so they can be inspected.
 */
package de.landelio.potillus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.LocaleList;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import unnamed.UiNode;
import unnamed.ComposeView;

/**
 * Starts the app as a device would and drives it from standard input, one command a line; prints
 * the screen (the node tree) after each. Commands: click TEXT, type LABEL = TEXT, back,
 * wait SECONDS, background, foreground, pick FILE, auth ok|fail, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * The exit code is 0 when the test passed and 1 otherwise, with each failure's trace printed
     * first.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    ActivityController<MainActivity> controller;
    /**
     * The file-picker request still waiting for a pick command, or null.
     */
    ShadowActivity.IntentForResult picker;
    /**
     * The toast already printed, so the same one is not printed twice.
     */
    Toast lastToast;
    /**
     * The locales the activity started with, used whenever the app sets none of its own.
     */
    LocaleList device;

    @Test
    public void run() throws Exception {
        // As on a device, the app was installed just now.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        // setup drives the new activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        device = controller.get().getResources().getConfiguration().getLocales();
        downloads(new File("target/downloads"));
        // The first wait needs 40 quiet rounds, at least 2 seconds, so startup work can finish
        // before the first screen is printed.
        settle(40);
        System.out.print(screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Blank lines are skipped, and each command is echoed after "> " so the output reads as a
        // transcript.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            if (line.equals("quit")) break;
            String reply = command(line);
            settle();
            // Locales are applied after every command, since any command may have changed the
            // app's language.
            applyLocales();
            System.out.print(reply == null ? screen() : reply + "\n" + screen());
        }
        controller.pause().stop().destroy();
    }

    /** MediaStore rows inserted under Downloads get ids 1, 2...: their bytes go to dir under the display name, printed. */
    void downloads(File dir) {
        dir.mkdirs();
        ShadowContentResolver resolver = shadowOf(controller.get().getContentResolver());
        Map<Uri, File> written = new HashMap<>();
        // Ids 1 to 100 are registered up front, so only the first hundred inserted rows are
        // captured as files.
        for (int id = 1; id <= 100; id++) {
            Uri uri = Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "" + id);
            resolver.registerOutputStreamSupplier(uri, () -> {
                List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
                // The file takes the display name of the latest insert statement recorded by the
                // resolver.
                File file = new File(dir, inserts.get(inserts.size() - 1).getContentValues().getAsString("_display_name"));
                System.out.println("(file written: " + file.getAbsolutePath() + ")");
                written.put(uri, file);
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            resolver.registerInputStreamSupplier(uri, () -> {
                File file = written.get(uri);
                // Reading a row before anything was written to it fails with
                // IllegalStateException.
                if (file == null) throw new IllegalStateException("nothing was written to " + uri);
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /** Runs one command; returns a message when it could not be done. */
    String command(String line) {
        // The line splits at the first space only, so "type Name = Anna Lee" gives the command
        // "type" and the argument "Name = Anna Lee".
        String[] parts = line.split(" ", 2);
        String arg = parts.length > 1 ? parts[1].trim() : "";
        UiNode root = view() == null ? new UiNode(null, null) : view().root;
        // An open dialog or menu takes the input, as on a device.
        UiNode top = root.dismissable() == null ? root : root.dismissable();
        switch (parts[0]) {
            case "click": {
                UiNode node = top.find(arg, 0);
                if (node == null) return "no clickable node with \"" + arg + "\"";
                if (node.onClick != null) node.onClick.invoke();
                else node.onCheckedChange.invoke(!Boolean.TRUE.equals(node.checked));
                return null;
            }
            case "type": {
                // The pattern splits at the first " =" with an optional following space, so
                // "Amount =5" and "Amount = 5" both give "5", while "Amount=5" does not split and
                // is reported.
                String[] lt = arg.split(" = ?", 2);
                UiNode node = top.find(lt[0].trim(), 1);
                if (node == null || lt.length < 2) return "no text field \"" + lt[0].trim() + "\"";
                node.onValueChange.invoke(lt[1]);
                return null;
            }
            case "back": {
                // With a prompt open, back cancels the prompt. Otherwise an open dialog is
                // dismissed, else the activity's back dispatcher runs.
                if (prompt() != null) return answer(null);
                UiNode dialog = root.dismissable();
                if (dialog != null) dialog.onDismissRequest.invoke();
                else controller.get().getOnBackPressedDispatcher().onBackPressed();
                return controller.get().isFinishing() ? "(the activity finished)" : null;
            }
            case "wait":
                // Seconds may be fractional: "wait 1.5" advances the main looper by 1500 ms and
                // runs whatever becomes due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(arg) * 1000)));
                return null;
            case "background":
                controller.pause().stop();
                return null;
            case "foreground":
                controller.restart().resume();
                return null;
            case "auth":
                // Only "ok" passes; any other argument counts as a rejected try.
                return prompt() == null ? "no biometric prompt is waiting" : answer(arg.equals("ok"));
            case "pick": {
                if (picker == null) return "no file picker is open";
                // The path is resolved against the working directory and sent as a file URI with
                // RESULT_OK in answer to the stored request.
                Intent data = new Intent().setData(Uri.fromFile(new File(arg).getAbsoluteFile()));
                shadowOf(controller.get()).receiveResult(picker.intent, Activity.RESULT_OK, data);
                // A picker is answered once; a second pick reports that none is open.
                picker = null;
                return null;
            }
            default:
                return "unknown command: " + parts[0];
        }
    }

    Fragment prompt() {
        return controller.get().getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment");
    }

    /** Answers the biometric prompt: true passes, false is a rejected try (the prompt stays), null cancels. */
    String answer(Boolean ok) {
        try {
            // The prompt's callback is read reflectively from the activity's BiometricViewModel.
            Method callback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
            callback.setAccessible(true);
            BiometricPrompt.AuthenticationCallback cb = (BiometricPrompt.AuthenticationCallback)
                    callback.invoke(new ViewModelProvider(controller.get()).get(BiometricViewModel.class));
            if (Boolean.FALSE.equals(ok)) {
                cb.onAuthenticationFailed();
                return "(not recognised)";
            }
            // The prompt fragment is removed before success or cancel is reported, so it no longer
            // shows; a rejected try returns earlier and leaves it in place.
            controller.get().getSupportFragmentManager().beginTransaction().remove(prompt()).commitNow();
            if (ok == null) {
                cb.onAuthenticationError(BiometricPrompt.ERROR_USER_CANCELED, "Cancelled");
            } else {
                Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                        .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
                result.setAccessible(true);
                // The result is built reflectively, with no crypto object and the biometric
                // authentication type.
                cb.onAuthenticationSucceeded(result.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
            }
            return controller.get().isFinishing() ? "(the activity finished)" : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As Android does: the app's locales (none: the device's) go into the configuration and recreate the activity. */
    void applyLocales() throws InterruptedException {
        // An empty tag list means the app follows the device's locales.
        String tags = AppCompatDelegate.getApplicationLocales().toLanguageTags();
        LocaleList wanted = tags.isEmpty() ? device : LocaleList.forLanguageTags(tags);
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        // When the locales already match, nothing is recreated.
        if (wanted.equals(config.getLocales())) return;
        config.setLocales(wanted);
        // The JVM default locale follows as well, so formatting done outside resources matches the
        // new language.
        Locale.setDefault(wanted.get(0));
        // configurationChange hands the new configuration to the activity, recreating it as a real
        // locale change would.
        controller.configurationChange(config).visible();
        settle();
    }

    /** Runs what is due on the main looper until the app is quiet, giving background threads time. */
    void settle() throws InterruptedException {
        settle(10);
    }

    /** Idles until the main looper had no work and the screen did not change for {@code rounds} x 50 ms. */
    void settle(int rounds) throws InterruptedException {
        String last = null;
        for (int quiet = 0; quiet < rounds; ) {
            // busy is read before idle runs, so a round that had queued work resets the count even
            // if the screen text stayed the same.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            String now = view() == null ? "" : view().dump();
            // With 10 rounds, the screen must stay unchanged with no queued work for ten 50 ms
            // rounds in a row, at least half a second.
            quiet = busy || !now.equals(last) ? 0 : quiet + 1;
            last = now;
            Thread.sleep(50);
        }
    }

    /** As a share target: reads the shared stream through the app's content resolver into target/shared under title. */
    String save(Uri uri, CharSequence title) {
        // Without a title, the URI's last path segment names the file.
        File file = new File("target/shared", title != null ? title.toString() : uri.getLastPathSegment()).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (InputStream in = controller.get().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
            return "(shared file: " + uri + ", saved as " + file + ")";
        } catch (IOException | RuntimeException e) {
            return "(shared file: " + uri + ", not saved: " + e + ")";
        }
    }

    ComposeView view() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Null when the content view's first child is not the compose view, for example before the
        // activity has content.
        return content != null && content.getChildAt(0) instanceof ComposeView ? (ComposeView) content.getChildAt(0) : null;
    }

    /** The node tree, then what the app asked of the device (prompt, picker, other activities). */
    String screen() {
        StringBuilder out = new StringBuilder(view() == null ? "(no screen)\n" : view().dump());
        if (prompt() != null) out.append("(biometric prompt: auth ok|fail, back cancels)\n");
        if ((controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
            out.append("(window: FLAG_SECURE, no screenshots)\n");
        }
        ShadowActivity activity = shadowOf(controller.get());
        // Drains the intents started for a result; one with a non-negative request code becomes
        // the pending picker.
        for (ShadowActivity.IntentForResult r; (r = activity.getNextStartedActivityForResult()) != null; ) {
            if (r.requestCode >= 0) picker = r;
        }
        for (Intent i; (i = activity.getNextStartedActivity()) != null; ) {
            // The picker's intent also appears among the started activities and is skipped there.
            if (picker != null && i == picker.intent) continue;
            out.append("(started: ").append(i.toUri(0)).append(")\n");
            // For a chooser, the shared stream sits on the wrapped intent in EXTRA_INTENT;
            // otherwise it sits on the intent itself.
            Intent inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
            Object stream = (inner != null ? inner : i).getParcelableExtra(Intent.EXTRA_STREAM);
            if (stream != null) out.append(save((Uri) stream, i.getCharSequenceExtra(Intent.EXTRA_TITLE))).append("\n");
        }
        Toast toast = ShadowToast.getLatestToast();
        // A toast is printed only when it is newer than the one seen last time.
        if (toast != null && toast != lastToast) out.append("(toast: ").append(ShadowToast.getTextOfLatestToast()).append(")\n");
        lastToast = toast;
        if (picker != null) out.append("(file picker: pick FILE)\n");
        return out.toString();
    }
}
