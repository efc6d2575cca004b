package app.image.uri

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import coil.map.Mapper
import coil.request.Options

class ResourceIdUriMapper : Mapper<Int, Uri> {
    override fun map(data: Int, options: Options): Uri? =
        toUri(data as Int, options)

    /**
     * An unknown id raises Resources.NotFoundException, which is reported as false instead of
     * thrown.
     */
    fun resourceExists(resId: Int, context: Context): Boolean =
        try {
            context.resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }

    fun toUri(resId: Int, options: Options): Uri? =
        if (resourceExists(resId, options.context)) {
            val packageName = options.context.packageName
            "android.resource://$packageName/$resId".toUri()
        } else {
            null
        }
}
