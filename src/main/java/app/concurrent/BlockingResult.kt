/*
 * Starts the callable on the Facebook SDK executor as soon as the object is built, stores its
 * return value in result, then opens the one-count latch done.
 */
package app.concurrent

import com.facebook.FacebookSdk
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

class BlockingResult(callable: Callable<Any?>) {
    var result: Any? = null
    var done: CountDownLatch? = CountDownLatch(1)

    init {
        FacebookSdk.getExecutor().execute(FutureTask(Callable { runCallable(this, callable) }))
    }

    companion object {
        private fun runCallable(blockingResult: BlockingResult, callable: Callable<*>): Void? {
            try {
                blockingResult.result = callable.call()
            } finally {
                // This runs in finally, so done still opens when the callable throws, and result
                // then stays null.
                blockingResult.done?.countDown()
            }
            return null
        }

    }
}
