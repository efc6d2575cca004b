/*
 * Shows a Mapbox map of POIs whose marker icons reflect visited and bookmarked status, plus a
 * button that follows the device location. The map is built once by rememberSearchMap while the
 * view model's update-location flag is set. It is then stored in the view model's map state, and
 * the AndroidView factory later hands back that same instance. On later compositions, markers are
 * rebuilt with a fresh clustered point annotation manager whenever the visited set, bookmark list
 * or POI list differs from the stored baseline. A marker click creates a hidden callout on first
 * use, keeps it in the view model keyed by point and toggles it; the callout's button saves the
 * camera and opens the POI detail.
 */
package app.poimap

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.campaign.compose.NavigationGradientBackButton
import app.databinding.AnnotationLayoutBinding
import app.parks.helpers.TrackingReportScreen
import app.di.DrawableBitmaps
import app.di.MapConfig.createMapInitOptions
import app.di.GeoUtils.dpToPx
import app.di.MapConfig.enableLocationPuck
import app.di.MapConfig.getStyleUrl
import app.di.toggleVisibility
import app.permissions.LocationPermissionPrompt
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.domain.entities.POIMinimal
import com.jalvetro.parks.free.ui.activities.Search.SearchScreen.SearchScreenViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineResult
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

/**
 * Needs a Hilt view model and reads and writes its map, marker, callout and location state on each
 * composition.
 */
@Composable
fun SearchMapView(
    navController: NavController
) {
    TrackingReportScreen("SearchMapView")
    val context = LocalContext.current
    val searchViewModel: SearchScreenViewModel = hiltViewModel()
    // Both loads run on every recomposition, and the states below are seeded again from whatever
    // the view model holds whenever a load brings new values.
    searchViewModel.loadVisitedPois()
    searchViewModel.loadBookmarkedPois()
    // These MutableState objects are handed to markerBitmapFor, which reads their current values
    // to pick each marker icon.
    val visitedPois = remember(searchViewModel.visitedState().value) {
        mutableStateOf(searchViewModel.visitedState().value.visitedPois())
    }

    val bookmarkedPois = remember(searchViewModel.bookmarksState().value) {
        mutableStateOf(searchViewModel.bookmarksState().value.bookmarkedPois())
    }
    // The POIs the markers were last made from.
    val drawnPois = remember { mutableStateOf(searchViewModel.poisState().value) }

    // Build the map once and keep it in the view model
    if (searchViewModel.updateLocationState().value) {
        // updateLocation is always true here, because this branch only runs while that flag is
        // set. The map is stored before the flag is cleared, so later compositions skip this
        // branch and the AndroidView factory finds the built map. The visited and bookmark
        // baselines are recorded from the same view model values the initial markers were drawn
        // from, so the redraw check below does not fire straight away.
        rememberSearchMap(
            searchScreenViewModel = searchViewModel,
            visitedPois = visitedPois,
            bookmarkedPois = bookmarkedPois,
            latitude = 45.029462,
            longitude = -110.708625,
            navController = navController,
            updateLocation = searchViewModel.updateLocationState().value,
            context = context
            )
            .also { searchViewModel.mapViewState().value  = it }
            .also { searchViewModel.updateLocationState().value = false }
            .also { searchViewModel.bookmarksState().value.bookmarkedPois()?.let { searchViewModel.setCurrentBookmarks(it) } }
            .also { searchViewModel.visitedState().value.visitedPois()!!.let { searchViewModel.setCurrentVisited(it) }}
            .also {
                // The prompt appears only until its callback records in the view model that it was
                // shown.
                if (!searchViewModel.locationPromptShown().value) {
                    LocationPermissionPrompt { searchViewModel.setLocationPromptShown(true) }
                }
            }
    }

    // When the visited or bookmarked sets differ from what the markers were drawn with, all
    // annotation managers are cleaned up and the markers are rebuilt, so their icons match the new
    // state.
    // The same happens when the POIs have changed since the markers were made.
    if (searchViewModel.currentVisited() != visitedPois.value || searchViewModel.currentBookmarks() != bookmarkedPois.value || drawnPois.value != searchViewModel.poisState().value) {
        // The new baselines are recorded before rebuilding, so the next composition sees equal
        // values and skips this block unless something changes again.
        drawnPois.value = searchViewModel.poisState().value
        searchViewModel.setCurrentVisited(visitedPois.value!!)
        // A null bookmark list leaves the stored bookmark baseline as it was.
        bookmarkedPois.value?.let { searchViewModel.setCurrentBookmarks(it) }
        // Callouts stored in the view model's annotationViews are not touched here; they stay
        // keyed by point.
        searchViewModel.mapViewState().value.annotations.cleanup()

        val gson = GsonBuilder().create()

        // Nearby markers merge into circles of radius 25 with white count text of size 20. The
        // single color level has threshold 0, so every cluster is red.
        val clusterOptions = ClusterOptions(
            textColorExpression = Expression.color(Color.WHITE),
            textColor = Color.WHITE,
            textSize = 20.0,
            circleRadiusExpression = literal(25.0),
            colorLevels = listOf(Pair(0, Color.RED)))

        val annotationConfig = AnnotationConfig(
            annotationSourceOptions = AnnotationSourceOptions(
                clusterOptions = clusterOptions))

        val pointAnnotationManager = searchViewModel.mapViewState().value.annotations.createPointAnnotationManager(
            annotationConfig
        )
        // Options are collected first and created in one batch after the click listener is
        // attached.
        val optionsList = mutableListOf<PointAnnotationOptions>()

        // Each POI becomes one marker. Its JSON tree, serialized as POIMinimal, rides on the
        // marker as data, and addPoiViewAnnotation later parses it back. A missing coordinate
        // becomes 0.0: a null latitude with longitude -110.7 puts the marker at (-110.7, 0.0).
        searchViewModel.poisState().value.pois().forEach { poi ->
            val poiData = gson.toJsonTree(poi, POIMinimal::class.java)
            val marker = markerBitmapFor(context, visitedPois, bookmarkedPois, poi.name)

            optionsList.add(PointAnnotationOptions()
                .withPoint(
                    Point.fromLngLat(poi.longitude ?: 0.0, poi.latitude ?: 0.0)
                )
                .withIconImage(
                    marker
                )
                .withData(poiData))
        }
        // Callouts are keyed by the clicked point, so markers at equal coordinates share one
        // callout. The first click builds it, and every click toggles it, so a second click on the
        // same marker toggles it back. Returning true marks the click as handled.
        pointAnnotationManager.addClickListener(
            OnPointAnnotationClickListener { clickedAnnotation ->
                if (searchViewModel.annotationViews()[clickedAnnotation.point] == null) {
                    // Add view annotation for this POI if it hasn't been added yet
                    addPoiViewAnnotation(
                        context = context,
                        model = searchViewModel,
                        mapView = searchViewModel.mapViewState().value,
                        point = clickedAnnotation.point,
                        pointAnnotation = clickedAnnotation,
                        navController = navController,
                        viewAnnotationManager = searchViewModel.mapViewState().value.viewAnnotationManager
                    )
                }
                clickedAnnotation.isSelected = true
                searchViewModel.annotationViews()[clickedAnnotation.point]?.let { it.toggleVisibility() }
                true
            }
        )
        pointAnnotationManager.create(optionsList)
    }
    // A new TrackUserLocationAction is built on each composition; every press replaces the view
    // model's indicator listener.
    Scaffold(
        floatingActionButton = {
            FloatingActionButton(
                onClick = TrackUserLocationAction(searchViewModel),
                backgroundColor = ComposeColor.White
            ) {
                Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null)
            }
        }
    ) {
        Box {
            // Because the factory returns the stored map, the single MapView survives
            // recompositions. The no-op update means state changes reach the map only through the
            // annotation code above.
            AndroidView(
                factory = MapViewProvider(searchViewModel),
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                update = NoOpMapViewListener
            )
            // The back button sits over the top 270dp of the map, drawn after the map so it stays
            // on top.
            Column(modifier = Modifier.fillMaxWidth()) {
                NavigationGradientBackButton(
                    navController,
                    Modifier.padding(top = 3.dp).fillMaxWidth().height(270.dp)
                )
            }
        }
    }
}

/**
 * Centers the camera from the last known device location, or from the given or saved coordinates.
 * Sets the camera once from the engine's last location. If neither fine nor coarse location is
 * granted, it returns early, and the camera and puck stay unchanged.
 */
private fun moveCameraToLastLocation(
    context: Context,
    mapView: MapView,
    latitude: Double,
    longitude: Double,
    updateLocation: Boolean,
    selectedLocation: Point,
    selectedZoom: Double?
) {
    // The callback below runs asynchronously, so the camera moves some time after the map is
    // created.
    val locationEngine = LocationEngineProvider.getBestLocationEngine(context)
    // Either fine or coarse permission is enough to ask for the last location.
    val hasPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    if (!hasPermission) return

    val locationCallback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult?) {
            val lastLoc = result?.lastLocation
            if (lastLoc != null) {
                val point = Point.fromLngLat(lastLoc.longitude, lastLoc.latitude)
                // With a fix, updateLocation true centers on the device at zoom 10. With
                // updateLocation false, the device position is ignored and the saved center and
                // zoom from openPoiDetail are restored.
                mapView.getMapboxMap().setCamera(
                    CameraOptions.Builder()
                        .center(if (!updateLocation) selectedLocation else point)
                        .zoom(if (updateLocation) 10.0 else selectedZoom)
                        .build()
                )
            } else {
                // Without a fix, updateLocation true falls back to the given coordinates at zoom
                // 10; otherwise the saved center and zoom are used. Point.fromLngLat takes
                // longitude first.
                mapView.getMapboxMap().setCamera(
                    CameraOptions.Builder()
                        .center(if (updateLocation) Point.fromLngLat(longitude, latitude) else selectedLocation)
                        .zoom(if (updateLocation) 10.0 else selectedZoom)
                        .build()
                )
            }
            // Enable the location indicator
            enableLocationPuck(mapView)
        }
        // On failure, updateLocation is ignored and the camera always goes to the given
        // coordinates at zoom 10.
        override fun onFailure(exception: Exception) {
            mapView.getMapboxMap().setCamera(
                CameraOptions.Builder()
                    .center(Point.fromLngLat(longitude, latitude))
                    .zoom(10.0)
                    .build()
            )
            // Enable the location indicator even if lastLocation is unavailable
            enableLocationPuck(mapView)
        }
    }
    locationEngine.getLastLocation(locationCallback)
}


/**
 * Turns on the puck and flies the camera once to the first position the indicator reports, at zoom
 * 11 over 1000 ms. After that the listener stays attached but does nothing. cameraMoved belongs to
 * this call only, so pressing the button again gives a new listener that flies once more on the
 * next position update.
 */
fun trackUserLocation(viewModel: SearchScreenViewModel) {
    // Enable the default Mapbox location puck.
    enableLocationPuck(viewModel.mapViewState().value)

    var cameraMoved = false


    /* Fly the camera to the first reported indicator position */
    val listener = OnIndicatorPositionChangedListener { point ->

        if (!cameraMoved) {
            // Animate smoothly once on first location update
            viewModel.mapViewState().value.getMapboxMap().flyTo(
                cameraOptions = CameraOptions.Builder()
                    .center(point)
                    .zoom(11.0)
                    .build(),
                animationOptions = MapAnimationOptions.Builder()
                    .duration(1000)
                    .build()
            )
            cameraMoved = true
        }
    }

    // The listener from the previous press is removed first, so repeated presses keep just one
    // listener attached.
    viewModel.indicatorListener()?.let { listener ->
        viewModel.mapViewState().value.location
            .removeOnIndicatorPositionChangedListener(listener)
    }
    viewModel.mapViewState().value.location
        .addOnIndicatorPositionChangedListener(listener)
    // The view model keeps this listener so the next call can detach it.
    viewModel.setIndicatorListener(listener)
}



/**
 * Picks a marker icon by matching the POI name. Visited and bookmarked gives visited_bookmarked,
 * visited only gives red_marker, bookmarked only gives bookmarked_pin, and anything else gives
 * green_pin. A null state counts as no match. All four bitmaps are loaded on every call, once per
 * marker, and each must load (!!).
 */
fun markerBitmapFor(
    context: Context,
    visitedPois: MutableState<Set<String>?>,
    bookmarkedPois: MutableState<List<POI>?>,
    name: String?
):Bitmap {
    val redMarker = DrawableBitmaps.loadBitmap(context, R.drawable.red_marker)!!
    val greenPin = DrawableBitmaps.loadBitmap(context, R.drawable.green_pin)!!
    val bookmarkedPin = DrawableBitmaps.loadBitmap(context, R.drawable.bookmarked_pin)!!
    val visitedBookmarkedPin = DrawableBitmaps.loadBitmap(context, R.drawable.visited_bookmarked)!!

    return when {
        // The combined case must come first; otherwise a name in both sets would stop at the
        // visited-only branch.
        visitedPois.value?.contains(name) == true &&
                bookmarkedPois.value?.filter { po -> po.name == name }?.isNotEmpty() == true ->
            visitedBookmarkedPin
        visitedPois.value?.contains(name) == true ->
            redMarker
        bookmarkedPois.value?.filter { po -> po.name == name }?.isNotEmpty() == true ->
            bookmarkedPin
        else -> greenPin
    }
}

/**
 * Builds the callout for one marker, anchored at its bottom edge above the marker and tied to the
 * marker's feature id. It requires the clicked marker to carry an icon bitmap (h!!).
 */
@SuppressLint("SuspiciousIndentation")
private fun addPoiViewAnnotation(
    context: Context,
    model: SearchScreenViewModel,
    mapView: MapView,
    point: Point,
    pointAnnotation: PointAnnotation,
    navController: NavController,
    viewAnnotationManager: ViewAnnotationManager
) {
    val options = ViewAnnotationOptions.Builder()
        .geometry(point)
        .associatedFeatureId(pointAnnotation.featureIdentifier)
        .anchor(ViewAnnotationAnchor.BOTTOM)
        .allowOverlap(true)
        .also { b ->
            val h = pointAnnotation.iconImageBitmap?.height
            // The callout is raised half the icon height plus 16dp. For a 100 px icon where
            // dpToPx(16, context) gives 32, offsetY is 50 + 32 = 82 px.
            val offsetPx = h!! / 2 + dpToPx(16, context)
            b.offsetY(offsetPx)
        }
        .build()
    val viewGroup = viewAnnotationManager.addViewAnnotation(
        resId = R.layout.annotation_layout,
        options = options
    )
    // The callout starts hidden; the click listener toggles it right after this function returns.
    viewGroup.visibility = View.GONE
    val binding = AnnotationLayoutBinding.bind(viewGroup)

    val gson = Gson()
    // The POI is parsed from the JSON data that was attached to the marker when it was created.
    val poi = gson.fromJson(pointAnnotation.data, POI::class.java)
        binding.nameText.text = poi?.name
        binding.nameText.setTextColor(Color.BLACK)
        binding.detailsButton.setOnClickListener { _ ->
            openPoiDetail(model, mapView, navController, poi)
        }
    // Remember the callout view shown for this point
    model.annotationViews()[point] = viewGroup
}

/**
 * Saves the current zoom and center first, so that when the map is rebuilt with updateLocation
 * false, moveCameraToLastLocation restores this view. For a POI id of 42, the route is
 * "park_POI_detail/42".
 */
private fun openPoiDetail(
    model: SearchScreenViewModel,
    mapView: MapView,
    navController: NavController,
    poi: POI
) {
    model.setSelectedZoom(mapView.getMapboxMap().cameraState.zoom)
    model.setSelectedLocation(mapView.getMapboxMap().cameraState.center)
    navController.navigate("park_POI_detail/${poi.id}", PoiDetailNavigation)
}

/**
 * remember has no keys, so the map is built once per composition position; later changes to the
 * arguments do not reach it. SearchMapView stores the result in the view model so it is not built
 * again.
 */
@Composable
fun rememberSearchMap(
    searchScreenViewModel: SearchScreenViewModel,
    visitedPois: MutableState<Set<String>?>,
    bookmarkedPois: MutableState<List<POI>?>,
    latitude: Double,
    longitude: Double,
    navController: NavController,
    updateLocation: Boolean,
    context: Context
): MapView {
    return remember {
        val mapView = MapView(context, createMapInitOptions(context)).apply {
            // set the map style
            getMapboxMap().loadStyleUri(getStyleUrl())
            // configure the scale bar
            scalebar.apply {
                position = Gravity.BOTTOM
            }
            // hide the Mapbox logo
            logo.updateSettings(LogoDisabler)
            // move the camera to the last known location or the given coordinates
            moveCameraToLastLocation(
                context = context,
                mapView = this,
                latitude = latitude,
                longitude = longitude,
                updateLocation = updateLocation,
                selectedLocation = searchScreenViewModel.selectedLocation(),
                selectedZoom = searchScreenViewModel.selectedZoom()
            )
            // The marker, cluster and click setup below matches the redraw block in SearchMapView,
            // except that it uses this map's own view annotation manager.
            val optionsList = mutableListOf<PointAnnotationOptions>()

            val gson = GsonBuilder().create()

            val clusterOptions = ClusterOptions(
                textColorExpression = Expression.color(Color.WHITE),
                textColor = Color.WHITE,
                textSize = 20.0,
                circleRadiusExpression = literal(25.0),
                colorLevels = listOf(Pair(0, Color.RED)))

            val annotationConfig = AnnotationConfig(
                annotationSourceOptions = AnnotationSourceOptions(
                    clusterOptions = clusterOptions))

            val pointAnnotationManager = annotations.createPointAnnotationManager(
                annotationConfig
            )

            // Icons come from the visited and bookmarked state passed in at build time.
            searchScreenViewModel.poisState().value.pois().forEach { poi ->
                val poiData = gson.toJsonTree(poi, POIMinimal::class.java)
                val marker = markerBitmapFor(
                    context,
                    visitedPois,
                    bookmarkedPois,
                    poi.name
                )

                optionsList.add(PointAnnotationOptions()
                    .withPoint(
                        Point.fromLngLat(poi.longitude ?: 0.0, poi.latitude ?: 0.0)
                    )
                    .withIconImage(
                        marker
                    )
                    .withData(poiData))
            }
            pointAnnotationManager.addClickListener(
                OnPointAnnotationClickListener { clickedAnnotation ->
                    if (searchScreenViewModel.annotationViews()[clickedAnnotation.point] == null) {
                        // Add view annotation for this POI if it hasn't been added yet
                        addPoiViewAnnotation(
                            context = context,
                            model = searchScreenViewModel,
                            mapView = this,
                            point = clickedAnnotation.point,
                            pointAnnotation = clickedAnnotation,
                            navController = navController,
                            viewAnnotationManager = viewAnnotationManager
                        )
                    }
                    clickedAnnotation.isSelected = true
                    searchScreenViewModel.annotationViews()[clickedAnnotation.point]?.let { it.toggleVisibility() }
                    true
                }
            )
            pointAnnotationManager.create(optionsList)
        }
        mapView
    }
}
