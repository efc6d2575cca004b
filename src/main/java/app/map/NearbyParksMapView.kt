/*
 * Shows nearby parks on a full-screen Mapbox map, with a one-time legend dialog, a locate button
 * and a back button laid over it. NearbyParksMapView reads the POI list and the visited and
 * bookmarked states from NearbyListParksViewModel. It passes them to rememberNearbyParksMap, which
 * builds a MapView with one clustered pin per POI, its bitmap chosen by visited and bookmarked
 * status. Tapping a pin creates a callout view through createPoiAnnotationView the first time, and
 * each tap toggles it. Callouts are kept in the shared annotationViews map keyed by Point, which
 * is cleared whenever a new map is built. Each callout's button opens the POI detail route.
 */
package app.map

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.NearbyListParksViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.ClusterOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import app.campaign.compose.NavigationGradientBackButton
import app.databinding.AnnotationLayoutBinding
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import app.campaign2.PinLegend
import app.di.DrawableBitmaps
import app.di.GeoUtils
import app.di.MapConfig
import app.di.toggleVisibility
import app.parks.helpers.TrackingReportScreen

/**
 * Dismissing the dialog by tapping outside or pressing back calls the same onClick as the OK
 * button, so either path marks the legend as hidden in the caller.
 */
@Composable
fun CustomMapOnboardDialog(onClick: () -> Unit) {
    Dialog(onDismissRequest = { onClick() }) {
        MapOnboardScreen(onClick)
    }
}

@Composable
fun MapOnboardScreen(onClick: () -> Unit) {
    // The card is the screen width minus 50dp; on a 360dp-wide screen that gives a 310dp card.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    Card(
        modifier = Modifier.width(screenWidth - 50.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (isSystemInDarkTheme()) ComposeColor.DarkGray else ComposeColor.LightGray.copy(alpha = 0.9f),
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.width(screenWidth - 50.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    "Map Legend",
                    color = if (isSystemInDarkTheme()) ComposeColor.White else ComposeColor.Black,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.h6
                )
            }
            // Draws one 80dp-tall row per legend entry. With weights 1f and 3f, the icon column
            // takes a quarter of the row width and the text column takes the rest.
            for (item in PinLegend.legendItems) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(item.image),
                            contentDescription = "",
                            modifier = Modifier.height(30.dp)
                        )
                    }
                    Column(
                        modifier = Modifier
                            .weight(3f)
                            .padding(end = 10.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            item.title,
                            color = if (isSystemInDarkTheme()) ComposeColor.White else ComposeColor.Black,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            item.description,
                            color = if (isSystemInDarkTheme()) ComposeColor.White else ComposeColor.Black
                        )
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // The button background flips with the theme: white in dark mode and black in
                // light mode, matching the inverted card colors.
                Button(
                    onClick = { onClick() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 25.dp)
                        .padding(bottom = 15.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (isSystemInDarkTheme()) ComposeColor.White else ComposeColor.Black
                    )
                ) {
                    Text("OK")
                }
            }
        }
    }
}

/**
 * lat and lng become the initial camera center, so the default of 0.0 for both centers the map at
 * longitude 0, latitude 0.
 */
@Composable
fun NearbyParksMapView(lat: Double = 0.0, lng: Double = 0.0, navController: NavController) {
    TrackingReportScreen("NearbyParksMapView")
    val context = LocalContext.current
   val model = hiltViewModel<NearbyListParksViewModel>()

    // The dialog stays in the composition until the view model's flag turns true; setting it from
    // onClick lets the next recomposition drop the dialog.
    if (!model.mapOnboardHiddenState.value) {
        CustomMapOnboardDialog(onClick = {
            model.setMapOnboardHidden(true)
        })
    }

    // These calls sit directly in the composable body, so they run on each recomposition of this
    // function, not only when it is first entered.
    model.loadNearbyParks(lat, lng)
    model.loadVisitedPlaces()

    // Unwraps the nearby entries to plain POI objects. This list is one of the keys that rebuilds
    // the map below.
    val pois = model.nearbyParksState.value.pois.map { it.poi }

    // The visited and bookmarked values are taken again whenever the view model loads new ones.
    val visitedPois  = remember(model.visitedPoiState.value) { mutableStateOf(model.visitedPoiState.value.value) }
    // The bookmarked state holds whole POI objects, which rememberNearbyParksMap later matches
    // against the nearby POIs by name.
    val bookmarkedPois = remember(model.bookmarksState.value)  { mutableStateOf( model.bookmarksState.value.allPOIS) }
    // A new inflater is created on every recomposition and passed down to the map builder.
    val asyncInflater = AsyncLayoutInflater(context)
    // The initial zoom of 3 matches the zoom that the locate button's fly-to uses. The map is built
    // again when the nearby POIs or their visited and bookmarked states change.
    val mapView = key(pois, visitedPois.value, bookmarkedPois.value) {
        rememberNearbyParksMap(model, pois, visitedPois, bookmarkedPois, lat, lng, 3, navController, asyncInflater)
    }

    Scaffold(
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    MapConfig.enableLocationPuck(mapView)
                    // Fly to the user's position only once, on the first indicator update
                    var hasFlownToUser = false
                    mapView.location.addOnIndicatorPositionChangedListener(OnIndicatorPositionChangedListener {
                        if (!hasFlownToUser) {
                            // Centers on the indicator position reported by the location
                            // component, animating over one second.
                            mapView.getMapboxMap().flyTo(
                                CameraOptions.Builder()
                                    .center(it)
                                    .zoom(3.0)
                                    .build(),
                                MapAnimationOptions.Builder()
                                    .duration(1000L)
                                    .build()
                            )
                            // The flag lives inside this click handler, so each button press
                            // registers a new listener with its own flag, and each of those
                            // listeners flies the camera once.
                            hasFlownToUser = true
                        }
                    })
                },
                backgroundColor = ComposeColor.White
            ) {
                Icon(Icons.Filled.LocationOn, contentDescription = null)
            }
        }
    ) {
        Box {
            // The factory hands over the MapView already built by rememberNearbyParksMap. Because
            // update is empty, all map state is set up before the view is attached.
            // A rebuilt map replaces the view.
            key(mapView) {
            AndroidView(
                factory = { mapView },
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                update = { }
            )
            }
            // The back button is drawn after the AndroidView inside the Box, so it overlays the
            // top of the map.
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                NavigationGradientBackButton(
                    navController,
                    Modifier
                        .padding(top = 3.dp)
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Returns the shared callout map itself, not a copy, so callers see the entries added on pin taps
 * and the clearing done when a map is rebuilt.
 */
fun getAnnotationViews() : MutableMap<Point, View> {
    return annotationViews
}

/**
 * Builds a callout anchored by its bottom edge at the pin's point. It is lifted by half the pin
 * bitmap's height plus GeoUtils.dpToPx(16, context), so it sits above the icon. For example, a
 * 96px-tall pin and a dpToPx result of 32 give an offset of 80px.
 */
private fun createPoiAnnotationView(context: Context, view: MapView, point: Point, annotation: PointAnnotation, navController: NavController, manager: ViewAnnotationManager, inflater: AsyncLayoutInflater) {
    val options = ViewAnnotationOptions.Builder().geometry(point)
        .associatedFeatureId(annotation.featureIdentifier)
        .anchor(ViewAnnotationAnchor.BOTTOM)
        .allowOverlap(true).offsetY(annotation.iconImageBitmap!!.height / 2 + GeoUtils.dpToPx(16, context)).build()
    // Inflating through the view annotation manager ties the callout's screen position to the map
    // geometry in options.
    val calloutView = manager.addViewAnnotation(R.layout.annotation_layout, options)

    // The callout starts hidden so that the toggleVisibility call right after creation in the
    // click listener makes it visible on the first tap.
    calloutView.visibility = View.GONE

    val binding = AnnotationLayoutBinding.bind(calloutView)
    // annotation.data holds the JsonElement that rememberNearbyParksMap attached with
    // gson.toJsonTree, so this decodes the same POI back.
    val poi: POI? = Gson().fromJson(annotation.data, POI::class.java)
    binding.annotationTitle.setTextColor(Color.BLACK)
    binding.annotationTitle.text = poi?.name
    binding.detailButton.setOnClickListener() {
        openPoiDetail(navController, poi, it)
    }
    // Storing the callout under its point lets the click listener reuse it on later taps instead
    // of adding another view annotation.
    annotationViews.put(point, calloutView)
}

/**
 * Builds the detail route by appending the POI id to "park_POI_detail/".
 */
private fun openPoiDetail(navController: NavController, poi: POI?, view: View) {
    navController.navigate("park_POI_detail/" + poi!!.id)
}

/**
 * remember has no keys here, so the MapView is built once per composition slot. The caller's key()
 * call opens a new slot when the POIs or their visited or bookmarked values change, which builds a
 * fresh map.
 */
@Composable
fun rememberNearbyParksMap(
    nearbyListParksViewModel: NearbyListParksViewModel,
     parks: List<POI>,
     visitedPois: MutableState<Set<String>?>,
     bookmarkedPois: MutableState<List<POI>?>,
     lat: Double,
     lng: Double,
     zoom: Int,
     navController: NavController,
     asyncInflater: AsyncLayoutInflater

     ): MapView {
    val context = LocalContext.current
    return remember {
    val mapInitOptions = MapConfig.createMapInitOptions(context)
    // Style, camera and annotations are all configured right after construction, before the view
    // is placed in the Compose tree. Callouts of an earlier map are dropped.
    annotationViews.clear()
    val mapView = MapView(context, mapInitOptions)
   val mapboxMap = mapView.getMapboxMap()
    mapboxMap.loadStyleUri(MapConfig.getStyleUrl())
    // The scale bar is placed at the bottom, and the Mapbox logo is turned off below.
    mapView.scalebar.position = Gravity.BOTTOM

    mapView.logo.updateSettings {
        this.enabled = false
    }
    // Point.fromLngLat takes longitude first, which is why lng comes before lat here.
    val cameraOptions = CameraOptions.Builder()
        .center(Point.fromLngLat(lng, lat))
        .zoom(zoom.toDouble())
        .build()
    mapboxMap.setCamera(cameraOptions)
    val optionsList = mutableListOf<PointAnnotationOptions>()

    // The four pin bitmaps are loaded once per map build and shared by every annotation; each load
    // is asserted non-null.
    val redPin = DrawableBitmaps.loadBitmap(context, R.drawable.red_marker)!!
    val greenPin = DrawableBitmaps.loadBitmap(context, R.drawable.green_pin)!!
    val bookmarkedPinBitmap = DrawableBitmaps.loadBitmap(context, R.drawable.bookmarked_pin)!!
    val visitedBookmarkedBitmap = DrawableBitmaps.loadBitmap(context, R.drawable.visited_bookmarked)!!

    val gson = GsonBuilder().create()

    // Every cluster is drawn the same way: a single color level starting at count 0 makes all
    // cluster circles red with a radius of 25. The count text is white at size 20.
    val clusterOptions = ClusterOptions(
        circleRadiusExpression = literal(25.0),
        textColorExpression = Expression.color(Color.WHITE),
        textColor = Color.WHITE,
        textSize = 20.0,
        colorLevels = listOf(0 to Color.RED),
    )

    val sourceOptions = AnnotationSourceOptions(
        clusterOptions = clusterOptions,
    )

    // A null layerId lets the annotation plugin choose its own layer id.
    val config = AnnotationConfig(
        layerId = null,
        annotationSourceOptions = sourceOptions
    )

    val pointAnnotationManager = mapView.annotations.createPointAnnotationManager(annotationConfig = config)

    // Font stack for the cluster count labels; the second font is used where the first lacks a
    // glyph.
    pointAnnotationManager.textFont = listOf("Lato Bold", "Open Sans Bold")
    for (poi in parks) {
        val data = gson.toJsonTree(poi, POI::class.java)

        // Both checks match on POI name, not id. A null set or list counts as not visited or not
        // bookmarked.
        val wasVisitedByUser = visitedPois.value?.contains(poi.name) == true
        val isBookmarkedByUser = bookmarkedPois.value?.any {it.name == poi.name } == true

        // Chooses the pin by priority. A POI that is both visited and bookmarked gets
        // visited_bookmarked, visited only gets the red marker, bookmarked only gets
        // bookmarked_pin, and any other POI gets the green pin.
        val markerBitmap = when {
            wasVisitedByUser && isBookmarkedByUser -> visitedBookmarkedBitmap
            wasVisitedByUser -> redPin
            isBookmarkedByUser -> bookmarkedPinBitmap
            else -> greenPin
        }
        // A missing latitude or longitude falls back to 0.0, which places that pin on the equator
        // or the prime meridian.
        val pointAnnotationOptions = PointAnnotationOptions()
            .withPoint(Point.fromLngLat(poi.longitude ?: 0.0, poi.latitude ?: 0.0))
            .withIconImage(markerBitmap)

            .withData(data)
        optionsList.add(pointAnnotationOptions)
    }

    // The first tap on a pin creates its hidden callout and then shows it through the toggle, and
    // the next tap hides it again. Returning true marks the click as handled. Because callouts are
    // keyed by point, POIs at the same coordinates share the first callout created there.
    pointAnnotationManager.addClickListener(OnPointAnnotationClickListener { annotation ->
        if (annotationViews[annotation.point] == null) {
            createPoiAnnotationView(
                context,
                mapView,
                annotation.point,
                annotation,
                navController,
                mapView.viewAnnotationManager,
                asyncInflater
            )
        }
        // isSelected is set to true on every tap, including taps that hide the callout.
        annotation.isSelected = true
        annotationViews[annotation.point]?.toggleVisibility()
        true
    })

    // All annotations are added in one batch, after the click listener is registered.
    pointAnnotationManager.create(optionsList)

    // This MapView is the value that remember keeps and hands back on later recompositions.
    mapView
    }
}
