/*
 * Checks the settings screen in two ways. row composes SettingsScreen alone into a ComposeView,
 * with settings that differ only in the stats-from date and body weight, and returns its text
 * dump. The other tests start MainActivity, settle it before each step and act on nodes found by
 * their text, calling their click or value-change callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.ScreenSettleKt.settle;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegate;

import de.landelio.potillus.MainActivity;
import de.landelio.potillus.domain.model.AppSettings;
import de.landelio.potillus.domain.model.ThemeMode;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    static String row(int variant, String statsFrom, double weight) {
        ComposeView view = new ComposeView(RuntimeEnvironment.getApplication());
        view.setContent(new SettingsScreen(new SnapshotState(false), new AppSettings(ThemeMode.SYSTEM, 5, 30, 20, 100, 5, statsFrom, false, false, "", weight, false), variant));
        return view.dump();
    }

    @Test
    public void rowsShowALongDateOrTheRawTextAndAPlaceholderForNoWeight() {
        // An ISO date is shown in long form; text that does not parse as one is shown unchanged.
        assertTrue(row(0, "2026-03-05", 0).contains("text \"March 5, 2026\""));
        assertTrue(row(0, "05.03.2026", 0).contains("text \"05.03.2026\""));
        assertTrue(row(1, "", 0).contains("text \"05:30\""));
        assertTrue(row(2, "", 0).contains("text \"Body weight: not set\""));
        // The weight is cut, not rounded: 72.9 shows 72 kg, just as 81.5 shows 81 kg below.
        assertTrue(row(2, "", 72.9).contains("text \"Body weight: 72 kg\""));
    }

    @Test
    public void theWeightDialogSavesTheWeight() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(activity).find("Settings", 0).onClick.invoke();
        settle(activity).find("Edit weight", 0).onClick.invoke();
        settle(activity).find("Weight (kg)", 1).onValueChange.invoke("81.5");
        settle(activity).find("OK", 0).onClick.invoke();
        StringBuilder tree = new StringBuilder();
        settle(activity).print(tree, 0);
        assertTrue(tree.toString(), tree.toString().contains("Body weight: 81 kg"));
    }

    @Test
    public void deutschAsksForGermanAndTheGermanConfigurationShowsGermanTexts() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle(controller.get()).find("Settings", 0).onClick.invoke();
        settle(controller.get()).find("Deutsch", 0).onClick.invoke();
        // Choosing Deutsch sets the application locales only after further main-looper work, so
        // the test settles up to 20 more times until a locale is set.
        for (int i = 0; i < 20 && AppCompatDelegate.getApplicationLocales().isEmpty(); i++) settle(controller.get());
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // German texts are checked by pushing a copy of the activity's configuration, with German
        // as its only locale, through the controller and reading the settled screen.
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.setLocales(new LocaleList(Locale.GERMAN));
        StringBuilder tree = new StringBuilder();
        settle(controller.configurationChange(config).visible().get()).print(tree, 0);
        assertTrue(tree.toString(), tree.toString().contains("title \"Einstellungen\""));
    }
}
