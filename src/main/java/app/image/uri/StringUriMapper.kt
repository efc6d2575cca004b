package app.image.uri

import android.net.Uri
import androidx.core.net.toUri
import coil.map.Mapper
import coil.request.Options

class StringUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options): Uri? =
        toUri(data as String, options)

    /**
     * Never returns null; toUri parses any string without validating it.
     */
    fun toUri(string: String, options: Options): Uri = string.toUri()
}
