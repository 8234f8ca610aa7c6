package unnamed;

import kotlin.ResultKt;

/** kotlin's ResultKt.throwOnFailure and createFailure, which Kotlin sources cannot call. */
public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
