/*
 * Bundles an image source with its optional MIME type and data source, and compares results by
 * those three fields rather than by identity.
 */
package app.image.fetch

import coil.decode.DataSource
import coil.decode.ImageSource

public class SourceResult(
    public val source: ImageSource,
    public val mimeType: String?,
    public val dataSource: DataSource,
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SourceResult &&
            source == other.source &&
            mimeType == other.mimeType &&
            dataSource == other.dataSource
    }

    /**
     * Mixes the fields with the usual 31 multiplier; a null MIME type adds 0, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
