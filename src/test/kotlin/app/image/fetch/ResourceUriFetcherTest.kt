/*
 * Runs ResourceUriFetcher on android.resource URIs built from numeric resource ids of the app
 * package. A bitmap resource comes back as a SourceResult holding the file's bytes. A vector
 * resource comes back as a DrawableResult drawn at the size in the request's Options.
 */
package app.image.fetch

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.ImageLoader
import coil.fetch.DrawableResult
import coil.fetch.SourceResult
import coil.request.Options
import coil.size.Size
import com.jalvetro.parks.free.R
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceUriFetcherTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun fetch(resId: Int, options: Options = Options(context)) = runBlocking {
        val uri = Uri.parse("android.resource://${context.packageName}/$resId")
        // create is unwrapped with !!, so a factory that declines the URI fails the test.
        ResourceUriFetcher.ResourceUriFactory().create(uri, options, ImageLoader(context))!!.fetch()
    }

    @Test
    fun pngResourceIsReadAsARawSource() {
        val result = fetch(R.drawable.ic_logo) as SourceResult
        assertEquals("89504e470d0a1a0a".decodeHex(), result.source.source().readByteString(8))
    }

    @Test
    fun vectorResourceIsDrawnAtTheRequestedSize() {
        val result = fetch(androidx.appcompat.R.drawable.abc_ic_ab_back_material, Options(context, size = Size(96, 96))) as DrawableResult
        // isSampled is expected because the drawable is drawn at the requested 96 × 96, not at its
        // own size.
        assertTrue(result.isSampled)
        assertEquals(96, (result.drawable as BitmapDrawable).bitmap.width)
    }
}
