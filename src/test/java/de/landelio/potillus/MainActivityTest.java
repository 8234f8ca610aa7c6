/*
 * Runs the launcher activity under Robolectric and checks what its Compose tree shows: the start
 * tab and whether the open screen or a posted screen message is still there after the activity is
 * recreated. The content view's first child is read as a ComposeView, and its text dump is the
 * only thing the assertions inspect. Each test idles the main looper in a bounded loop until the
 * dump shows what it needs.
 */
package de.landelio.potillus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.lifecycle.ViewModelProvider;
import unnamed.SettingsViewModel;
import unnamed.ScreenMessage;
import unnamed.ComposeView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTodayWithTheNavigationBar() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Composition is not done right after setup, so this idles the main looper and sleeps for
        // at most 200 rounds of 25 ms, about 5 s, until the dump is not empty.
        for (int i = 0; i < 200 && view.dump().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(activity.getApplication() instanceof PotillusApp);
        String tree = view.dump();
        assertTrue(tree, tree.contains("tab \"Today\" [click] [on]") && tree.contains("tab \"Settings\" [click] [off]"));
    }

    @Test
    public void theOpenScreenOutlivesARecreation() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Clicking the Settings tab before recreating proves the chosen screen survives it, not
        // just the default Today tab.
        shown(controller.get()).root.find("Settings", 0).onClick.invoke();
        controller.recreate();
        String tree = shown(controller.get()).dump();
        assertTrue(tree, tree.contains("title \"Settings\""));
    }

    @Test
    public void aSettingsMessageOutlivesARecreation() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shown(controller.get()).root.find("Settings", 0).onClick.invoke();
        // Idles once so the Settings screen is composed before its view model is fetched and a
        // message is posted to it.
        shadowOf(Looper.getMainLooper()).idle();
        // A ViewModelProvider on the activity returns the activity-scoped SettingsViewModel, so
        // the posted message must still be shown by the recreated activity.
        new ViewModelProvider(controller.get()).get(SettingsViewModel.class).messages.setValue(new ScreenMessage("12 entries restored."));
        controller.recreate();
        String tree = shown(controller.get()).dump();
        assertTrue(tree, tree.contains("message \"12 entries restored.\""));
    }

    private static ComposeView shown(MainActivity activity) throws InterruptedException {
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Waits for "navbar" rather than any content, because a recreated activity can dump a
        // partial tree before the bar appears.
        for (int i = 0; i < 200 && !view.dump().contains("navbar"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return view;
    }
}
