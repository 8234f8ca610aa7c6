// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Jetpack Compose: rememberSaveable: remembered while composed, no saved instance state. */
public final class ComposeEffects {
    public static Object rememberSaveable(Object[] inputs, StateSaver saver, Function0 init, Composer c, int changed) {
        Object value = c.rememberedValue();
        if (value == ComposerCompanion.Empty) {
            value = init.invoke();
            c.updateRememberedValue(value);
        }
        return value;
    }
}
