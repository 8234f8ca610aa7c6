/*
 * Throws the exception inside a failed Kotlin Result; returns quietly on success.
 */
package unnamed;

public final class ResultSupport {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
