/*
 * Checks that UriKeyer's key for an android.resource URI changes between day and night
 * configuration, while other URIs key as their own string.
 */
package app.imagekey

import android.net.Uri
import coil.request.Options
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UriKeyerTest {
    @Test
    fun resourceUriKeyFollowsNightModeOtherUrisKeyAsThemselves() {
        val resource = Uri.parse("android.resource://com.jalvetro.parks.free/42")
        RuntimeEnvironment.setQualifiers("notnight")
        val dayKey = UriKeyer().key(resource, Options(RuntimeEnvironment.getApplication()))
        RuntimeEnvironment.setQualifiers("night")
        // Options are built after setQualifiers so they carry the night configuration.
        val options = Options(RuntimeEnvironment.getApplication())
        assertNotEquals(dayKey, UriKeyer().key(resource, options))
        assertEquals("https://example.org/a.png", UriKeyer().key(Uri.parse("https://example.org/a.png"), options))
    }
}
