package app.image.fetch

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.Build.VERSION.SDK_INT
import android.webkit.MimeTypeMap
import androidx.annotation.DrawableRes
import androidx.annotation.XmlRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import coil.decode.DecodeUtils
import coil.request.Options
import coil.size.Scale
import coil.size.pxOrElse
import kotlin.math.roundToInt

// The helpers ResourceUriFetcher calls; Coil keeps its own versions of them internal.

fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable =
    checkNotNull(AppCompatResources.getDrawable(this, resId)) { "Invalid resource ID: $resId" }

/** Loads an XML drawable from [resources], which may belong to another package. */
fun Context.getXmlDrawableCompat(resources: Resources, @XmlRes resId: Int): Drawable =
    checkNotNull(ResourcesCompat.getDrawable(resources, resId, theme)) { "Invalid resource ID: $resId" }

/**
 * True for both the platform VectorDrawable and the support library's VectorDrawableCompat, so
 * callers need one check for either kind.
 */
val Drawable.isVectorCompat: Boolean
    get() = this is VectorDrawable || this is VectorDrawableCompat

/** The MIME type for the extension of [path], or null when the extension is unknown. */
fun MimeTypeMap.getMimeTypeFromPath(path: String): String? =
    getMimeTypeFromExtension(path.substringAfterLast('/').substringAfterLast('.', "").lowercase())

/** The requested width in pixels, or -1 when the request leaves it open. */
val Options.widthPx: Int get() = size.width.pxOrElse { -1 }

/** The requested height in pixels, or -1 when the request leaves it open. */
val Options.heightPx: Int get() = size.height.pxOrElse { -1 }

object DrawableUtils {
    /**
     * Draws [drawable] into a software bitmap fitted to [widthPx] x [heightPx] by [scale]; an open
     * side (-1) keeps the drawable's own size, and a drawable without one counts as 512 px.
     */
    fun convertToBitmap(drawable: Drawable, config: Bitmap.Config, widthPx: Int, heightPx: Int, scale: Scale): Bitmap {
        // A drawable with no intrinsic size, such as a plain colour, reports -1 here; 512 keeps
        // the bitmap at a usable size instead of zero.
        val srcWidth = drawable.intrinsicWidth.takeIf { it > 0 } ?: 512
        val srcHeight = drawable.intrinsicHeight.takeIf { it > 0 } ?: 512
        // An open side falls back to the source size, so its ratio is 1. For example, a 100x50
        // drawable asked for 200x200 with Scale.FIT gets a multiplier of 2.0, the smaller of 2.0
        // and 4.0.
        val multiplier = DecodeUtils.computeSizeMultiplier(
            srcWidth, srcHeight, widthPx.takeIf { it > 0 } ?: srcWidth, heightPx.takeIf { it > 0 } ?: srcHeight, scale
        )
        // A HARDWARE bitmap cannot be drawn into with a Canvas, so it is drawn as ARGB_8888
        // instead; that config exists only from API 26.
        val softwareConfig = if (SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
        // The sides are rounded, not truncated: a multiplier of 1.5 on a 33 px side gives 50, not
        // 49.
        return drawable.toBitmap((multiplier * srcWidth).roundToInt(), (multiplier * srcHeight).roundToInt(), softwareConfig)
    }
}
