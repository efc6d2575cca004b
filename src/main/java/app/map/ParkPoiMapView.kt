/*
 * Shows a featured list's parks as pins on a Mapbox map inside a Compose screen, with a button
 * that flies the camera to the user's position. ParkPoiMapView picks each pin's icon from the
 * visited and bookmarked state and stores the park as JSON in the pin's data. rememberMap then
 * builds the MapView with a clustered pin manager and calls addPoiViewAnnotation for each pin.
 * That call inflates a hidden callout titled with the park name, whose button opens the park
 * detail route, and records it in viewAnnotationMap so PoiClickListener can toggle it on tap.
 */
package app.map

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.Featured
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.FeatureListParksViewModel
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedRow.DetailListScreen.DetailListViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.ClusterOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import app.di.DrawableBitmaps
import app.di.MapConfig
import app.di.GeoUtils
import app.parks.helpers.TrackingReportScreen

/**
 * Top-level map from pin position to its callout view, written by addPoiViewAnnotation and read by
 * PoiClickListener; keyed by Point, so pins at identical coordinates share one entry holding the
 * last callout inflated.
 */
val viewAnnotationMap = mutableMapOf<Point, View>()

/**
 * latitude and longitude set only the initial camera centre, defaulting to 0.0, 0.0.
 */
@Composable
fun ParkPoiMapView(
    featured: Featured,
    latitude: Double = 0.0,
    longitude: Double = 0.0,
    navController: NavController
) {
    TrackingReportScreen("ParkPoiMapView")
    val context = LocalContext.current

    // obtain viewModels and states
    val detailListviewModel: DetailListViewModel = hiltViewModel()

    val parksListviewModel: FeatureListParksViewModel = hiltViewModel()
    // A constant key makes this run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        parksListviewModel.loadVisitedParks()
    }
    // Taken again from the view model's current value whenever the loads above change it.
    var visitedPOIs: Set<String>? by remember(parksListviewModel.visitedStateView.value){ mutableStateOf(parksListviewModel.visitedStateView.value.value)}
    // Bookmarks are matched to items by name below, not by id.
    var bookmarkedPOIs: List<POI>? by remember(parksListviewModel.bookmarksStateView.value){ mutableStateOf(parksListviewModel.bookmarksStateView.value.allPOIS)}



    // Rebuilt on every recomposition, but rememberMap only reads it when the key block below
    // starts over.
    val pointAnnotationOptionsList = ArrayList<PointAnnotationOptions>()
    // The !! makes the screen throw if any of these drawables cannot be loaded.
    val redPin = DrawableBitmaps.loadBitmap(context, R.drawable.red_marker)!!
    val greenPin = DrawableBitmaps.loadBitmap(context, R.drawable.green_pin)!!
    val bookmarkPin = DrawableBitmaps.loadBitmap(context, R.drawable.bookmarked_pin)!!
    val visitedBookmarked = DrawableBitmaps.loadBitmap(context, R.drawable.visited_bookmarked)!!

    //create a pin for each poi in the parklist
    val gson = GsonBuilder().create()
    // Each item's park is looked up among the parks the view model has loaded (the item id is the
    // POI id); the pin's position and JSON data come from that park.
    featured.items?.forEach { poi ->
        val park = parksListviewModel.parksStateView.value.pois.firstOrNull { it.id == poi.id }
        // The park, not the featured item, is serialized; addPoiViewAnnotation reads it back from
        // the pin data as a POI.
        val poiJson = gson.toJsonTree(park, POI::class.java)
        // Order of checks: visited and bookmarked gives visitedBookmarked, visited only gives
        // redPin, bookmarked only gives bookmarkPin, neither gives greenPin; a null set or list
        // counts as no match, e.g. visitedPOIs null and a matching bookmark gives bookmarkPin.
        val iconImageBitmap = if (visitedPOIs?.contains(poi.name) == true &&
            !bookmarkedPOIs?.filter{ it.name == poi.name}.isNullOrEmpty()
        )
            visitedBookmarked
        else if (visitedPOIs?.contains(poi.name) == true) redPin
        else
        {
            val bkMarked = bookmarkedPOIs?.filter{ it.name == poi.name}
            if (!bkMarked.isNullOrEmpty()) bookmarkPin else  greenPin
        }

        // With no matching park, park is null and the pin is placed at longitude 0.0, latitude
        // 0.0.
        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
            .withPoint(Point.fromLngLat(park?.longitude ?:0.0, park?.latitude ?: 0.0))
            .withIconImage(iconImageBitmap)

        pointAnnotationOptionsList.add(pointAnnotationOptions.withData(poiJson))
    }
    // The map and the screen around it are made again when the parks or their visited and
    // bookmarked states change.
    key(parksListviewModel.parksStateView.value.pois, visitedPOIs, bookmarkedPOIs) {
    // rememberMap remembers without keys, so a new MapView with these options is built only when
    // this key block's values change; the zoom defaults to 10.
    val mapView = rememberMap(pointAnnotationOptionsList, latitude, longitude, featured.centerZoomLevel ?: 10, navController)

    Scaffold(
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    MapConfig.enableLocationPuck(mapView)

                    LocationComponentUtils.getLocationComponent(mapView).let {locationComponent->
                        // fly to the user's position only the first time it is reported
                        var isCentered = false
                        // Each tap adds another listener with its own isCentered flag, so every
                        // tap yields one fly-to on the next reported position.
                        locationComponent.addOnIndicatorPositionChangedListener { point ->
                            if (!isCentered) {
                                val mapboxMap = mapView.getMapboxMap()
                                val pointCam = CameraOptions.Builder()
                                    .center(point)
                                    .zoom(featured.centerZoomLevel?.toDouble() ?: 10.0)
                                    .build()
                                // The fly-to animation lasts 1000 ms.
                                val animationOptions = MapAnimationOptions.Builder()
                                    .duration(1000)
                                    .build()
                                mapboxMap.flyTo(pointCam, animationOptions)
                                isCentered = true
                            }
                        }
                    }
                },
                modifier = Modifier.padding(bottom = 60.dp),
                backgroundColor = androidx.compose.ui.graphics.Color.White
            ) { Icon(Icons.Filled.LocationOn, contentDescription = null) }
        },
        content = { paddingValues ->
            AndroidView(
                factory = { mapView },

                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                update = {view ->

                }
            )
        }
    )
    }
}


/**
 * Requires the annotation to have an icon bitmap (the !! on its height) and JSON data that Gson
 * can read as a POI.
 */
fun addPoiViewAnnotation(context: Context, view: MapView, point: Point, pointAnnotation: PointAnnotation, navController: NavController) {
    val viewAnnotationManager = view.viewAnnotationManager
    val options = viewAnnotationOptions {
        geometry(point)
        // Links the callout to the pin's feature in the annotation layer.
        associatedFeatureId(pointAnnotation.featureIdentifier)
        anchor(ViewAnnotationAnchor.BOTTOM)
        // Lifts the callout above the pin: half the icon height plus GeoUtils.dpToPx(16, context);
        // e.g. an 80 px tall icon gives 40 px plus that value.
        offsetY( pointAnnotation.iconImageBitmap?.height!! / 2 + GeoUtils.dpToPx(16,context) )
        allowOverlap(true)
    }
    // Define a new view annotation
    viewAnnotationManager.addViewAnnotation(
        // Specify the layout resource id
        R.layout.annotation_layout,
        // Provide any custom options you'd like to use when adding your view annotation
        options,
        AsyncLayoutInflater(context)
    ) {calloutView ->
        // Called once the view has been inflated
        calloutView.visibility = View.GONE
        // Parses the JSON written into the pin data by ParkPoiMapView.
        val parkPoi = Gson().fromJson(pointAnnotation.data, POI::class.java)
        // If you have multiple buttons to show, the setOnClickListener below
        // must be called on the root view of your custom view layout.
        // E.g. if you have a linear layout with two buttons inside,
        // your onclick listener should be set on that parent linear layout.
        calloutView.findViewById<TextView>(R.id.title)!!.text= parkPoi?.name
        calloutView.findViewById<TextView>(R.id.title)!!.setTextColor(Color.BLACK)
        calloutView.findViewById<Button>(R.id.button)!!.setOnClickListener {
            // launchSingleTop keeps a second copy of the detail destination from being pushed when
            // it is already on top of the back stack.
            navController.navigate(route = "park_POI_detail/${parkPoi.id}"){
                launchSingleTop = true
            }
        }

        // Inflation is asynchronous, so the entry exists only after this callback runs; a tap
        // before then finds nothing to toggle.
        viewAnnotationMap.put(point, calloutView) // Store the view annotation in a map
    }
}

/**
 * remember has no keys, so the MapView and its pins come from the first call's arguments; later
 * calls with new arguments return the same view.
 */
@Composable
fun rememberMap(annotations: ArrayList<PointAnnotationOptions>, latitude: Double, longitude: Double, zoomLevel : Int, navController: NavController): MapView {
    val context = LocalContext.current
    return remember {
        val mapView = MapView(
            context,
            MapConfig.createMapInitOptions(context)
        )

        // A single colour level starting at 0 makes every cluster red, with radius 25 and white
        // text of size 20.
        val pinAnnotationConfig = AnnotationConfig(
            annotationSourceOptions= AnnotationSourceOptions(
                clusterOptions = ClusterOptions(
                    textColorExpression = Expression.color(Color.WHITE),
                    textColor = Color.WHITE ,
                    textSize = 20.0,
                    circleRadiusExpression = literal(25.0),
                    colorLevels = listOf(
                        Pair<Int, Int>(0, Color.RED)
                    )
                )
            )
        )

        mapView.getMapboxMap().apply {
            // The style loads from MapConfig and the camera is set right away to the given centre
            // and zoom.
            loadStyleUri(MapConfig.getStyleUrl())
            CameraOptions.Builder()
              .center(Point.fromLngLat(longitude, latitude))
              .zoom(zoomLevel.toDouble())
              .build()
              .also { setCamera(it) }
        }

        mapView.annotations
          .createPointAnnotationManager(pinAnnotationConfig)
          .apply {
              // A single shared listener serves all pins; it finds each callout through
              // viewAnnotationMap.
              addClickListener(PoiClickListener)
              annotations.forEach {
                  create(it).run {
                      // The point comes from the options, which always have one here, since
                      // ParkPoiMapView sets a point on each.
                      addPoiViewAnnotation(context, mapView, it.getPoint()!!, this, navController)
                  }
              }
          }

        mapView
    }
}
