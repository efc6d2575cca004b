/*
 * Loads images named by android.resource URIs for Coil. The factory accepts only that scheme. The
 * fetcher reads the authority as a package name and the first path segment as a numeric resource
 * id, then loads the Resources of this app or of that package. It looks up a MIME type from the
 * resource's file path. XML resources become drawables, with vectors rasterized at the requested
 * size, and every other type is returned as a raw byte source tagged with the resource's density.
 */
package app.image.fetch

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import coil.ImageLoader
import coil.annotation.ExperimentalCoilApi
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.decode.ResourceMetadata
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import okio.buffer
import okio.source

@OptIn(ExperimentalCoilApi::class)
public class ResourceUriFetcher(
    private val uri: Uri,
    private val options: Options,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val authority = uri.authority?.takeIf(String::isNotBlank) ?: uri.throwInvalidUri()
        val resId = uri.pathSegments.firstOrNull()?.toIntOrNull() ?: uri.throwInvalidUri()
        val context = options.context

        // Load the resources associated with the authority.
        val resources = if (authority == context.packageName) {
            context.resources
        } else {
            // Resources of another package come from the package manager, which throws if that
            // package is not installed.
            context.packageManager.getResourcesForApplication(authority)
        }


        // Read the resource's file path to look up its MIME type.
        val value = TypedValue()
        resources.getValue(resId, value, true)
        // The path is cut from its first slash onward, e.g. "res/drawable/icon.xml" becomes
        // "/drawable/icon.xml", and its extension drives the MIME lookup.
        val path = value.string.subSequence(value.string.indexOf('/'), value.string.length).toString()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromPath(path)

        // XML resources are returned as a drawable, everything else as a raw source.
        if (mimeType == "text/xml") {
            // Load the [Drawable] from this app or from the package named by the authority.
            val drawable = if (authority == context.packageName) {
                context.getDrawableCompat(resId)
            } else {
                context.getXmlDrawableCompat(resources, resId)
            }

            // Rasterize the drawable if necessary.
            val isVector = drawable.isVectorCompat
            val output = when {
                !isVector -> drawable

                else -> {
                    val bitmap = DrawableUtils.convertToBitmap(
                        drawable,
                        options.config,
                        options.widthPx,
                        options.heightPx,
                        options.scale
                    )
                    BitmapDrawable(context.resources, bitmap)
                }
            }

            // isSampled is true only when a vector was rasterized to the requested size.
            return DrawableResult(
                drawable = output,
                isSampled = isVector,
                dataSource = DataSource.DISK,
            )
        } else {
            val typedValue = TypedValue()
            val source = resources.openRawResource(resId, typedValue)
                .source()
                .buffer()
            // The density filled in by openRawResource travels in the metadata alongside the
            // authority and id.
            return SourceResult(
                source = ImageSource(source, context, ResourceMetadata(authority, resId, typedValue.density)),
                mimeType = mimeType,
                dataSource = DataSource.DISK,
            )
        }
    }

    /**
     * Returning Nothing lets it end the elvis chains above.
     */
    public fun Uri.throwInvalidUri(): Nothing {
        throw IllegalStateException("Invalid android.resource URI: $this")
    }

    public class ResourceUriFactory : Fetcher.Factory<Uri> {

        /**
         * Returning null for other schemes leaves the URI to other fetchers.
         */
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            if (!data.isAndroidResource()) return null
            return ResourceUriFetcher(data, options)
        }

        private fun Uri.isAndroidResource(): Boolean {
            return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }
    }

    public companion object
}
