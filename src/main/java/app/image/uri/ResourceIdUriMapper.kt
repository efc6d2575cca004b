/*
 * Converts an integer resource id into an android.resource URI under the app's own package, or
 * returns null when the context's resources do not know the id.
 */
package app.image.uri

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import coil.map.Mapper
import coil.request.Options

class ResourceIdUriMapper : Mapper<Int, Uri> {
    fun resourceExists(resId: Int, context: Context): Boolean =
        try {
            context.resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }

    override fun map(data: Int, options: Options): Uri? =
        if (resourceExists(data, options.context)) {
            val packageName = options.context.packageName
            "android.resource://$packageName/$data".toUri()
        } else {
            null
        }
}
