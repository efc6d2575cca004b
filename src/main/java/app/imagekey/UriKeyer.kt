package app.imagekey

import android.content.ContentResolver
import android.net.Uri
import app.imagekey.ConfigurationUtils
import coil.key.Keyer
import coil.request.Options

/**
 * Builds a cache key for raw [Uri] values.
 *
 * Most Uris are keyed by [Uri.toString].
 *
 * Android resource Uris get a value derived from the current
 * resource configuration appended after a "-" separator.
 */
class UriKeyer : Keyer<Uri> {

    /**
     * Throws ClassCastException when data is not a Uri.
     */
    override fun key(data: Uri, request: Options): String =
        buildKey(data as Uri, request)

    fun buildKey(uri: Uri, request: Options): String {
        // Resource Uris can resolve to different content per configuration, so appending the
        // configuration fingerprint keeps their keys distinct.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {

            val resources = request.context.resources
            "$uri-" + ConfigurationUtils.fingerprint(resources.configuration)

        } else {
            uri.toString()
        }
    }
}
