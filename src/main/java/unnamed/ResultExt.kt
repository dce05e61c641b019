package unnamed

import com.cssq.base.net.Result
import com.cssq.base.util.ToastUtil

/**
 * Runs block with the data of a Success; returns the result for a failure handler.
 */
inline fun <T> Result<T>.onSuccess(block: (T) -> Unit): Result<T> {
    if (this is Result.Success) block(data)
    return this
}

inline fun <T> Result<T>.processSuccess(block: (T) -> Unit): Result<T> = onSuccess(block)

inline fun <T> Result<T>.doOnSuccess(block: (T) -> Unit): Result<T> = onSuccess(block)

inline fun <T> Result<T>.mapSuspend(block: (T) -> Unit): Result<T> = onSuccess(block)

/**
 * Shows an Error's message as a toast, then runs onError.
 */
fun <T> Result<T>.onFailure(onError: (() -> Unit)? = null): Result<T> {
    if (this is Result.Error) {
        ToastUtil.showShort(message)
        onError?.invoke()
    }
    return this
}

fun <T> Result<T>.showErrorIfAny(onError: (() -> Unit)? = null): Result<T> = onFailure(onError)

fun <T> Result<T>.handleFailure(): Result<T> = onFailure()

/**
 * As onFailure; quiet leaves the error unshown.
 */
fun <T> Result<T>.handleResult(quiet: Boolean): Result<T> = if (quiet) this else onFailure()
