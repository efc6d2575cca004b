package app.di

import android.content.Context
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Map helpers: dp to pixels, and the great-circle distance between two points.
 */
object GeoUtils {
    private const val EARTH_RADIUS_KM = 6371.0
    private const val EARTH_RADIUS_MI = 3958.8

    /**
     * For example, 16 dp at density 2.625 gives 42 px.
     */
    fun dpToPx(dp: Int, context: Context): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()

    /** Haversine distance in miles when unit is "mi", otherwise in kilometres. */
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double, unit: String): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        // Any unit other than exactly "mi", including "MI", gives kilometres.
        val radius = if (unit == "mi") EARTH_RADIUS_MI else EARTH_RADIUS_KM
        // For example, one degree of latitude comes out near 111.2 km or 69.1 mi.
        return 2 * radius * asin(sqrt(a))
    }
}
