package de.landelio.potillus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.UiNode;
import unnamed.u00;

/**
 * Starts the app as a device would and drives it from standard input, one command a line; prints
 * the screen (the node tree) after each. Commands: click TEXT, type LABEL = TEXT, back,
 * wait SECONDS, background, foreground, pick FILE, auth ok|fail, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    ActivityController<MainActivity> controller;

    @Test
    public void run() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        System.out.print(screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            if (line.equals("quit")) break;
            String reply = command(line);
            settle();
            System.out.print(reply == null ? screen() : reply + "\n" + screen());
        }
        controller.pause().stop().destroy();
    }

    /** Runs one command; returns a message when it could not be done. */
    String command(String line) {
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
                String[] lt = arg.split(" = ", 2);
                UiNode node = top.find(lt[0].trim(), 1);
                if (node == null || lt.length < 2) return "no text field \"" + lt[0].trim() + "\"";
                node.onValueChange.invoke(lt[1]);
                return null;
            }
            case "back": {
                UiNode dialog = root.dismissable();
                if (dialog != null) dialog.onDismissRequest.invoke();
                else controller.get().getOnBackPressedDispatcher().onBackPressed();
                return controller.get().isFinishing() ? "(the activity finished)" : null;
            }
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(arg) * 1000)));
                return null;
            case "background":
                controller.pause().stop();
                return null;
            case "foreground":
                controller.restart().resume();
                return null;
            case "pick":
            case "auth":
                return "nothing is waiting for " + parts[0];
            default:
                return "unknown command: " + parts[0];
        }
    }

    /** Runs what is due on the main looper until the app is quiet, giving background threads time. */
    void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 5; ) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(20);
        }
    }

    u00 view() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        return content != null && content.getChildAt(0) instanceof u00 ? (u00) content.getChildAt(0) : null;
    }

    String screen() {
        return view() == null ? "(no screen)\n" : view().dump();
    }
}
