/*
 * Shows the screen for one guide category: a fixed map with one marker per guide, then a scrolling
 * row for each guide. DetailGuideListScreen picks the guide list from the view model's UI state by
 * matching the category name. It passes that list, with the visited and bookmarked sets, to
 * StaticWelsaTraView for the map and to DetailFeaturedGuideListItem for the rows.
 * rememberStaticWelsaTraView builds the MapView once, with its camera taken from the three
 * per-category lookup functions. Tapping a row or the map navigates, with the guide or its
 * coordinates JSON-encoded into the route.
 */
package alsavia

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.AlsaVia
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.FeaturedGuideListViewModel
import com.google.gson.Gson
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.setGesturesManager
import com.mapbox.maps.plugin.scalebar.scalebar
import app.campaign.compose.NavigationGradientBackButton
import app.parks.helpers.TrackingReportScreen
import app.di.DrawableBitmaps
import app.di.MapConfig

/**
 * One guide row: a 120dp image, a text column and an arrow column, followed by a faint divider.
 * Tapping anywhere on the row opens the guide.
 */
@Composable
fun DetailFeaturedGuideListItem(navController: NavController, guide: AlsaVia) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp

    Row(modifier = Modifier
        .clickable {
            // The whole guide is serialized to JSON and then URI-encoded, so slashes or spaces
            // inside the JSON stay within one segment of the route.
            val encodedGuide = Uri.encode(Gson().toJson(guide))
            navController.navigate("guide_navigation/$encodedGuide")
        }
        .padding(top = 5.dp), horizontalArrangement = Arrangement.SpaceAround) {
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(guide.imageURL.ifBlank { "" })
                    .crossfade(true)
                    .placeholder(R.drawable.default_poi)
                    .error(R.drawable.default_poi)
                    .build()
            ),
            contentDescription = "parkImage", modifier = Modifier
                .width(120.dp)
                .height(110.dp)
                .padding(5.dp)
                .clip(RoundedCornerShape(10.dp)), contentScale = ContentScale.Crop
        )
        // The image takes 120dp, so the text gets what is left after 150dp is reserved for the
        // image, arrow and spacing. On a 360dp-wide screen the text column is 210dp wide.
        Column(Modifier.width(screenWidth - 150.dp)) {
            Text(
                text = guide.name,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .padding(top = 5.dp),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MaterialTheme.typography.h6
            )
            Text(
                text = guide.description,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(top = 7.dp),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                maxLines = 3
            )
        }
        // The height matches the 110dp image, so the centered arrow lines up with the middle of
        // the picture.
        Column(modifier = Modifier.height(110.dp), verticalArrangement = Arrangement.Center) {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "",
                modifier = Modifier
                    .height(30.dp)
                    .padding(end = 10.dp),
                contentScale = ContentScale.FillHeight
            )
        }
    }
    // The divider sits outside the Row, so it is drawn below the row rather than inside it.
    Divider(color = Color.Gray, modifier = Modifier
        .padding(7.dp)
        .alpha(0.4f))

}


/**
 * name chooses which list is shown. If it matches none of the four categories, the list is null,
 * so the screen shows only the map with no markers and no rows.
 */
@Composable
fun DetailGuideListScreen(
    name: String?,
    navController: NavController
) {
    TrackingReportScreen("DetailGuideListScreen")
    val viewModel: FeaturedGuideListViewModel = hiltViewModel()
    // The visited state is read before loadVisitedPlaces is called, so this composition uses
    // whatever value was already held. A new value shows up on a later recomposition.
    val visitedPlaces = viewModel.visitedPlacesState.value
    viewModel.loadVisitedPlaces()
    // Visited and bookmarked sets are captured into remembered state, and captured again when
    // the view model's values change, so later updates reach the markers.
    val visitedPoiState = remember(visitedPlaces) {
        mutableStateOf(visitedPlaces.value)
    }

    // Remember a mutable state to hold the list of bookmarked POIs
    val bookmarkedPois = remember(viewModel.bookmarks.value) {
        mutableStateOf(viewModel.bookmarks.value.allPOIS)
    }

    // equals on a nullable String returns false for a null name, so a null category falls through
    // to the null branch.
    val listToDisplay = when {
        name.equals("National Parks") -> viewModel.uiState.value.nationalParks
        name.equals("State Parks") -> viewModel.uiState.value.states
        name.equals("International Parks") -> viewModel.uiState.value.internationalParks
        name.equals("Top 10 Guides") -> viewModel.uiState.value.top10Guides
        else -> null
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
            .padding(bottom = 55.dp)
    ) {
        // The map is the first lazy item, so it scrolls out of view together with the list.
        item {
            StaticWelsaTraView(
                category = name,
                guides = listToDisplay,
                visitedPois = visitedPoiState,
                bookmarkedPois = bookmarkedPois,
                navController = navController
            )
        }
        // Each guide becomes its own item with no key, so rows are identified only by their
        // position.
        listToDisplay?.forEach { guide ->
            item {
                DetailFeaturedGuideListItem(
                    navController = navController,
                    guide = guide
                )
            }
        }
    }
}


/**
 * Draws the category map and rebuilds every marker on each composition, choosing each marker's
 * icon from the visited and bookmarked state.
 */
@Composable
fun StaticWelsaTraView(
    category: String?,
    guides: List<AlsaVia>?,
    visitedPois: MutableState<Set<String>?>,
    bookmarkedPois: MutableState<List<POI>?>,
    navController: NavController
) {
    // The MapView is remembered without keys, so these camera values are only read the first time
    // it is built. A later category change at the same position does not move the camera.
    val mapView = rememberStaticWelsaTraView(
        lat = latitudeForCategory(category),
        lng = longitudeForCategory(category),
        zoom = zoomForCategory(category)
    )
    val context = LocalContext.current

    // The markers of an earlier composition are dropped before they are made again.
    mapView.annotations.cleanup()
    // A fresh annotation manager is created on every composition, right after the cleanup above.
    val pointAnnotationManager = mapView.annotations.createPointAnnotationManager()

    val pointAnnotationList = mutableListOf<PointAnnotationOptions>()

    // The !! throws if a marker drawable cannot be turned into a bitmap, so all four drawables
    // must load.
    val visitedMarker = DrawableBitmaps.loadBitmap(context, R.drawable.red_marker)!!
    val unvisitedMarker = DrawableBitmaps.loadBitmap(context, R.drawable.green_pin)!!

    val bookmarkedMarker = DrawableBitmaps.loadBitmap(context, R.drawable.bookmarked_pin)!!
    val visitedAndBookmarked = DrawableBitmaps.loadBitmap(context, R.drawable.visited_bookmarked)!!

    // The checks run in order, so the combined case has to come first. For example, a guide named
    // A that is in the visited set and also matches a bookmarked POI named A gets
    // visited_bookmarked, not the red marker. Guides are matched by name only, and a null set
    // counts as no match.
    guides?.forEach { guide ->
        val iconImage: Bitmap = when {
            visitedPois.value?.contains(guide.name) ?: false &&
                    bookmarkedPois.value?.filter { it.name == guide.name }?.isNotEmpty() == true -> visitedAndBookmarked
            visitedPois.value?.contains(guide.name) ?: false -> visitedMarker
            bookmarkedPois.value?.filter { it.name == guide.name }?.isNotEmpty() == true -> bookmarkedMarker
            else -> unvisitedMarker
        }

        // fromLngLat takes longitude before latitude, which is the reverse of the order the
        // category helpers are called in above.
        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
            .withPoint(Point.fromLngLat(guide.centerLongitude, guide.centerLatitude))
            .withIconImage(iconImage)
        pointAnnotationList.add(pointAnnotationOptions)
    }

    // Every marker is added in one batch, after the whole list has been built.
    pointAnnotationManager.create(pointAnnotationList)

    Box {
        // The factory hands back the remembered view and update does nothing, so the map is
        // configured only by the code that runs before this Box.
        AndroidView(
            factory = { mapView },
            modifier = Modifier
                .fillMaxWidth()
                .clipToBounds()
                .clickable {
                    // Only the first guide's coordinates are sent. Gson turns a null value into
                    // the text null, and that text is what goes into the route.
                    val encodedLatitude = Uri.encode(Gson().toJson(guides?.firstOrNull()?.centerLatitude))
                    val encodedLongitude = Uri.encode(Gson().toJson(guides?.firstOrNull()?.centerLongitude))
                    navController.navigate("guide_poi_map/$category/$encodedLatitude/$encodedLongitude")
                }
                .padding(bottom = 10.dp)
                .height(250.dp),
            update = { }
        )
        // The Column is declared after the map inside the Box, so the back button is drawn on top
        // of the map's upper edge.
        Column(modifier = Modifier.fillMaxWidth()) {
            NavigationGradientBackButton(
                navController = navController,
                modifier = Modifier
                    .padding(top = 3.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Builds the MapView once for this call site. Its gestures are inert, the scale bar is hidden, and
 * the camera starts at the given point and zoom.
 */
@Composable
fun rememberStaticWelsaTraView(
    lat: Double,
    lng: Double,
    zoom: Double
): MapView {
    val context = LocalContext.current

    return remember {
        MapView(context,MapConfig.createMapInitOptions(context))
            .also { mapView ->

                // A bare gestures manager without default listeners keeps the map static
                mapView.getMapboxMap().setGesturesManager(AndroidGesturesManager(context), false, false)

                // The style comes from MapConfig, and the markers added by the caller are placed
                // onto this style.
                mapView.getMapboxMap().loadStyleUri(MapConfig.getStyleUrl())
                mapView.scalebar.enabled = false

                // Point.fromLngLat expects longitude first, which is why lng comes before lat
                // here.
                val cameraOptions = CameraOptions.Builder()
                    .center(Point.fromLngLat(lng, lat))
                    .zoom(zoom)
                    .build()
                mapView.getMapboxMap().setCamera(cameraOptions)
            }
    }
}




/**
 * The category strings must match the ones in DetailGuideListScreen exactly. National and State
 * Parks share the same center, and a null or unknown category falls back to 0.0.
 */
fun latitudeForCategory(category: String?): Double {
    return when (category) {
        "National Parks" -> 37.0902
        "State Parks" -> 37.0902
        "International Parks" -> 50.217378
        "Top 10 Guides" -> 38.898139
        else -> 0.0
    }
}

/**
 * This pairs with latitudeForCategory. An unknown category gives 0.0 for both, which puts the
 * camera at longitude and latitude zero.
 */
fun longitudeForCategory(category: String?): Double {
    return when (category) {
        "National Parks" -> -95.7129
        "State Parks" -> -95.7129
        "International Parks" -> -55.637055
        "Top 10 Guides" -> -101.491530
        else -> 0.0
    }
}

/**
 * International Parks and any unknown category use zoom 1.0, which shows a wider area than the 2.0
 * used by the other three categories.
 */
fun zoomForCategory(category: String?): Double {
    return when (category) {
        "National Parks" -> 2.0
        "State Parks" -> 2.0
        "International Parks" -> 1.0
        "Top 10 Guides" -> 2.0
        else -> 1.0
    }
}
