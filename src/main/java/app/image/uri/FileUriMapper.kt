package app.image.uri

import android.net.Uri
import k6.n_2
import p6.j_2
import zf.l_2
import java.io.File

class FileUriMapper : UriMapper {
    override fun fetch(data: Any, options: n_2): Any? = toFile(data as Uri, options)

    fun canHandle(uri: Uri): Boolean {
        if (j_2.p(uri)) return false

        val scheme = uri.scheme
        // Only scheme-less or "file" URIs qualify; a missing path is tested as an empty string.
        return (scheme == null || scheme == "file") && l_2.F0(uri.path.orEmpty(), '/', false, 2, null) && j_2.g(
            uri
        ) !=
                null
    }

    fun toFile(uri: Uri, options: n_2): File? {
        // Returns null instead of throwing for any URI canHandle rejects.
        return if (canHandle(uri)) File(uri.path!!) else null
    }
}
