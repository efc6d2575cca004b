/*
 * Shows a fixed-height map card centred on one POI, with a single marker whose image reflects
 * whether that POI is visited, bookmarked, both or neither. On each composition it gets the
 * remembered map view, loads the four marker bitmaps, clears earlier annotations and then redraws
 * them. It can add a translucent radius circle and the user-location puck. The view is then hosted
 * inside a rounded Card. selectMarker is a plain helper that picks the bitmap by matching poiName
 * against the two state holders.
 */
package app.poimap

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.di.DrawableBitmaps
import app.di.MapConfig
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.locationcomponent.location
import alsavia.rememberStaticWelsaTraView
import java.util.ArrayList

@Composable
fun StaticPOIMap(
    poi: POI?,
    visitedPOIs: MutableState<Set<String>?>,
    bookmarkedPOIs: MutableState<List<POI>?>,
    onPoiClick: (() -> Unit)? = null,
    poiName: String,
    showLocation: Boolean,
    showRadius: Boolean
) {
    // A null poi falls back to coordinates 0.0, 0.0 here and for the circle and marker below, so
    // the map still renders with a marker at that point.
    val mapView = rememberStaticWelsaTraView(
        lat = poi?.latitude ?: 0.0,
        lng = poi?.longitude ?: 0.0,
        zoom = 11.182,
    )

    // Marker bitmaps for each POI status
    val context = LocalContext.current
    // The !! throws if a drawable cannot be loaded as a bitmap. All four bitmaps are loaded on
    // every composition, even though only one is used.
    val redMarker = DrawableBitmaps.loadBitmap(context, R.drawable.red_marker)!!
    val greenPin = DrawableBitmaps.loadBitmap(context, R.drawable.green_pin)!!
    val bookmarkedPin = DrawableBitmaps.loadBitmap(context, R.drawable.bookmarked_pin)!!
    val visitedBookmarkedPin = DrawableBitmaps.loadBitmap(context, R.drawable.visited_bookmarked)!!

    // Add POI markers
    mapView.annotations.let { annotations ->
        // The circle and marker of an earlier composition are dropped before they are made again.
        annotations.cleanup()
        // The circle gets its own annotation manager, separate from the marker's. Its radius of
        // 110.0 is in screen pixels, so the area it covers on the ground shrinks or grows as the
        // zoom changes.
        if (showRadius) {
            // Create separate manager for circle
            val circleManager = annotations.createCircleAnnotationManager()
            val circleOptions = CircleAnnotationOptions()
                .withPoint(Point.fromLngLat(poi?.longitude ?: 0.0, poi?.latitude ?: 0.0))
                .withCircleColor(Color.DKGRAY)
                .withCircleRadius(110.0)
                .withCircleOpacity(0.3)
                .withDraggable(false)
            circleManager.create(circleOptions)
        }

        // The puck is enabled only inside the style-loaded callback, so it is switched on after
        // the style at MapConfig.getStyleUrl() finishes loading.
        if (showLocation) {

            // Update the puck location to user location
            mapView.getMapboxMap().loadStyleUri(MapConfig.getStyleUrl()) {
                mapView.location.updateSettings {
                    enabled = true
                    pulsingEnabled = true
                }
            }
        }

        // For example, a name found in both visitedPOIs and bookmarkedPOIs yields
        // visitedBookmarkedPin, and a name found in neither yields greenPin.
        val markerBitmap = selectMarker(
            visitedPOIs = visitedPOIs,
            bookmarkedPOIs = bookmarkedPOIs,
            poiName = poiName,
            bookmarkedMarker = bookmarkedPin,
            bookmarkedVisitedMarker = visitedBookmarkedPin,
            unvisitedMarker = greenPin,
            visitedMarker = redMarker
        )

        val markerManager = annotations.createPointAnnotationManager()

        // Show marker
        val options = ArrayList<PointAnnotationOptions>()
        options.add(PointAnnotationOptions()
            .withPoint(Point.fromLngLat(poi?.longitude ?: 0.0, poi?.latitude ?: 0.0))
            .withIconImage(markerBitmap))
        markerManager.create(options)
    }

    // The clickable modifier is disabled when onPoiClick is null. The update block is empty, so
    // every map change happens in the composition body above rather than through AndroidView
    // updates.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        shape = RoundedCornerShape(10.dp)
    ) {
        // Map view
        AndroidView(
            factory = { mapView },
            modifier = Modifier.fillMaxWidth().clipToBounds()
                .clickable(
                    enabled = onPoiClick != null,
                    onClick = {
                        onPoiClick?.invoke()
                    }
                )
                .height(250.dp),
            update = {}
        )
    }
}

/**
 * Selects the appropriate marker image based on POI status
 */
fun selectMarker(
    visitedPOIs: MutableState<Set<String>?>,
    bookmarkedPOIs: MutableState<List<POI>?>,
    poiName: String,
    bookmarkedMarker: Bitmap,
    bookmarkedVisitedMarker: Bitmap,
    unvisitedMarker: Bitmap,
    visitedMarker: Bitmap
): Bitmap {
    // The POI counts as bookmarked when any bookmarked POI has the same name. A null list or no
    // match gives false, and duplicate names still give true.
    val poiIsBookmarked = !bookmarkedPOIs.value?.filter { it.name == poiName }.isNullOrEmpty()
    val poiIsVisited = visitedPOIs.value?.contains(poiName) == true

    // The combined case must be checked first. If it came after poiIsBookmarked, a POI that is
    // visited and bookmarked would get bookmarkedMarker and bookmarkedVisitedMarker would never be
    // chosen.
    return when {
        poiIsVisited && poiIsBookmarked -> bookmarkedVisitedMarker
        poiIsBookmarked -> bookmarkedMarker
        poiIsVisited -> visitedMarker
        else -> unvisitedMarker
    }
}
