package app.imagekey

import android.content.res.Configuration

object ConfigurationUtils {
    /** The night-mode bits of [config], the part of a configuration that swaps resource images. */
    fun fingerprint(config: Configuration): Int = config.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
