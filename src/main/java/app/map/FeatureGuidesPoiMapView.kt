package app.map

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.AlsaVia
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.FeaturedGuideListViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.ClusterOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import app.campaign.compose.NavigationGradientBackButton
import app.databinding.AnnotationLayoutBinding
import app.di.DrawableBitmaps
import app.di.MapConfig
import app.di.GeoUtils.dpToPx
import app.di.toggleVisibility
import app.parks.helpers.TrackingReportScreen

/**
 * Shared by the maps built in this file and in NearbyParksMapView.kt, keyed by coordinate. The
 * nearby map adds a view the first time its pin is clicked and starts each new map with none.
 */
val annotationViews = mutableMapOf<Point, View>()

/**
 * Shows one pin per featured guide, coloured by visited and bookmarked state, with the legend
 * dialog until it is hidden and a button that flies to the user.
 */
@Composable
fun AlsaViaPOIMapView(
    featured: List<AlsaVia>,
    latitude: Double = 0.0,  // Default center latitude
    longitude: Double = 0.0, // Default center longitude
    navController: NavController
) {
    TrackingReportScreen("AlsaViaPOIMapView")
    // The info views hold this screen's context, so they are let go when the screen leaves.
    DisposableEffect(Unit) {
        onDispose { annotationViews.clear() }
    }
    val context = LocalContext.current
    // The view model is scoped to the navigation entry, so its visits and bookmarks survive
    // recomposition.
    val model: FeaturedGuideListViewModel = hiltViewModel()
    // Called on every recomposition, and the pins follow whatever the visited state holds
    // afterwards.
    model.loadVisitedPlaces()

    // Create a list to hold PointAnnotationOptions
    val pointAnnotationOptionsList = ArrayList<PointAnnotationOptions>()

    // The onboarding dialog shows until it is dismissed, and dismissing it saves the hidden state
    // through the view model.
    if (!model.isMapOnboardHidden.value) {
        // The OK button and dismissing the dialog both hide it through the same callback.
        CustomMapOnboardDialog(
            onClick = { model.setMapOnboardHidden(true) }
        )
    }
    // Taken again whenever the view model loads new visits or bookmarks, which recolours the pins.
    val visitedFeatureNames = remember(model.visitedPlacesState.value) { mutableStateOf(model.visitedPlacesState.value.value) }
    // A null bookmark list counts as nothing bookmarked.
    val bookmarkedPois = remember(model.bookmarks.value) { mutableStateOf(model.bookmarks.value.allPOIS) }

    // Convert the drawable resource to a Bitmap
    val markerBitmap = DrawableBitmaps.loadBitmap(context, R.drawable.red_marker)!!
    // Every pin bitmap is required. A missing one throws here, before any pin is built.
    val greenPin = DrawableBitmaps.loadBitmap(context, R.drawable.green_pin)!!
    val bookmarkPin = DrawableBitmaps.loadBitmap(context, R.drawable.bookmarked_pin)!!
    val visitedBookmarkPin = DrawableBitmaps.loadBitmap(context, R.drawable.visited_bookmarked)!!


    // The whole guide is stored as JSON on each annotation so a click can recover it without a
    // separate lookup.
    val gson: Gson = GsonBuilder().create()

    // Add annotations for each featured guide
    featured.forEach { guide ->
        val guideJson = gson.toJsonTree(guide, AlsaVia::class.java)
        // A guide counts as visited only when its name is in the stored set; a null set means
        // nothing is visited.
        val isVisited =  visitedFeatureNames.value?.contains(guide.name) == true
        // Check if POI has been bookmarked
        val bookmarkMatches = bookmarkedPois.value?.filter { it.name == guide.name }
        // Visited and bookmark
        var pinBitmap = greenPin
        // Pin precedence is visited and bookmarked first, then visited alone, then bookmarked
        // alone, with green as the default. Bookmarks are matched by name, so two guides with the
        // same name share a state.
        if (isVisited && !bookmarkMatches.isNullOrEmpty()) {
            pinBitmap = visitedBookmarkPin
        } else if (isVisited){
            pinBitmap = markerBitmap
        } else if (!bookmarkMatches.isNullOrEmpty()) {
            pinBitmap = bookmarkPin
        }
        // Point.fromLngLat takes longitude first.
        val annotationOptions = PointAnnotationOptions()
            .withPoint(
                Point.fromLngLat(
                    guide.centerLongitude,
                    guide.centerLatitude
                )
            )
            .withIconImage(pinBitmap) // Use the loaded image
            .withData(guideJson!!)
        // The list is rebuilt on every recomposition, but the map only reads it again when the key
        // below changes.
        pointAnnotationOptionsList.add(annotationOptions)
    }

    // Pass the list of annotations and the center coordinates to the map
    // The map and the screen around it are made again when the visits or bookmarks change.
    key(featured, visitedFeatureNames.value, bookmarkedPois.value) {
    // Zoom 3 is also the zoom the locate button flies to.
    val mapView = rememberAlsaViaPoiMap(
        pointAnnotationOptionsList,
        latitude,
        longitude,
        3,
        navController
    )

    Scaffold(
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    MapConfig.enableLocationPuck(mapView)
                    var flownToUser = false
                    val locationComponent = mapView.location
                    locationComponent.addOnIndicatorPositionChangedListener(object : OnIndicatorPositionChangedListener {
                        // Fires on every puck movement; the flag makes the first reported position
                        // the only one that moves the camera.
                        override fun onIndicatorPositionChanged(point: Point) {
                            if (!flownToUser) {
                                // Fly to point and set zoom value
                                val cameraOptions = CameraOptions.Builder()
                                    .center(point)
                                    .zoom(3.0)
                                    .build()
                                // The flight to the user's position lasts one second.
                                mapView.getMapboxMap().flyTo(
                                    cameraOptions,
                                    MapAnimationOptions.Builder().duration(1000).build()
                                )
                                // Each press of the button adds another listener, each with its
                                // own flag, so every press flies once more to the next reported
                                // position.
                                flownToUser = true
                                // Having flown, the listener takes itself off the map.
                                locationComponent.removeOnIndicatorPositionChangedListener(this)
                            }
                        }
                    })
                },
                backgroundColor = androidx.compose.ui.graphics.Color.White,
                content = {
                    Icon(Icons.Filled.LocationOn, contentDescription = null)
                }
            )
        },
    content = { paddingValues ->
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The same remembered MapView is handed to the factory, so recomposition never builds
            // a new map.
            AndroidView(
                factory = { mapView },
                modifier = Modifier.fillMaxSize(),
                update = { view ->
                }
            )
            // Drawn after the map in the Box, so the back button sits on top of it.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,  // Align items at the top
                horizontalAlignment = Alignment.Start  // Align items at the start (left side)
            ) {
                NavigationGradientBackButton(
                    navController = navController,
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .fillMaxWidth()
                )
            }
        }
    })
    }
}

/**
 * Builds the map for the current key: style, camera, clustered pins, click handling and one hidden
 * info view per pin.
 */
@Composable
fun rememberAlsaViaPoiMap(
    pointAnnotationOptionsList: ArrayList<PointAnnotationOptions>,
    latitude: Double,
    longitude: Double,
    zoom: Int,
    navController: NavController
): MapView {
    val context = LocalContext.current

    // Everything in this block runs once per composition, so the camera, style and annotations
    // keep their first arguments; later changes to the list or center are not applied.
    return remember {
        // Initialize MapView with custom options
        val mapInitOptions = MapConfig.createMapInitOptions(context)
        val mapView = MapView(context, mapInitOptions)

        // With one colour level starting at 0, every cluster is red, and every circle has a radius
        // of 25 whatever its count.
        val pointAnnotationConfig = AnnotationConfig(
            annotationSourceOptions = AnnotationSourceOptions(
                clusterOptions = ClusterOptions(
                    textColorExpression = Expression.color(Color.WHITE),
                    textColor = Color.WHITE,
                    textSize = 20.0,
                    circleRadiusExpression = literal(25.0),
                    colorLevels = listOf(Pair(0, Color.RED))
                )
            )
        )
        mapView.getMapboxMap().loadStyleUri(MapConfig.getStyleUrl())

        // Scale bar
        mapView.scalebar.position = Gravity.BOTTOM
        // Logo
        mapView.logo.updateSettings {
            // Hides the map logo; the scale bar above is kept at the bottom.
            enabled = false
        }

        // Set the center point and zoom (this can be updated dynamically)
        val cameraPosition = CameraOptions.Builder()
            .center(Point.fromLngLat(longitude, latitude))  // Initially set to the provided latitude and longitude
            .zoom(zoom.toDouble()) // Use zoom level passed to the function
            .build()

        // Set the camera to the center point
        mapView.getMapboxMap().setCamera(cameraPosition)

        // Create PointAnnotationManager
        val pointAnnotationManager: PointAnnotationManager =
            mapView.annotations.createPointAnnotationManager(pointAnnotationConfig)

        // Add clicking functionality to display custom view
        pointAnnotationManager.addClickListener(OnPointAnnotationClickListener { annotation ->
            annotation.isSelected = true // Mark annotation as selected
            // Looks up the info view by the tapped pin's coordinates, so two guides sharing the
            // same point share one entry and the later one wins; null until the async inflation
            // for that pin has finished.
            val view = annotationViews[annotation.point]
            // A pin whose view is not yet inflated gets no change of visibility.
            view?.toggleVisibility()
            // Returning true marks the click as consumed.
            true
        })

        // Add the point annotations to the map and keep track of the annotation objects
        pointAnnotationOptionsList.forEach { options ->
            val annotation = pointAnnotationManager.create(options)
            // The view annotation is placed at the same point used as the key in annotationViews,
            // which ties a click back to its view.
            addGuideAnnotation(context, mapView, options.point!!, annotation, navController)
        }

        // The same MapView is returned on every recomposition until the surrounding key changes.
        mapView
    }

}

/**
 * Attaches a hidden info view above the pin at point, with the guide's name and a button that
 * opens the guide's screen.
 */
fun addGuideAnnotation(
    context: Context,
    mapView: MapView,
    point: Point,
    annotation: PointAnnotation,
    navController: NavController
) {
    val viewAnnotationManager = mapView.viewAnnotationManager
    // The view is anchored at its bottom and lifted by half the pin icon's height plus 16 dp, so
    // it sits above the pin.
    val options = ViewAnnotationOptions.Builder()
        .geometry(point)
        .associatedFeatureId(annotation.featureIdentifier) // Optional: to anchor the view near the annotation
        .anchor(ViewAnnotationAnchor.BOTTOM) // Align with the annotation
        .allowOverlap(true)
        .offsetY(
            (annotation.iconImageBitmap?.height!!/ 2) + dpToPx(16, context)
        ).build()

    // Inflation runs off the main thread. The callback runs once the view is ready, so each info
    // view arrives after its pin.
    viewAnnotationManager.addViewAnnotation(
        R.layout.annotation_layout,
        options,
        AsyncLayoutInflater(context)
    ) { view ->
        view.visibility = View.GONE
        val binding = AnnotationLayoutBinding.bind(view)
        // The guide is rebuilt from the JSON stored on the annotation, so the button sends the
        // same fields that were serialized when the pin was created.
        val guide = Gson().fromJson(annotation.data, AlsaVia::class.java)

        // A null data element gives a null guide and an empty name.
        binding.guideName.text = guide?.name
        binding.guideName.setTextColor(Color.BLACK)
        binding.guideButton.setOnClickListener { view ->
            val encodedGuideJson = Uri.encode(Gson().toJson(guide)) // Ensure it's URL-safe
            // Uri.encode escapes slashes and other reserved characters, so the JSON stays one path
            // segment of the route.
            navController.navigate("guide_navigation/$encodedGuideJson")
        }

        // Registered only after the view is inflated, so a tap that arrives before then finds no
        // view and does nothing. Being top-level, this map outlives any single map screen and
        // keeps views until the guides map screen leaves.
        annotationViews[point] = view
    }
}
