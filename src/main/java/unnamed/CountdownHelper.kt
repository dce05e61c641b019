package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A running countdown; cancel stops it without finishing. */
class CountdownJob(private val job: Job) {
    fun cancel() = job.cancel()
}

object CountdownHelper {
    /** Ticks once a second with the seconds left (seconds down to 0), then finishes. */
    fun start(seconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit, scope: CoroutineScope): CountdownJob =
        CountdownJob(scope.launch {
            for (remain in seconds downTo 0) {
                onTick(remain)
                if (remain > 0) delay(1000)
            }
            onFinish()
        })
}
