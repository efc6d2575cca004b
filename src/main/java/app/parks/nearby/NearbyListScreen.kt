/*
 * Shows parks near a position as a scrolling list with a small map preview at the top that has one
 * marker per listed park. NearbyListScreen asks the view model for nearby parks, can narrow them
 * to one trip-planning tag, and passes the same list to StaticNearbyParksMapView and, row by row,
 * to NearbyPOIListItem. Marker icons depend on the visited set and bookmark list, which the screen
 * holds in MutableState seeded from the view model. Tapping a row opens the park's detail route,
 * and tapping the map opens a full map route with the coordinates encoded into the path. Banner
 * ads appear between rows and after the last row.
 */
package app.parks.nearby

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.domain.entities.POIWithDistance
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.NearbyListParksViewModel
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
import app.campaign.compose.AdPlacement
import app.campaign2.AdShape
import app.ads.AdScreen
import app.di.DrawableBitmaps
import app.di.MapConfig
import app.campaign.compose.NavigationGradientBackButton

/**
 * Builds the screen from the view model's nearby-park state, so it shows whatever that state holds
 * at each composition.
 */
@Composable
fun NearbyListScreen(
    userLat:Float?,
    userLong:Float?,
    tag:String?=null,
    navController: NavController
) {
    val model = hiltViewModel<NearbyListParksViewModel>()
    // This call sits in the composable body, so it runs on every composition of this screen and
    // not only the first. A missing coordinate is sent as 0.0.
    model.loadNearbyParks(userLat?.toDouble() ?: 0.0, userLong?.toDouble() ?: 0.0)

    // The literal text "null" is treated the same as no tag, so both show every park. Otherwise
    // only parks whose tripPlanningTags contain the tag remain, and parks with null tags drop out.
    val filteredPOIs : List<POIWithDistance> = if (tag != null && tag != "null")
    {
        // The state is read during composition, so the screen recomposes and filters again when
        // the nearby parks change.
        model.nearbyParksState.value.pois.filter { i -> i.poi.tripPlanningTags?.contains(tag) == true }
    }
    else model.nearbyParksState.value.pois


    // These are seeded from the states' current values, and seeded again whenever the states
    // change, so the markers follow later visits and bookmarks.
    val visitedPlaces : MutableState<Set<String>?> = remember(model.visitedPoiState.value) {
        mutableStateOf(model.visitedPoiState.value.value)
    }
    val bookmarks = remember(model.bookmarksState.value) {
        mutableStateOf(model.bookmarksState.value.allPOIS)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(color = if (isSystemInDarkTheme()) Color.Black else Color.White),
        ) {
            // The map preview is the first lazy item and gets only the POI objects, not their
            // distances. It shares the visited and bookmark states with this screen.
            item {  StaticNearbyParksMapView(userLat?.toDouble(), userLong?.toDouble(), parks = filteredPOIs.map { it.poi }, visitedPlaces, bookmarks, navController) }
            items(filteredPOIs.size) { index ->
                val poi = filteredPOIs[index]
                // An ad is placed before rows 7, 14, 21 and so on, never before row 0. For
                // example, 15 parks give ads before rows 7 and 14, plus the trailing one.
                if(index % 7 == 0 && index != 0) {
                    AdScreen(null, navController,  AdPlacement.PARK,  AdShape.BANNER)
                }
                NearbyPOIListItem(navController, poi)
            }
            // This trailing banner is always added, so an empty result still shows the map and one
            // ad.
            item {  AdScreen(null, navController,  AdPlacement.PARK,  AdShape.BANNER) }
        }
    }
}

/**
 * Renders one park as a clickable row with a thumbnail, name, summary, distance and arrow,
 * followed by a divider. The route uses the park's id as it stands.
 */
@Composable
fun NearbyPOIListItem(navController:NavController, park: POIWithDistance) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp

    Row(modifier = Modifier
        .clickable {
            navController.navigate("park_POI_detail/${park.poi.id}")
        }
        .padding(top = 5.dp),
        horizontalArrangement = Arrangement.SpaceAround) {
        // A missing or blank icon is normalized to an empty string, and the default_poi drawable
        // serves as both placeholder and error image.
        val imageUrl = park.poi.images?.firstOrNull()?.icon.let {  if (it.isNullOrBlank()) ""
        else it
        }

        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current).data(data = imageUrl)
                .apply(block = {
                    crossfade(true)
                    placeholder(R.drawable.default_poi)
                    error(R.drawable.default_poi)
                }).build()
        )

        Image(painter = painter,
            contentDescription = "parkImage",
            modifier = Modifier
                .width(120.dp)
                .height(110.dp)
                .padding(5.dp)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop
        )
        // The text column's width is the screen width minus 150dp, leaving room for the 120dp
        // image and the arrow. For example, a 360dp-wide screen gives 210dp.
        Column(
            modifier = Modifier.width(screenWidth - 150.dp),
        ) {
            Text(park.poi.name ?: "",
                modifier = Modifier.padding(start = 10.dp, top = 5.dp),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1)
            Text(park.poi.summary ?: "",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(top = 7.dp),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                maxLines = 3)
            // distanceFormatted is shown exactly as the entity formats it, aligned to the end of
            // the column.
            Text("Approx. distance ${park.distanceFormatted}",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                textAlign = TextAlign.End,
                maxLines = 3)
        }
        Column(
            modifier = Modifier.height(120.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Image(painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "",
                modifier = Modifier
                    .height(30.dp)
                    .padding(end=10.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
    // The divider is outside the Row, so it is not part of the clickable area.
    Divider(modifier = Modifier
        .padding(10.dp)
        .alpha(0.4F),
        color = Color.Gray)
}

/**
 * Draws the park markers on a remembered MapView and opens the full map when tapped. A back button
 * is overlaid along the top.
 */
@Composable
fun StaticNearbyParksMapView(
    latitude:Double?,
    longitude:Double?,
    parks:List<POI>,
    visitedPois: MutableState<Set<String>?>,
    bookmarkedPois: MutableState<List<POI>?>,
    navController:NavController
) {

    // Null coordinates fall back to 30.0, 30.0 at zoom 2. The map is remembered, so only the
    // values from the first composition place the camera.
    val mapView = rememberNearbyStaticMap(latitude ?: 30.00, longitude ?: 30.00, 2)
    val context = LocalContext.current

    // Each bitmap load is forced non-null, so a load that returns null throws here and the screen
    // fails to compose.
    val redMarker = DrawableBitmaps.loadBitmap(context, R.drawable.red_marker)!!
    val greenMarker = DrawableBitmaps.loadBitmap(context, R.drawable.green_pin)!!
    val bookmarkedParksMarker = DrawableBitmaps.loadBitmap(context, R.drawable.bookmarked_pin)!!
    val visitedBookmarkedParksMarker = DrawableBitmaps.loadBitmap(context, R.drawable.visited_bookmarked)!!
    // This composable builds a new annotation manager and creates every marker on each
    // recomposition, after the previous manager and its markers are cleaned up.
    mapView.annotations.cleanup()
    // createPointAnnotationManager is called right after cleanup, so each composition draws into a
    // fresh manager.
    val pointManager = mapView.annotations.createPointAnnotationManager()
    val markers: ArrayList<PointAnnotationOptions> = arrayListOf()

    // Pick a marker icon for each park from its visited and bookmarked state
    for (park in parks) {
        // Visited and bookmarked are matched by name, so parks that share a name share their
        // marker.
        val isVisited: Boolean =
            visitedPois.value?.contains(park.name) ?: false
        val isBookmarked: Boolean =
            bookmarkedPois.value?.any({ (it.name == park.name) }) ?: false

        // Visited and bookmarked uses visited_bookmarked. Visited alone uses red_marker,
        // bookmarked alone uses bookmarked_pin, and neither uses green_pin. For example, a park
        // that is bookmarked but not visited gets bookmarked_pin.
        val marker: Bitmap =
            if (isVisited && isBookmarked) visitedBookmarkedParksMarker else if (isVisited) redMarker else if (isBookmarked) bookmarkedParksMarker else greenMarker

        // A park with no coordinates is placed at longitude 0, latitude 0 rather than being
        // skipped.
        val longitude: Double = park.longitude ?: 00.00
        val latitude: Double = park.latitude ?: 00.00
        // Point.fromLngLat takes longitude first, matching GeoJSON order.
        val markerPoint: Point = Point.fromLngLat(longitude, latitude)
        val markerOptions = PointAnnotationOptions().withPoint(markerPoint).withIconImage(marker)
        markers.add(markerOptions)
    }

    // All markers are added in one batch after the loop has chosen their icons.
    pointManager.create(markers)

    Box {
            AndroidView(factory = { mapView },
                modifier = Modifier
                    .fillMaxWidth()
                    .clipToBounds()
                    .clickable {
                        // This uses the nullable parameters, not the 30.0 fallback, so a missing
                        // coordinate is sent as the JSON text null. For example, 41.5 becomes
                        // "41.5". Uri.encode then escapes the text for the route path.
                        val encodedLat = Uri.encode(Gson().toJson(latitude))
                        val encodedLng = Uri.encode(Gson().toJson(longitude))
                        navController.navigate("nearby_parks_map/${encodedLat}/${encodedLng}")
                    }
                    .height(250.dp),
                update = { mapView ->
                }
            )

        // In a Box, later children draw on top, so the back button sits over the upper edge of the
        // map.
        Column(modifier = Modifier.fillMaxWidth()) {
            NavigationGradientBackButton(navController, modifier = Modifier
                .padding(top = 3.dp)
                .fillMaxWidth())
        }
    }
}

/**
 * Creates and configures the MapView once for this call site, because remember has no keys. Later
 * changes to latitude, longitude or zoom do not move the camera.
 */
@Composable
fun rememberNearbyStaticMap(latitude: Double, longitude: Double, zoom: Int) : MapView {
    val context = LocalContext.current
    return remember {
        MapView(context, MapConfig.createMapInitOptions(context)).also { mapView ->
            val map = mapView.getMapboxMap()
            // A new AndroidGesturesManager is attached to the map.
            map.setGesturesManager(AndroidGesturesManager(context), false, false)
            map.loadStyleUri(MapConfig.styleUrl)
            // The scale bar is hidden, and the camera is centered on the given point at the given
            // zoom.
            mapView.scalebar.enabled = false
            val cameraOptions = CameraOptions.Builder()
                .center(Point.fromLngLat( longitude, latitude))
                .zoom(zoom.toDouble())
                .build()
            map.setCamera(cameraOptions)
        }
    }
}
