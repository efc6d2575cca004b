package app.image.fetch

import android.net.Uri
import coil.ImageLoader
import coil.fetch.SourceResult
import coil.request.Options
import com.jalvetro.parks.free.R
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceUriFetcherTest {
    @Test
    fun pngResourceIsReadAsARawSource() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("android.resource://${context.packageName}/${R.drawable.ic_logo}")
        val fetcher = ResourceUriFetcher.ResourceUriFactory().create(uri, Options(context), ImageLoader(context))!!
        val result = fetcher.fetch() as SourceResult
        assertEquals("89504e470d0a1a0a".decodeHex(), result.source.source().readByteString(8))
    }
}
