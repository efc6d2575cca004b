package app.di

import android.content.Context
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.applyDefaultParams
import com.mapbox.maps.plugin.locationcomponent.location

/**
 * What every map of the app starts with: the access token (from the mapbox_access_token string),
 * the style, and the user's location puck.
 */
object MapConfig {

    /** The outdoor style, read as MapConfig.styleUrl or MapConfig.getStyleUrl(). */
    @get:JvmName("styleUrlValue")
    val styleUrl: String = "mapbox://styles/mapbox/outdoors-v12"

    /**
     * Returns the same value as styleUrl. The JvmName above keeps the property's getter from
     * clashing with this function on the JVM.
     */
    fun getStyleUrl(): String = styleUrl

    /**
     * The token and other defaults come from applyDefaultParams, and the style is always the
     * outdoor one.
     */
    fun createMapInitOptions(context: Context): MapInitOptions =
        MapInitOptions(
            context,
            resourceOptions = ResourceOptions.Builder().applyDefaultParams(context).build(),
            styleUri = styleUrl
        )

    /** Shows the pulsing puck at the user's position; its listeners then hear where the user is. */
    fun enableLocationPuck(mapView: MapView) {
        mapView.location.updateSettings {
            enabled = true
            pulsingEnabled = true
        }
    }
}
