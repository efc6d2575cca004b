package app.image.uri

import android.content.ContentResolver.SCHEME_FILE
import android.net.Uri

/** A "file:///android_asset/..." URI, which names an app asset rather than a file on disk. */
fun isAssetUri(uri: Uri): Boolean =
    uri.scheme == SCHEME_FILE && firstPathSegment(uri) == "android_asset"

/**
 * Null when the URI path has no segments.
 */
fun firstPathSegment(uri: Uri): String? = uri.pathSegments.firstOrNull()
