/*
 * Provides helpers for Result2 values: constructors, runners that turn a thrown exception into an
 * Error, zipping of two or three results, and chaining operators. Work is usually wrapped with
 * runResult or runWithResultSuspend, then the Result2 passes through map, flatMap, recover and the
 * on* callbacks, most of which act on one case and return the other unchanged. The suspend zip
 * variants start their lambdas with async in the given scope and combine the awaited values
 * through zipResults or zipThreeResults. Those gather every failure, keyed by position, into one
 * ZipOperationResultsException. The functions share no state; logFailure is the only one that
 * reaches Logger.instance.
 */
package com.valvorix.common.common_utils.result_api

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.logger.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

fun <T> Result2<T>.isSuccess(): Boolean = this is Result2.Success<T>

fun <T> Result2<T>.isFailure(): Boolean = this is Result2.Error

fun <T> success(value: T): Result2.Success<T> = Result2.Success(value)

fun failure(error: Throwable): Result2.Error = Result2.Error(error)

/**
 * Any Throwable thrown by run, including Errors, becomes a Result2.Error instead of propagating.
 */
fun <T> runResult(run: () -> T): Result2<T> {
    return try {
        Result2.Success(run())
    } catch (e: Throwable) {
        Result2.Error(error = e)
    }
}

/**
 * A timeoutMs of zero or less means no timeout, and the default context means no context switch.
 * Both branches apply the same try/catch.
 */
suspend fun <T> runWithResultSuspend(
    timeoutMs: Long = 0,
    context: CoroutineContext = EmptyCoroutineContext,
    run: suspend () -> T
): Result2<T> {
    // Comparing with EmptyCoroutineContext skips withContext when no context was passed, so run
    // stays on the caller's context.
    return if (context != EmptyCoroutineContext) {
        withContext(context = context) {
            try {
                // When the timeout expires, withTimeout throws, and the catch below turns it into
                // an Error. For example, with timeoutMs = 500 and a run that needs a second, the
                // result is an Error, not a thrown exception.
                if (timeoutMs > 0) withTimeout(timeoutMs) {
                    Result2.Success(run())
                } else Result2.Success(run())
            } catch (e: Throwable) {
                Result2.Error(e)
            }
        }
    } else {
        try {
            if (timeoutMs > 0) withTimeout(timeoutMs) {
                Result2.Success(run())
            } else Result2.Success(run())
        } catch (e: Throwable) {
            Result2.Error(e)
        }
    }
}

/**
 * Получение агрегированного результата
 */
fun <T, R> zipResults(first: Result2<T>, second: Result2<R>): Result2<Pair<T, R>> {
    // Success is returned only when both inputs succeed, so getOrThrow cannot throw here.
    return if (first.isSuccess() && second.isSuccess()) {
        success(first.getOrThrow() to second.getOrThrow())
    } else {
        // The keys are argument positions. If only the second input failed, the map is {1: its
        // error}; if both failed, it holds keys 0 and 1.
        val errors = mutableMapOf<Int, Throwable>()
        if (first.isFailure()) {
            // isFailure confirms this is an Error, so exceptionOrNull is non-null and the !!
            // cannot fail.
            errors[0] = first.exceptionOrNull()!!
        }
        if (second.isFailure()) {
            errors[1] = second.exceptionOrNull()!!
        }
        failure(ZipOperationResultsException(errors = errors))
    }
}

/**
 * Получение агрегированного результата
 */
fun <T, R, V> zipThreeResults(
    first: Result2<T>,
    second: Result2<R>,
    third: Result2<V>
): Result2<Triple<T, R, V>> {
    // This works like zipResults, extended to three inputs with keys 0, 1 and 2.
    return if (first.isSuccess() && second.isSuccess() && third.isSuccess()) {
        success(Triple(first.getOrThrow(), second.getOrThrow(), third.getOrThrow()))
    } else {
        val errors = mutableMapOf<Int, Throwable>()
        if (first.isFailure()) {
            errors[0] = first.exceptionOrNull()!!
        }
        if (second.isFailure()) {
            errors[1] = second.exceptionOrNull()!!
        }
        if (third.isFailure()) {
            errors[2] = third.exceptionOrNull()!!
        }
        failure(ZipOperationResultsException(errors = errors))
    }
}

/**
 * Параллельное получение дух результатов и кооперация их выходов
 */
suspend inline fun <T, R> zipResultsSuspend(
    scope: CoroutineScope,
    crossinline first: suspend () -> Result2<T>,
    crossinline second: suspend () -> Result2<R>
): Result2<Pair<T, R>> {
    // Both async calls start before either await, so the two lambdas run concurrently. An
    // exception thrown by a lambda, rather than returned as an Error, surfaces at its await and is
    // not zipped.
    val job1 = scope.async { first() }
    val job2 = scope.async { second() }
    val firstResult = job1.await()
    val secondResult = job2.await()
    return zipResults(firstResult, secondResult)
}

suspend inline fun <T, R, V> zipResultsSuspend(
    scope: CoroutineScope,
    crossinline first: suspend () -> Result2<T>,
    crossinline second: suspend () -> Result2<R>,
    crossinline third: suspend () -> Result2<V>
): Result2<Triple<T, R, V>> {
    // All three jobs start before any await, so the calls overlap. Awaiting in order does not
    // delay the result beyond the slowest job.
    val job1 = scope.async { first() }
    val job2 = scope.async { second() }
    val job3 = scope.async { third() }
    val firstResult = job1.await()
    val secondResult = job2.await()
    val thirdResult = job3.await()
    return zipThreeResults(firstResult, secondResult, thirdResult)
}

/**
 * Кооперация возвращаемого результата и приведение к единому нулевому типу [Unit]
 */
inline fun <T> Result2<T>.toUnitResult(): Result2<Unit> {
    // flatMap passes an Error through unchanged and replaces any success value with Unit.
    return flatMap {
        success(Unit)
    }
}

/**
 * Возвращение найденного значения или брошенного исключения. Если является failed, то случится падение,
 * так что при работе с этой функцией следует предусмотреть обработку исключения (например, глобальный
 * пользовательский [Thread.UncaughtExceptionHandler] или же [check] в тестах
 */
fun <T> Result2<T>.getOrThrow(): T {
    // Throws the stored error itself, so callers see the original exception type.
    return when (this) {
        is Result2.Error -> throw error
        is Result2.Success -> data
    }
}

/**
 * Возвращение найденного значения
 */
inline fun <T> Result2<T>.getOrNull(): T? {
    return when (this) {
        is Result2.Success -> data
        is Result2.Error -> null
    }
}

/**
 * Получение исключения
 */
fun <T> Result2<T>.exceptionOrNull(): Throwable? {
    return when (this) {
        is Result2.Success -> null
        is Result2.Error -> error
    }
}

/**
 * A Success whose data satisfies the predicate becomes a failure with
 * OperationResultFailedException. Any other Success, and any Error, is returned as it is.
 */
inline fun <T : Any> Result2<T>.filter(predicate: (data: T) -> Boolean): Result2<T> {
    return when (this) {
        is Result2.Error -> this
        is Result2.Success -> if (predicate(data)) failure(OperationResultFailedException()) else this
    }
}

/**
 * Трансформация результата в виде обёртки для шага (аля map)
 */
fun <T, R> Result2<T>.map(transform: (T) -> R): Result2<R> {
    // Exceptions from transform are caught by runResult and returned as an Error.
    return when (this) {
        is Result2.Success -> runResult { transform(this.data) }
        is Result2.Error -> this
    }
}

/**
 * Uses runWithResultSuspend with its defaults, so there is no timeout or context change. A
 * throwing transform yields an Error.
 */
suspend inline fun <T, R> Result2<T>.mapSuspend(crossinline transform: suspend (T) -> R): Result2<R> {
    return when (this) {
        is Result2.Success -> runWithResultSuspend { transform(this.data) }
        is Result2.Error -> this
    }
}

/**
 * Прокладка между шагов для передачи результата выполнения (аля flatMap)
 */
inline fun <T, R> Result2<T>.flatMap(transform: (T) -> Result2<R>): Result2<R> {
    // Unlike map, the call to transform is not wrapped, so an exception it throws propagates to
    // the caller. Its returned Result2, Error or Success, becomes the result.
    return when (this) {
        is Result2.Success -> transform(this.data)
        is Result2.Error -> this
    }
}

suspend inline fun <T, R> Result2<T>.flatMapSuspend(
    crossinline transform: suspend (T) -> Result2<R>
): Result2<R> {
    return when (this) {
        is Result2.Success -> transform(this.data)
        is Result2.Error -> this
    }
}

/**
 * Добавление "прокладки" для трансформации результата (аля recover)
 */
inline fun <T> Result2<T>.recover(transform: (Throwable) -> Result2<T>): Result2<T> {
    // The Result2 from transform is returned as is, so a recovery can itself fail with a new
    // Error.
    return when (this) {
        is Result2.Error -> transform(this.error)
        is Result2.Success -> this
    }
}

suspend inline fun <T> Result2<T>.recoverSuspend(
    crossinline transform: suspend (Throwable) -> Result2<T>
): Result2<T> {
    return when (this) {
        is Result2.Error -> transform(this.error)
        is Result2.Success -> this
    }
}

/**
 * Преобразование исключения в дефолтное значение (аля [onErrorReturn])
 */
fun <T> Result2<T>.mapError(transform: (Throwable) -> T): Result2<T> {
    // transform supplies a replacement value. If transform throws, the new exception replaces the
    // original in the returned Error.
    return when (this) {
        is Result2.Error -> runResult { transform(this.error) }
        is Result2.Success -> this
    }
}

/**
 * This is the suspend counterpart of mapError, with no timeout and no context switch.
 */
suspend inline fun <T> Result2<T>.onErrorReturnSuspend(
    crossinline transform: suspend (Throwable) -> T
): Result2<T> {
    return when (this) {
        is Result2.Error -> runWithResultSuspend { transform(this.error) }
        is Result2.Success -> this
    }
}

suspend inline fun <T> Result2<T>.onErrorSuspend(
    crossinline onError: suspend (Throwable) -> Unit
): Result2<T> {
    // The callback runs only for an Error, and the same instance is returned. An exception thrown
    // by onError is not caught.
    return when (this) {
        is Result2.Error -> {
            onError(this.error)
            this
        }

        is Result2.Success -> this
    }
}

/**
 * This is the non-suspend form of onErrorSuspend, with the same pass-through and the same uncaught
 * callback exceptions.
 */
fun <T> Result2<T>.onFailure(
    onError: (Throwable) -> Unit
): Result2<T> {
    return when (this) {
        is Result2.Error -> {
            onError(this.error)
            this
        }

        is Result2.Success -> this
    }
}

/**
 * onReady runs for both Success and Error, before the unchanged receiver is returned.
 */
suspend inline fun <T> Result2<T>.onReadySuspend(
    onReady: suspend () -> Unit,
): Result2<T> {
    onReady()
    return this
}

inline fun <T> Result2<T>.onSuccess(
    onSuccess: (data: T) -> Unit
): Result2<T> {
    return when (this) {
        is Result2.Error -> this
        is Result2.Success -> {
            onSuccess(data)
            this
        }
    }
}

/**
 * The callback runs only on Success and receives the data. The original result is returned, so
 * chaining continues.
 */
suspend inline fun <T> Result2<T>.onSuccessSuspend(
    crossinline onSuccess: suspend (data: T) -> Unit
): Result2<T> {
    return when (this) {
        is Result2.Error -> this
        is Result2.Success -> {
            onSuccess(data)
            this
        }
    }
}

/**
 * An Error is passed to Logger.instance.logError, and the same result is returned, so logging can
 * sit inside a chain.
 */
inline fun <T> Result2<T>.logFailure(): Result2<T> {
    return onFailure { error ->
        Logger.instance.logError(error)
    }
}

/** [runWithResultSuspend] under the name some callers use. */
suspend fun <T> runWithResult(
    timeoutMs: Long = 0,
    context: CoroutineContext = EmptyCoroutineContext,
    run: suspend () -> T
): Result2<T> = runWithResultSuspend(timeoutMs, context, run)

/** Runs the three calls in parallel in their own scope and zips them as [zipThreeResults]. */
suspend fun <T, R, V> zipThreeResultsSuspend(
    first: suspend () -> Result2<T>,
    second: suspend () -> Result2<R>,
    third: suspend () -> Result2<V>
): Result2<Triple<T, R, V>> = coroutineScope { zipResultsSuspend(this, { first() }, { second() }, { third() }) }

/** [getOrNull] under the name some callers use. */
fun <T> Result2<T>.dataOrNull(): T? = getOrNull()

/** [onFailure] under the name some callers use. */
fun <T> Result2<T>.onError(onError: (Throwable) -> Unit): Result2<T> = onFailure(onError)

/** [onErrorSuspend] under the name some callers use. */
suspend inline fun <T> Result2<T>.onFailureSuspend(
    crossinline onError: suspend (Throwable) -> Unit
): Result2<T> = onErrorSuspend(onError)
