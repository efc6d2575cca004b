/*
 * Shows a scrolling list of featured guides with a small static map of their pins at the top.
 * DetailFeaturedGuideListScreen asks the view model to refresh once and reads its visited and
 * bookmarked state. It passes that state and the guide list to StaticAlsaViaMapView, then renders
 * one DetailFeaturedGuideListItem per guide. StaticAlsaViaMapView reuses one MapView from
 * rememberStaticAlsaViaMapView, rebuilds all pins on each recomposition, and on tap navigates to a
 * map route carrying the guides and the first guide's coordinates.
 */
package app.guides.detail

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.campaign.compose.NavigationGradientBackButton
import app.di.DrawableBitmaps
import app.di.MapConfig
import app.parks.helpers.TrackingReportScreen
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.AlsaVia
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedRow.FeaturedRowViewModel
import com.google.gson.Gson
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.setGesturesManager
import com.mapbox.maps.plugin.scalebar.scalebar
import alsavia.DetailFeaturedGuideListItem

@Composable
fun DetailFeaturedGuideListScreen(
    guidesList: List<AlsaVia>?,
    navController: NavController,
) {

    TrackingReportScreen("DetailFeaturedGuideListScreen")

    // hiltViewModel ties the instance to the current back stack entry, so the same view model
    // survives recomposition.
    val viewModel : FeaturedRowViewModel = hiltViewModel()
    // The Unit key makes refresh run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    // The holders are made again whenever the view model loads new visited places or bookmarks.
    var visitedPois = remember(viewModel.visitedPoisState().value) { mutableStateOf(viewModel.visitedPoisState().value.value) }
    // Reading the view model's state values here subscribes this composable, so each new value
    // recomposes it and changes the remember key.
    var bookmarkedPois = remember(viewModel.bookmarkedPoisState().value) { mutableStateOf(viewModel.bookmarkedPoisState().value.allPOIS) }

    // The background follows the system theme: black in dark mode, white otherwise.
    LazyColumn(Modifier.fillMaxSize().background(if (isSystemInDarkTheme()) Black else White)) {
        // The map is the first lazy item, so it scrolls away with the guides.
        item {
            StaticAlsaViaMapView(guidesList, visitedPois, bookmarkedPois, navController)
        }
        // A null guide list yields no guide rows, leaving only the map item.
        itemsIndexed(guidesList ?: emptyList()) { index, guide ->
            // Guide 70 is left out while the campaign is hidden
            if (guide.id == 70 && viewModel.campaignHiddenState().value.isHidden == true) {
                // Returning here emits nothing for this slot, so the list keeps its item count but
                // shows no row for the skipped guide.
                return@itemsIndexed
            }
            DetailFeaturedGuideListItem(navController, guide)
        }
    }

}

/**
 * Draws one pin per guide over a map that never changes after creation, plus a back button
 * overlaid on top.
 */
@Composable
fun StaticAlsaViaMapView(
    guidesList: List<AlsaVia>?,
    visitedPois: MutableState<Set<String>?>,
    bookmarkedPois: MutableState<List<POI>?>,
    navController: NavController
) {
    // The camera values are only used when the map view is first created, because the remembered
    // view has no keys.
    val lat = 47.0902
    val lon = -95.7129
    val zoom = 1

    val mapView = rememberStaticAlsaViaMapView(lat, lon, zoom)
    val context = LocalContext.current
    // The previous pass's manager and its pins are removed first, so recomposing does not pile them up.
    mapView.annotations.cleanup()
    // A new manager is created on each composition, after the cleanup above.
    val annotationManager: PointAnnotationManager = mapView.annotations.createPointAnnotationManager()

    // Options are gathered first and created in one batch below.
    val annotations = mutableListOf<PointAnnotationOptions>()

    // Pin bitmaps for each visited/bookmarked combination
    val visitedPinBitmap = DrawableBitmaps.loadBitmap(context, R.drawable.visited_pin)!!
    // Each `!!` throws a NullPointerException during composition if that drawable fails to load.
    val normalPinBitmap = DrawableBitmaps.loadBitmap(context, R.drawable.green_pin)!!
    val bookmarkedPinBitmap = DrawableBitmaps.loadBitmap(context, R.drawable.bookmarked_pin)!!
    val visitedBookmarkedPinBitmap = DrawableBitmaps.loadBitmap(context, R.drawable.visited_bookmarked)!!

    // With a null list no pins are added, but the map is still shown and clickable.
    if (guidesList != null) {
        for (guide in guidesList) {
            // Visits are matched by guide name. A null set counts as not visited.
            val isVisited = visitedPois.value?.contains(guide.name) ?: false
            // Any bookmarked POI whose name equals the guide's name marks it bookmarked. A null
            // list counts as not bookmarked.
            val isBookmarked = bookmarkedPois.value?.filter { it.name == guide.name }?.isNotEmpty() ?: false

            // The branches are checked in order, so a guide that is both visited and bookmarked
            // gets the combined pin, not the visited one.
            val bitmap = when {
                isVisited && isBookmarked -> visitedBookmarkedPinBitmap
                isVisited -> {
                    visitedPinBitmap
                }
                isBookmarked -> {
                    bookmarkedPinBitmap
                }
                else -> {
                    normalPinBitmap
                }
            }

            // Point.fromLngLat takes longitude first, then latitude.
            val markerOptions = PointAnnotationOptions()
                .withPoint(Point.fromLngLat(guide.centerLongitude, guide.centerLatitude))
                .withIconImage(bitmap)

            annotations.add(markerOptions)
        }
    }

    // An empty list creates no pins.
    annotationManager.create(annotations)
    Box {
        // The factory hands back the remembered view. The no-op update leaves it untouched on
        // recomposition. Because padding comes after clickable, the 10dp bottom gap is still
        // tappable, and the map takes 250dp above it.
        AndroidView(
            factory = { mapView },
            modifier = Modifier
                .fillMaxWidth()
                .clipToBounds()
                .clickable {
                    // Gson turns a null list or coordinate into the text "null". Uri.encode
                    // escapes characters such as slashes so the JSON stays inside one route
                    // segment.
                    val guidesJson = Uri.encode(Gson().toJson(guidesList))
                    val latitudeJson = Uri.encode(Gson().toJson(guidesList?.firstOrNull()?.centerLatitude))
                    val longitudeJson = Uri.encode(Gson().toJson(guidesList?.firstOrNull()?.centerLongitude))
                    // The route carries three encoded path segments: the guide list JSON, the
                    // first guide's latitude and its longitude.
                    navController.navigate("featured_guides_poi_map/$guidesJson/$latitudeJson/$longitudeJson")
                }
                .padding(bottom = 10.dp)
                .height(250.dp),
            update = NoMapViewUpdate
        )
        // Inside the Box this column is drawn over the map, placing the back button along its top.
        Column(Modifier.fillMaxWidth()) {
            NavigationGradientBackButton(
                navController,
                Modifier
                    .padding(top = 3.dp)
                    .fillMaxWidth())
        }
    }

}

@Composable
private fun rememberStaticAlsaViaMapView(
    latitude: Double,
    longitude: Double,
    zoom: Int
) : MapView {
    val context = LocalContext.current
    // remember without keys builds the view once, so later calls with other coordinates or zoom
    // get the first view back.
    val mapView = remember {
        val mapInitOptions = MapConfig.createMapInitOptions(context)
        MapView(context, mapInitOptions).apply {
            val mapboxMap: MapboxMap = getMapboxMap()
            mapboxMap.setGesturesManager(AndroidGesturesManager(context), false, false)
            // The style is loaded after gestures are set, and the camera is set right after, all
            // inside the one-time setup.
            mapboxMap.loadStyleUri(MapConfig.getStyleUrl())
            scalebar.enabled = false
            val cameraOptions = CameraOptions.Builder()
                .center(Point.fromLngLat(longitude, latitude))
                .zoom(zoom.toDouble())
                .build()
            mapboxMap.setCamera(cameraOptions)
        }
    }
    return mapView
}
