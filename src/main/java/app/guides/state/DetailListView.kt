/*
 * Shows a featured collection of parks as one scrolling screen: a fixed-height Mapbox map with one
 * marker per featured item on top, then a tappable row for each item whose park is found among the
 * view model's loaded parks. DetailListView asks the view model to load visited parks and copies
 * the visited and bookmark state into local MutableState holders. It passes those holders to
 * StaticParksMapView, which clears and rebuilds the markers on every recomposition.
 * rememberStaticMap builds the MapView once, then sets its style and starting camera. Tapping the
 * map opens a map route with the featured data encoded as JSON, and tapping a row opens that
 * park's detail route.
 */
package app.guides.state

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.di.DrawableBitmaps
import app.di.MapConfig
import app.parks.helpers.TrackingReportScreen
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.Featured
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.FeatureListParksViewModel
import com.google.gson.Gson
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.setGesturesManager
import kotlin.collections.ArrayList

@Composable
fun DetailListView(featured: Featured, navController: NavController) {
    TrackingReportScreen(screenName = "DetailListView")

    val featureModel = hiltViewModel<FeatureListParksViewModel>()
    val scrollState = rememberScrollState()
    // The key is the constant true, so the load starts once when this composable enters
    // composition and is not repeated on recomposition.
    LaunchedEffect(true) {
        featureModel.loadVisitedParks()
    }

    // remember has no keys, so this initial value is read only once; later changes arrive through
    // the effect below.
    val visitedPoisState = remember {
        mutableStateOf(featureModel.visitedStateView.value.value)
    }

    val bookmarkedPoisState = remember {
        mutableStateOf(featureModel.bookmarksStateView.value.allPOIS)
    }
    // Set again whenever the view model loads visited parks or bookmarks, so the map's pins follow.
    LaunchedEffect(featureModel.visitedStateView.value, featureModel.bookmarksStateView.value) {
        visitedPoisState.value = featureModel.visitedStateView.value.value
        bookmarkedPoisState.value = featureModel.bookmarksStateView.value.allPOIS
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
    ) {
        // The holders themselves are passed, not their values, so StaticParksMapView reads .value
        // during its own composition and recomposes, redrawing pins, when the effect assigns new
        // values.
        StaticParksMapView(featured, visitedPoisState, bookmarkedPoisState, navController)

        // A null items list yields no rows; the map above still shows.
        featured.items?.forEach { item ->
            // The item's park, looked up among the parks already loaded (the item id is the POI id).
            val poi = featureModel.parksStateView.value.pois.firstOrNull { it.id == item.id }
            // An item with no matching loaded park gets no row and no divider.
            if (poi != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                ) {
                    Row(
                        modifier = Modifier.clickable {
                            // The route carries only the POI id; the detail screen has to resolve
                            // the park from it.
                            navController.navigate("park_POI_detail/${poi.id}")
                        }
                    ) {
                        // default_poi is shown while the icon loads and when the load fails, for
                        // example when the park has no images.
                        val painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(poi.images?.firstOrNull()?.icon)
                                .crossfade(true)
                                .placeholder(R.drawable.default_poi)
                                .error(R.drawable.default_poi)
                                .build()
                        )
                        // The two paddings add up to 10 dp on the start side and 5 dp elsewhere,
                        // and they come before clip, so the rounded corners apply to the inner
                        // area: 120 − 15 = 105 dp wide by 110 − 10 = 100 dp high.
                        Image(
                            painter = painter,
                            contentDescription = "parkImage",
                            modifier = Modifier
                                .width(120.dp)
                                .height(110.dp)
                                .padding(5.dp)
                                .padding(start = 5.dp)
                                .clip(RoundedCornerShape(10.dp)),
                            contentScale = ContentScale.Crop
                        )
                        Column(modifier = Modifier.height(120.dp)) {
                            Text(
                                text = item.name,
                                modifier = Modifier
                                    .padding(horizontal = 20.dp)
                                    .padding(top = 5.dp),
                                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                                maxLines = 2,
                                style = MaterialTheme.typography.h6
                            )
                            // A null summary renders as empty text instead of being skipped.
                            Text(
                                text = poi.summary ?: "",
                                modifier = Modifier.padding(10.dp),
                                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                                maxLines = 2
                            )
                        }
                    }
                }
                // The divider sits inside the null check, so it follows only rows that were shown.
                Divider(
                    modifier = Modifier
                        .padding(15.dp)
                        .alpha(0.4f),
                    color = Color.LightGray
                )
            }
        }
    }
}

@Composable
fun StaticParksMapView(
    featured: Featured,
    visitedPois: MutableState<Set<String>?>,
    bookmarkedPois: MutableState<List<POI>?>,
    navController: NavController
) {
    val featureModel = hiltViewModel<FeatureListParksViewModel>()
    // Missing centre fields fall back to 0.0, 0.0 and zoom 10; because rememberStaticMap remembers
    // without keys, these values are used only on first composition.
    val mapView = rememberStaticMap(featured.centerLatitude ?: 0.0, featured.centerLongitude ?: 0.0, featured.centerZoomLevel ?: 10)
    val context = LocalContext.current
    // The !! throws a NullPointerException if the loader returns null for any of the four
    // drawables, which are loaded again on every recomposition.
    val visitedIcon = DrawableBitmaps.loadBitmap(context, R.drawable.red_marker)!!
    val unvisitedIcon = DrawableBitmaps.loadBitmap(context, R.drawable.green_pin)!!
    val bookmarkedIcon = DrawableBitmaps.loadBitmap(context, R.drawable.bookmarked_pin)!!
    val visitedBookmarkedIcon = DrawableBitmaps.loadBitmap(context, R.drawable.visited_bookmarked)!!
    // The previous pass's manager and markers are removed first, so only the latest set stays.
    mapView.annotations.cleanup()
    // A new manager is created on each pass, replacing the one removed by cleanup above.
    val pointAnnotationManager = mapView.annotations.createPointAnnotationManager()
    val pointAnnotationOptions = ArrayList<PointAnnotationOptions>()
    featured.items?.forEach { featuredItem ->
        // Marker icon depends on whether the item is visited and/or bookmarked
        val icon = if  (visitedPois.value?.contains(featuredItem.name) == true) {
            if (bookmarkedPois.value?.filter { it.name == featuredItem.name }?.isNotEmpty() == true) {
                visitedBookmarkedIcon
            } else {
                visitedIcon
            }
        } else {
            if (bookmarkedPois.value?.filter { it.name == featuredItem.name }?.isNotEmpty() == true) {
                bookmarkedIcon
            } else {
                unvisitedIcon
            }
        }
        // The item's park, looked up among the parks already loaded.
        val poi = featureModel.parksStateView.value.pois.firstOrNull { it.id == featuredItem.id }
        // fromLngLat takes longitude first; an item whose park isn't loaded is still given a
        // marker, at longitude 0 and latitude 0.
        pointAnnotationOptions.add(
            PointAnnotationOptions()
                .withPoint(
                    Point.fromLngLat(
                        poi?.longitude ?: 0.0,
                        poi?.latitude ?: 0.0
                    )
                )
                .withIconImage(icon)
        )
    }
    // All markers for this pass are created in one batch call after the loop.
    pointAnnotationManager.create(pointAnnotationOptions)

    // factory returns the remembered MapView and update is empty, so the markers come from the
    // code above running on recomposition, not from the update callback.
    AndroidView(
        factory = { mapView },
        modifier = Modifier
            .fillMaxWidth()
            .clipToBounds()
            .clickable {
                // Each value is turned into JSON and then URI-encoded so slashes and other
                // reserved characters can't split the route into extra segments; a null centre
                // becomes the text null.
                val featureEncoded = Uri.encode(Gson().toJson(featured))
                val lat = Uri.encode(Gson().toJson(featured.centerLatitude))
                val lng = Uri.encode(Gson().toJson(featured.centerLongitude))
                navController.navigate("park_map/$featureEncoded/$lat/$lng")

            }
            .height(250.dp),
        update = {}
    )
}

@Composable
fun rememberStaticMap(lat: Double, lng: Double, zoom: Int): MapView {
    val context = LocalContext.current
    // With no keys, one MapView is kept for as long as the caller stays in composition, and later
    // lat, lng or zoom arguments are ignored.
    return remember {
        MapView(context, MapConfig.createMapInitOptions(context)).apply {
            getMapboxMap().apply {
                setGesturesManager(AndroidGesturesManager(context), false, false)
                loadStyleUri(MapConfig.getStyleUrl())
                // Point.fromLngLat expects longitude before latitude, hence the swapped order of
                // the parameters.
                setCamera(
                    CameraOptions.Builder()
                        .center(Point.fromLngLat(lng, lat))
                        .zoom(zoom.toDouble())
                        .build()
                )
            }
        }
    }
}
