/*
 * Shows a Mapbox map centred on the given coordinates, with a red marker there, a button that
 * flies to the device location, and a back button laid over the map. rememberPOIMap builds and
 * configures the MapView once, and POIMapScreen reuses that same instance for the marker manager,
 * the location button and the AndroidView. Missing coordinates fall back to 0.0 throughout.
 */
package app.poimap

import android.view.Gravity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController

import app.campaign.compose.NavigationGradientBackButton
import app.di.DrawableBitmaps
import app.di.MapConfig
import app.parks.helpers.TrackingReportScreen

import com.jalvetro.parks.free.R
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar

@Composable
fun POIMapScreen(latitude: Double?, longitude: Double?, navController: NavHostController) {
    TrackingReportScreen("POIMapScreen")

    // A null coordinate becomes 0.0, so latitude null with longitude 10.0 opens the camera at
    // latitude 0, longitude 10 at zoom 14, the same zoom the location fly-to uses.
    val mapView: MapView = rememberPOIMap(lat = latitude ?: 0.0, lng = longitude ?: 0.0, zoom = 14)
    val context = LocalContext.current

    // The manager and its marker are made once for the remembered MapView, not on every
    // recomposition.
    val pointAnnotationManager = remember(mapView) { mapView.annotations.createPointAnnotationManager() }
    val pointAnnotationOptions = mutableListOf<PointAnnotationOptions>()

    // Point.fromLngLat takes longitude first, so the argument order here is the reverse of the
    // function's parameters.
    PointAnnotationOptions()
        .withPoint(Point.fromLngLat(longitude ?: 0.0, latitude ?: 0.0))
        .withIconImage(DrawableBitmaps.loadBitmap(context, R.drawable.red_marker)!!)
        .apply { pointAnnotationOptions.add(this) }

    // Keyed on the manager, create runs only on the first composition with it; later
    // recompositions rebuild the options list but do not add the marker again.
    remember(pointAnnotationManager) { pointAnnotationManager.create(pointAnnotationOptions) }

    Scaffold(
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    MapConfig.enableLocationPuck(mapView)

                    // Fly to location on map once when it updates
                    var hasFlownToLocation = false
                    mapView.location.addOnIndicatorPositionChangedListener {
                        // The flag is captured by this listener, so only the first position update
                        // moves the camera and later updates leave it where the user put it.
                        if (!hasFlownToLocation) {
                            mapView.mapboxMap.let { map ->
                                map.flyTo(
                                    CameraOptions.Builder()
                                        .center(it)
                                        .zoom(14.0)
                                        .build(),
                                    MapAnimationOptions.Builder()
                                        .duration(1000)
                                        .build()
                                )
                            }
                            hasFlownToLocation = true
                        }
                    }
                },
                backgroundColor = Color.White,
                content = {
                    Icon(Icons.Default.LocationOn, contentDescription = null)
                }
            )
        },
        content = {
            Box(modifier = Modifier) {
                // The factory hands back the remembered MapView, so its camera and marker carry
                // over; the empty update block means recomposition pushes nothing into the view.
                AndroidView(
                    factory = { mapView },
                    modifier = Modifier
                        .fillMaxWidth(),
                    update = { }
                )

                // The bottom arrangement is meant to keep the 270 dp back button at the bottom of
                // the column, over the map.
                Column(modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,) {

                    NavigationGradientBackButton(navController = navController,
                        modifier = Modifier
                            .padding(top = 3.dp)
                            .fillMaxWidth()
                            .height(270.dp))
                }
            }
        }
    )
}

@Composable
fun rememberPOIMap(lat: Double, lng: Double, zoom: Int): MapView {
    val context = LocalContext.current

    // With no keys, the map is built once and kept for as long as this call stays in the
    // composition, so later lat, lng or zoom values do not move the camera.
    return remember {
        val mapView = MapView(context, MapConfig.createMapInitOptions(context))
        mapView.mapboxMap.apply {
            // Load style and configure UI settings
            loadStyleUri(MapConfig.getStyleUrl())
            // Gravity.BOTTOM places the scale bar along the bottom edge of the map.
            mapView.scalebar.position = Gravity.BOTTOM
            mapView.logo.updateSettings { enabled = false }

            // Set initial camera position
            setCamera(
                CameraOptions.Builder()
                .center(Point.fromLngLat(lng, lat))
                .zoom(zoom.toDouble())
                .build()
            )
        }

        mapView
    }
}
