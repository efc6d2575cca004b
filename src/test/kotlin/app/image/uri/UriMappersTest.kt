/*
 * Checks the URI mappers. A named android.resource URI and a bare resource id both map to the
 * numeric id URI, while an unknown id maps to null. A path string maps to a URI that FileUriMapper
 * turns back into the same File, and an asset file URI maps to null.
 */
package app.image.uri

import android.net.Uri
import coil.request.Options
import com.jalvetro.parks.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UriMappersTest {
    private val options = Options(RuntimeEnvironment.getApplication())
    private val idUri = "android.resource://com.jalvetro.parks.free/${R.drawable.ic_logo}"

    @Test
    fun namedResourceUriMapsToItsIdUri() {
        val named = Uri.parse("android.resource://com.jalvetro.parks.free/drawable/ic_logo")
        assertEquals(idUri, AndroidResourceUriMapper().map(named, options).toString())
    }

    @Test
    fun resourceIdMapsToAResourceUriAndAnUnknownIdToNull() {
        assertEquals(idUri, ResourceIdUriMapper().map(R.drawable.ic_logo, options).toString())
        assertNull(ResourceIdUriMapper().map(0x7f7f7f7f, options))
    }

    @Test
    fun pathStringMapsToTheWholeFileAndAnAssetUriToNull() {
        // The '#' in the path would read as a fragment in a parsed URI, yet the File must still
        // hold the whole path.
        val uri = StringUriMapper().map("/sdcard/maps/trail#2.png", options)!!
        assertEquals(File("/sdcard/maps/trail#2.png"), FileUriMapper().map(uri, options))
        assertNull(FileUriMapper().map(Uri.parse("file:///android_asset/logo.png"), options))
    }
}
