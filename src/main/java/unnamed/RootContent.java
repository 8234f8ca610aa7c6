/*
 * Composes the activity's whole UI from the lock state collected from activity.state, providing a
 * color scheme picked by the night bit of the current Configuration. When unlocked, app() reads
 * the shared route stack, lets Back drop its last entry, shows the top route through screen() and
 * emits a navbar with one tab per TABS entry. Navigation appends to a copied list, while tab
 * clicks replace the whole stack.
 */
package unnamed;

import de.landelio.potillus.MainActivity;
import de.landelio.potillus.PotillusApp;
import de.landelio.potillus.R;

import android.content.res.Configuration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The root content, in Material 3's baseline colours (dark in night mode): nothing while the lock state loads,
 * the lock while a prompt is due, else the route stack's top screen above the navigation bar of the main screens.
 * Back pops the stack.
 */
public final class RootContent implements Function2 {
    /**
     * TABS and TAB_TITLES are parallel arrays: index i pairs a route string with its title
     * resource, so both must keep the same length and order.
     */
    static final String[] TABS = {"today", "history", "statistics", "drinks", "settings"};
    static final int[] TAB_TITLES = {R.string.nav_today, R.string.nav_history, R.string.nav_statistics,
            R.string.nav_drinks, R.string.nav_settings};

    public final int kind;
    public final MainActivity activity;
    public final PotillusApp container;

    public RootContent(int kind, MainActivity activity, PotillusApp container) {
        this.kind = kind;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        Object lock = Effects.collectAsState(activity.state, null, composer).getValue();
        Configuration configuration = (Configuration) composer.consume(AndroidLocals.configuration);
        // Masking isolates the night field of uiMode, so other bits such as the UI type do not
        // affect the result.
        boolean night = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        composer.provide(ColorSchemeKt.LocalColorScheme, night ? ColorSchemeKt.darkColorScheme() : ColorSchemeKt.lightColorScheme(), () -> {
            // Lock states other than BIOMETRIC and UNLOCKED match no branch and emit no content.
            if (lock == LockState.BIOMETRIC) {
                UiNode.emit(composer, "text", activity.getString(R.string.app_locked));
            } else if (lock == LockState.UNLOCKED) {
                app(composer);
            }
        });
        return Unit.INSTANCE;
    }

    private void app(Composer composer) {
        // The provider returns the activity's one Routes instance, so every lambda below reads and
        // writes the same stack.
        MutableState stack = new ViewModelProvider(activity).get(Routes.class).stack;
        List<Object> routes = (List<Object>) stack.getValue();
        Function1<Object, Unit> navigate = route -> {
            // Setting a new list instead of mutating the old one gives the MutableState a new
            // value; [today, statistics] becomes [today, statistics, HelpRoute.INSTANCE].
            List<Object> next = new ArrayList<>((List<Object>) stack.getValue());
            next.add(route);
            stack.setValue(next);
            return Unit.INSTANCE;
        };
        // Enabled only above one entry. The pop uses the list captured in this composition:
        // [today, drinks] becomes [today].
        Effects.BackHandler(routes.size() > 1, () -> {
            stack.setValue(routes.subList(0, routes.size() - 1));
            return Unit.INSTANCE;
        }, composer);
        // The stack is never empty: it starts with one tab, Back pops only above size 1, and tab
        // clicks set one or two entries.
        Object route = routes.get(routes.size() - 1);
        // Only String routes get the help action, which pushes HelpRoute.INSTANCE.
        if (route instanceof String) UiNode.emit(composer, "action", activity.getString(R.string.help)).onClick = () -> navigate.invoke(HelpRoute.INSTANCE);
        // Keying the group by route gives each route its own group, so state remembered in one
        // screen is not reused by another.
        composer.startMovableGroup(1, route);
        screen(route, navigate, composer);
        composer.end(false);
        UiNode bar = UiNode.emit(composer, "navbar", null);
        for (int i = 0; i < TABS.length; i++) {
            String tab = TABS[i];
            UiNode item = new UiNode("tab", activity.getString(TAB_TITLES[i]));
            // When the top route is not a String, no tab is checked.
            item.checked = tab.equals(route);
            item.onClick = () -> {
                // The first tab resets the stack to itself alone; any other tab gives [today,
                // tab], so Back from it returns to today.
                stack.setValue(tab.equals(TABS[0]) ? List.of(tab) : List.of(TABS[0], tab));
                return Unit.INSTANCE;
            };
            bar.add(item);
        }
    }

    /** The screen of a route. */
    private void screen(Object route, Function1<Object, Unit> navigate, Composer composer) {
        // Dispatches on toString(), so object routes match by their string form; an unknown name
        // shows no screen.
        switch (route.toString()) {
            case "today": TodayScreen.show(container, composer); break;
            case "history": HistoryRoute.show(container, composer); break;
            case "statistics": StatsRoute.show(activity, container, navigate, composer); break;
            case "drinks": DrinksScreenKt.DrinksScreen(activity, container, composer); break;
            case "settings": SettingsRoute.show(container, composer); break;
            case "Help": HelpScreensKt.HelpScreen(activity, navigate, composer); break;
            case "LicenseApache2": HelpScreensKt.LicenseScreen(activity, composer); break;
            default: break;
        }
    }

    /** The route stack; it outlives a recreation (theme or language change), as a saved back stack does. */
    public static final class Routes extends ViewModel {
        final MutableState stack = StateUtils.mutableStateOf(List.of(TABS[0]));
    }
}
