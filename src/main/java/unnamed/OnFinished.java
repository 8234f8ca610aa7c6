package unnamed;

import kotlin.jvm.functions.Function0;

/** A value factory for kotlin's lazy. */
public interface OnFinished extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
