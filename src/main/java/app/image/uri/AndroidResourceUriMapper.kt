package app.image.uri

import android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
import android.net.Uri
import androidx.core.net.toUri
import k6.n_2

class AndroidResourceUriMapper : UriMapper {
    override fun fetch(data: Any, options: n_2): Any? = toUri(data as Uri, options)

    private fun isAndroidResourceUri(uri: Uri): Boolean = with(uri) {
        // Needs a non-blank package authority and exactly two path segments, type then name.
        scheme == SCHEME_ANDROID_RESOURCE && !authority.isNullOrBlank() && pathSegments.size == 2
    }

    fun toUri(uri: Uri, options: n_2): Uri? =
        if (isAndroidResourceUri(uri)) {
            val packageName = uri.authority.orEmpty()
            // Throws PackageManager.NameNotFoundException when the named package isn't installed.
            val resources = options.g().packageManager
                .getResourcesForApplication(packageName)

            // Path segments are the resource type followed by the resource name
            with(uri.pathSegments) {
                val resId = resources.getIdentifier(this[1], this[0], packageName)
                // getIdentifier returns 0 for an unknown type/name pair, so check throws
                // IllegalStateException instead of building a URI.
                check(resId != 0) { "Invalid android.resource URI: $uri" }
                "android.resource://$packageName/$resId".toUri()
            }
        } else {
            null
        }
}
