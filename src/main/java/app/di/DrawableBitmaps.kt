package app.di

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

/**
 * Turns a drawable resource (bitmap or vector) into the Bitmap a map marker is drawn with.
 */
object DrawableBitmaps {
    /**
     * Null when the drawable cannot be loaded. toBitmap sizes the bitmap by the drawable's
     * intrinsic size.
     */
    fun loadBitmap(context: Context, @DrawableRes resourceId: Int): Bitmap? =
        AppCompatResources.getDrawable(context, resourceId)?.toBitmap()
}
