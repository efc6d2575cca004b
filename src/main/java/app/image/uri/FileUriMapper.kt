/*
 * Turns absolute paths, either with a file scheme or with no scheme, into File objects; URIs that
 * isAssetUri accepts yield null.
 */
package app.image.uri

import android.net.Uri
import coil.map.Mapper
import coil.request.Options
import java.io.File

class FileUriMapper : Mapper<Uri, File> {
    fun canHandle(uri: Uri): Boolean {
        if (isAssetUri(uri)) return false

        val scheme = uri.scheme
        return (scheme == null || scheme == "file") && uri.path.orEmpty().startsWith('/') && firstPathSegment(
            uri
        ) !=
                null
    }

    override fun map(data: Uri, options: Options): File? {
        return if (canHandle(data)) File(if (data.scheme == null) data.toString() else data.path!!) else null
    }
}
