/*
 * Exposes Kotlin and coroutine runtime calls to Java callers as static functions: Unit, result
 * checks, errors, string concatenation, a flow's first value, withContext and a localized context.
 * The suspending helpers take the continuation as a plain argument. They unwrap it with
 * SuspendLambda.of and start a suspend block on it, returning the block's value or the suspended
 * marker. Results and failures are modelled as plain boxed objects.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

// Kotlin runtime calls in the shape the decompiled suspend lambdas use (continuation passed explicitly).
typealias Continuation = Any?
typealias Lambda2 = Function2<Any?, Any?, Any?>

object KotlinUnit {
    @JvmField val INSTANCE = Unit
}

object ResultUtils {
    @JvmStatic fun throwOnFailure(result: Any?) = ResultSupport.throwOnFailure(result)
}

object Errors {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

object StringConcat {
    @JvmStatic fun concat(a: String, b: String, c: String) = a + b + c
}

object FlowUtils {
    /**
     * The block starts uninterceptedly on the caller's continuation. It returns the first element
     * directly when none of it suspends, else COROUTINE_SUSPENDED, and resumes the completion
     * later. An empty flow ends in NoSuchElementException.
     */
    @JvmStatic fun first(flow: Flow<*>, completion: Continuation): Any? =
        suspend { flow.first() }.startCoroutineUninterceptedOrReturn(SuspendLambda.of(completion))
}

object CoroutineBuilders {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun withContext(context: CoroutineContext, block: Any?, completion: Continuation): Any? =
        suspend { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(SuspendLambda.of(completion))
}

object ContextUtils {
    /** The context in the app's own language, when one is set. */
    @JvmStatic fun localized(context: Context): Context {
        val locales = androidx.appcompat.app.AppCompatDelegate.getApplicationLocales()
        // With no app-level locales set, the given context is returned unchanged.
        if (locales.isEmpty) return context
        // The configuration is copied, so the context's own stays untouched, and the app's
        // language tags replace its locales.
        val config = android.content.res.Configuration(context.resources.configuration)
        config.setLocales(android.os.LocaleList.forLanguageTags(locales.toLanguageTags()))
        return context.createConfigurationContext(config)
    }
}

/** A kotlin.Result as a plain object: [value] is the value or a [BoxedFailure]. */
class BoxedResult(@JvmField val value: Any?) {
    companion object {
        @JvmStatic fun exceptionOrNull(value: Any?): Throwable? = (value as? BoxedFailure)?.exception
    }
}

class BoxedFailure(@JvmField val exception: Throwable)

fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T) {
    /**
     * A null expected value sets the state unconditionally. Otherwise compareAndSet writes only
     * while the current value still equals expected, and a mismatch is silently dropped.
     */
    if (expected == null) this.value = value else compareAndSet(expected as T, value)
}

/** A caught failure (kotlin's Result.Failure). */
class FailureResult(@JvmField val exception: Throwable)
