/*
 * Checks that BlockingResult runs its Callable and publishes 6 * 7 = 42 in result once the done
 * latch opens; the five-second await fails the test instead of hanging.
 */
package app.concurrent

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BlockingResultTest {
    @Test
    fun resultIsPublishedOnceTheLatchOpens() {
        val blocking = BlockingResult(Callable { 6 * 7 })
        assertTrue(blocking.done!!.await(5, TimeUnit.SECONDS))
        assertEquals(42, blocking.result)
    }
}
