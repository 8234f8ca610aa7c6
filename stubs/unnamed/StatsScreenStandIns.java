package unnamed;

import android.content.Context;

import java.time.ZoneId;
import java.util.Locale;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

// Stand-in for Jetpack Compose: the names the statistics screen (ScreenSupport) uses, on the core's API.

final class StateView implements ok1, MutableState {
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

/** rememberSaveable. */
final class gw {
    static Object O(Object[] inputs, Function0 init, Composer composer, int changed) {
        return ComposeEffects.rememberSaveable(inputs, null, init, composer, changed);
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
        return ContentHelpers.localeOf(context);
    }
}

final class w90 {
    static ZoneId a() {
        return ZoneId.systemDefault();
    }
}

/** Layout weight. */
final class g61 extends ModifierElement {
    g61(float weight, boolean fill) {
    }
}

