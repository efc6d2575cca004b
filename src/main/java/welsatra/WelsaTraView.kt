/*
 * Shows a guide's POIs as map pins and keeps those pins in step with the model's POIs, the visited
 * places and the guide's bookmarks. The map view, its style and the pin manager are created once
 * and kept across recompositions. Separate effects then move the camera, load the visited places
 * and rebuild the pins. The POI and visited lists are read from the model's state during
 * composition. When either changes, or the bookmark list does, the pin effect restarts and redraws
 * every pin. Each pin carries its POI as JSON, and a tap on a pin hands that JSON to the POI
 * route.
 */
package welsatra

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import app.di.DrawableBitmaps
import app.di.MapConfig
import app.map.LocateUserAction
import com.google.gson.Gson
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.AlsaVia
import com.jalvetro.parks.free.domain.entities.ParkGuide
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorViewModel
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import ui.guides.bookmark.guideBookmarks

/**
 * The guide's map: one pin per POI of the guide (coloured by visited and bookmarked), a tap on a
 * pin opens that POI in the guide graph, and the button moves the map to the user's location.
 */
@Composable
fun WelsaTraView(
    model: TorraNorViewModel,
    guide: AlsaVia,
    currentGuide: ParkGuide?,
    latStart: Double,
    longStart: Double,
    navController: NavController,
    zoomLevel: Double,
) {
    // The context is captured for building the map view and loading the pin bitmaps inside the
    // effects below.
    val context = LocalContext.current
    // The map view is remembered without keys, so it and its style request are made once for this
    // composition and not on every recomposition.
    val mapView = remember {
        MapView(context, MapConfig.createMapInitOptions(context)).also {
            it.getMapboxMap().loadStyleUri(MapConfig.getStyleUrl())
        }
    }
    // The manager is tied to the one map view, so the click listener is registered once. A second
    // manager would draw a second set of pins.
    val pointAnnotationManager = remember(mapView) {
        mapView.annotations.createPointAnnotationManager().also { manager ->
            manager.addClickListener { annotation ->
                // Each pin carries its POI as JSON, which the POI route takes as it is.
                navController.navigate("guide_poi/${Uri.encode(annotation.data.toString())}")
                // Returning true reports the click as handled by this listener.
                true
            }
        }
    }
    // The camera follows the guide's centre once the guide has loaded.
    LaunchedEffect(currentGuide?.id, latStart, longStart) {
        // zoomLevel is not an effect key, so a change of zoom alone does not move the camera.
        // Point.fromLngLat takes longitude first, which is why the arguments are in that order.
        mapView.getMapboxMap().setCamera(
            CameraOptions.Builder()
                .center(Point.fromLngLat(longStart, latStart))
                .zoom(zoomLevel)
                .build()
        )
    }
    // The Unit key runs this once, when the view enters composition.
    LaunchedEffect(Unit) {
        model.loadVisitedPlaces()
    }

    // Reading .value here subscribes this composable to the state, so a new POI list triggers
    // recomposition and, through the keys below, a new pin pass.
    val pois = model.poisForGuideState.value.pois
    val visited = model.visitedPlacesState.value.value
    // Its result is used both as an effect key and for matching pins by POI id.
    val bookmarked = guideBookmarks(guide)
    // A change in any key cancels a running pass and starts a new one, so the pins always reflect
    // the latest three lists.
    LaunchedEffect(pois, visited, bookmarked) {
        // The four pin bitmaps are loaded again on every pass.
        val visitedPin = DrawableBitmaps.loadBitmap(context, R.drawable.red_marker)!!
        val plainPin = DrawableBitmaps.loadBitmap(context, R.drawable.green_pin)!!
        val bookmarkedPin = DrawableBitmaps.loadBitmap(context, R.drawable.bookmarked_pin)!!
        val visitedBookmarkedPin = DrawableBitmaps.loadBitmap(context, R.drawable.visited_bookmarked)!!
        // Old pins are cleared first; without this each pass would stack a duplicate pin on every
        // POI.
        pointAnnotationManager.deleteAll()
        // POIs with a missing latitude or longitude are filtered out, so the later !! on the
        // coordinates cannot throw.
        pointAnnotationManager.create(
            pois.filter { it.latitude != null && it.longitude != null }.map { poi ->
                val isVisited = visited?.contains(poi.name) == true
                // Bookmarks are matched by id, unlike visits.
                val isBookmarked = bookmarked.any { it.id == poi.id }
                // The when checks the combined case first. A POI that is visited and bookmarked
                // gets the visited_bookmarked icon, a visited-only POI gets red_marker, a
                // bookmarked-only POI gets bookmarked_pin, and any other POI gets green_pin. The
                // POI is stored on the pin as a Gson JSON tree, which the click listener encodes
                // into the route.
                PointAnnotationOptions()
                    .withPoint(Point.fromLngLat(poi.longitude!!, poi.latitude!!))
                    .withIconImage(
                        when {
                            isVisited && isBookmarked -> visitedBookmarkedPin
                            isVisited -> visitedPin
                            isBookmarked -> bookmarkedPin
                            else -> plainPin
                        }
                    )
                    .withData(Gson().toJsonTree(poi))
            }
        )
    }

    // In the Box, the map fills the space and the button is drawn over it at the bottom end.
    Box(modifier = Modifier.fillMaxSize()) {
        // The factory returns the remembered view rather than building a new one, so the effects
        // above act on the view that is shown.
        AndroidView(
            factory = { mapView },
            modifier = Modifier.fillMaxSize(),
        )
        // The click handler is a LocateUserAction built on this same map view.
        FloatingActionButton(
            onClick = LocateUserAction(mapView),
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 72.dp),
            backgroundColor = Color.White,
            content = WelsaTraViewComposables.myLocationIcon,
        )
    }
}
