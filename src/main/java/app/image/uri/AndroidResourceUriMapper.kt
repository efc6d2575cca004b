/*
 * Rewrites android.resource URIs that name a resource by type and name into the numeric-id form
 * for Coil; any other URI maps to null.
 */
package app.image.uri

import android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
import android.net.Uri
import androidx.core.net.toUri
import coil.map.Mapper
import coil.request.Options

class AndroidResourceUriMapper : Mapper<Uri, Uri> {
    private fun isAndroidResourceUri(uri: Uri): Boolean = with(uri) {
        scheme == SCHEME_ANDROID_RESOURCE && !authority.isNullOrBlank() && pathSegments.size == 2
    }

    override fun map(data: Uri, options: Options): Uri? =
        if (isAndroidResourceUri(data)) {
            val packageName = data.authority.orEmpty()
            val resources = options.context.packageManager
                .getResourcesForApplication(packageName)

            // Path segments are the resource type followed by the resource name
            with(data.pathSegments) {
                val resId = resources.getIdentifier(this[1], this[0], packageName)
                // getIdentifier returns 0 when nothing matches, and check then throws
                // IllegalStateException instead of mapping to null.
                check(resId != 0) { "Invalid android.resource URI: $data" }
                "android.resource://$packageName/$resId".toUri()
            }
        } else {
            null
        }
}
