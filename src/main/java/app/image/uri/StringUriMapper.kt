package app.image.uri

import android.net.Uri
import androidx.core.net.toUri
import k6.n_2

class StringUriMapper : UriMapper {
    override fun fetch(data: Any, options: n_2): Any? =
        toUri(data as String, options)

    /**
     * Never returns null; toUri parses any string without validating it.
     */
    fun toUri(string: String, options: n_2): Uri = string.toUri()
}
