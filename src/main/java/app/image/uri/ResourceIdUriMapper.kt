package app.image.uri

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import k6.n_2

class ResourceIdUriMapper : UriMapper {
    override fun fetch(data: Any, options: n_2): Any? =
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

    fun toUri(resId: Int, options: n_2): Uri? =
        if (resourceExists(resId, options.g())) {
            val packageName = options.g().packageName
            "android.resource://$packageName/$resId".toUri()
        } else {
            null
        }
}
