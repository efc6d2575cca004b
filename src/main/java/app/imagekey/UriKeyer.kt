package app.imagekey

import android.content.ContentResolver
import android.net.Uri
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

    override fun key(data: Uri, options: Options): String {
        // Resource Uris can resolve to different content per configuration, so appending the
        // configuration fingerprint keeps their keys distinct.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {

            val resources = options.context.resources
            "$data-" + ConfigurationUtils.fingerprint(resources.configuration)

        } else {
            data.toString()
        }
    }
}
