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
