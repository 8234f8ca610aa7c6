package unnamed;

import android.content.Context;

import java.time.ZoneId;
import java.util.Locale;

import kotlinx.coroutines.flow.Flow;

// Stand-in for Jetpack Compose: the names the statistics screen (ScreenSupport) uses, on the core's API.

final class StateView implements ok1 {
    final State state;

    StateView(State state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        ((MutableState) state).setValue(value);
    }
}

/** collectAsState. */
final class cv {
    static ok1 o(Flow flow, Composer composer) {
        return new StateView(Effects.collectAsState(flow, null, composer));
    }
}

/** rememberSaveable (kept for the composition's life). */
final class gw {
    static Object O(Object[] inputs, wt0 init, Composer composer, int changed) {
        Object value = composer.rememberedValue();
        if (value == ComposerCompanion.Empty) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}

/** LaunchedEffect. */
final class q21 {
    static void g(lu0 block, Composer composer, Object key) {
        Effects.LaunchedEffect(key, block, composer);
    }
}

/** rememberComposableLambda. */
final class qw {
    static Object U(int key, Object block, Composer composer) {
        return block;
    }
}

/** Scaffold: the top bar, then the content with its padding. */
final class i52 {
    static void a(Object modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab, int fabPosition,
            long containerColor, long contentColor, Object insets, Object content, Composer composer, int changed,
            int defaults) {
        UiNode node = UiNode.emit(composer, "scaffold", null);
        node.content(composer, topBar, null);
        node.content(composer, content, new co0());
    }
}

/** Window insets / padding values. */
final class co0 {
}

final class s6 {
    static final LocalKey b = AndroidLocals.LocalContext;
}

final class mv {
    static Locale w(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}

final class w90 {
    static ZoneId a() {
        return ZoneId.systemDefault();
    }
}

final class uw extends ColorScheme {
    public final long q = onSurfaceVariant;
}

final class ww {
    static final LocalKey a = new LocalKey(new uw());
}

final class mr2 extends TextStyleSpec {
    mr2(String name) {
        super(name);
    }
}

final class ax2 extends TypographySet {
    public final mr2 k = new mr2("bodyMedium");
}

final class rj2 extends LocalKey {
    rj2(Object defaultValue) {
        super(defaultValue);
    }
}

final class cx2 {
    static final rj2 a = new rj2(new ax2());
}

final class pn0 extends FillModifier {
}

final class ag2 {
    static final pn0 a = new pn0();
}

final class u62 extends RowMeasurePolicy {
}

/** Row measure policy. */
final class t62 {
    static u62 a(Object arrangement, Object alignment, Composer composer, int changed) {
        return new u62();
    }
}

final class d62 {
    static final Object i = Arrangements.start;
}

final class n4 {
    static final Object n = Alignments.centerVertically;
}

/** Layout weight. */
final class g61 extends ModifierElement {
    g61(float weight, boolean fill) {
    }
}

final class q6 {
    static zh1 A(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return PaddingModifiers.padding(modifier, start, top, end, bottom, defaults);
    }
}

/** Font weights. */
final class yr0 {
    static final yr0 g = new yr0();
}

/** Text. */
final class sq2 {
    static UiNode b(String text, Object modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        return TextKt.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, decoration, lineHeight,
                overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
