/*
 * Shows one category of guides as coloured, clustered pins on a Mapbox map, each with a hidden
 * name label. GuidePoiMapView picks the guides by title and turns each into pin options carrying
 * the guide as JSON. rememberGuidePoiMap builds the MapView and pins from those options. For each
 * pin, addAnnotationView inflates a label, and bindAnnotationView fills it, wires its tap to
 * navigation and stores it in the point-keyed map that the pin click handler reads.
 */
package app.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.di.DrawableBitmaps
import app.di.MapConfig
import app.di.GeoUtils.dpToPx
import app.campaign.compose.NavigationGradientBackButton
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.AlsaVia
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.FeaturedGuideListViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.ClusterOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import app.databinding.AnnotationLayoutBinding
import app.parks.helpers.TrackingReportScreen

/**
 * Shared by every map built from this file until its screen leaves, so views from an earlier map
 * stay keyed here. Two pins at the same exact point share one entry and the later one wins.
 */
private val viewAnnotations = mutableMapOf<Point, View>()

/**
 * The title chooses which guide list is shown; lat and long are passed on as the first camera
 * centre.
 */
@Composable
fun GuidePoiMapView(
    title: String,
    lat: Double = 0.0,
    long: Double = 0.0,
    navController: NavController,
) {
    TrackingReportScreen("GuidePoiMapView")
    // The label views hold this screen's context, so they are let go when the screen leaves.
    DisposableEffect(Unit) {
        onDispose { viewAnnotations.clear() }
    }
    val context = LocalContext.current
    // Rebuilt on every recomposition, but rememberGuidePoiMap reads it only when the map is built
    // for the current guides.
    val annotationList = ArrayList<PointAnnotationOptions>()

    val viewModel: FeaturedGuideListViewModel = hiltViewModel()
    val value = viewModel.uiState.value

    val mapOnboardHidden = viewModel.isMapOnboardHidden.value
    // The dialog is composed until its tap has the view model mark onboarding hidden, which then
    // turns isMapOnboardHidden true.
    if (!mapOnboardHidden) {
        CustomMapOnboardDialog(
            onClick = { viewModel.setMapOnboardHidden(true) },
        )
    }

    viewModel.loadVisitedPlaces()

    // Titles are matched by substring in this order, so a title holding both "National Parks" and
    // "State Parks" shows national parks; a title matching none gives null and no pins.
    val guides = when {
        title.contains("National Parks") -> value.nationalParks
        title.contains("State Parks") -> value.states
        title.contains("International Parks") -> value.internationalParks
        title.contains("Top 10 Guides") -> value.top10Guides
        else -> null
    }
    // Each marker bitmap must load, since a null from loadBitmap throws here before any pin is
    // built.
    val redMarker = DrawableBitmaps.loadBitmap(context, R.drawable.red_marker)!!
    val greenPin = DrawableBitmaps.loadBitmap(context, R.drawable.green_pin)!!
    val bookmarkedPin = DrawableBitmaps.loadBitmap(context, R.drawable.bookmarked_pin)!!
    val visitedBookmarkedPin = DrawableBitmaps.loadBitmap(context, R.drawable.visited_bookmarked)!!
    // The JSON tree made with this Gson is stored on each pin and read back into an AlsaVia by
    // bindAnnotationView.
    val gson = GsonBuilder().create()
    // Taken again whenever the view model loads new visited names or bookmarks, which recolours
    // the pins.
    val visitedGuideNames by remember(viewModel.visitedPlacesState.value) { mutableStateOf(viewModel.visitedPlacesState.value.value) }
    val bookmarkedPlaces by remember(viewModel.bookmarks.value) { mutableStateOf(viewModel.bookmarks.value.allPOIS) }

    guides?.forEach {
        val placeElement = gson.toJsonTree(it, AlsaVia::class.java)
        // Order sets precedence: visited and bookmarked gets visitedBookmarkedPin, visited alone
        // red, bookmarked alone bookmarkedPin, otherwise green. Bookmarks match by name, so a
        // guide named A counts as bookmarked when any bookmarked POI is named A.
        val placeImage = when {
            visitedGuideNames != null && visitedGuideNames?.contains(it.name) == true && bookmarkedPlaces?.any { poi -> poi.name == it.name } == true -> visitedBookmarkedPin
            visitedGuideNames?.contains(it.name) == true -> redMarker
            bookmarkedPlaces?.any { poi -> poi.name == it.name } == true -> bookmarkedPin
            else -> greenPin
        }
        // fromLngLat takes longitude first, so the guide's centre longitude comes before its
        // latitude.
        val annotation = PointAnnotationOptions()
            .withPoint(Point.fromLngLat(it.centerLongitude, it.centerLatitude))
            .withIconImage(placeImage)
            .withData(placeElement!!)
        annotationList.add(annotation)
    }

    // The map only defaults to 0,0 here; it then moves the camera to this point. It is built again
    // when the guides or their visited and bookmarked states change.
    val mapView = key(guides, visitedGuideNames, bookmarkedPlaces) { rememberGuidePoiMap(annotationList, lat, long, navController = navController) }

    // The button's action works on the same MapView instance that the map below displays.
    Scaffold(
        floatingActionButton = {
            FloatingActionButton(
                onClick = LocateUserAction(mapView),
                backgroundColor = androidx.compose.ui.graphics.Color.White,
            ) {
                Icon(Icons.Default.LocationOn, contentDescription = null)
            }
        }
    ) {
        Box {
            // AndroidView runs its factory once, so keying it on the map instance makes a rebuilt
            // MapView replace the old one on screen.
            key(mapView) {
            AndroidView(
                factory = MapViewFactory(mapView),
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                update = NoOpMapViewUpdate,
            )
            }
            // Composed after the map inside the Box, the back button is drawn on top of it.
            Column(modifier = Modifier.fillMaxWidth()) {
                NavigationGradientBackButton(navController, Modifier.padding(top = 3.dp).fillMaxWidth())
            }
        }
    }
}


/**
 * Places a label from annotation_layout above the given pin, tied to the pin's feature and allowed
 * to overlap other labels. Inflation is asynchronous, so the label is bound and stored only after
 * this call returns.
 */
@SuppressLint("UseKtx")
fun addAnnotationView(context: Context, mapView: MapView, point: Point, pointAnnotation: PointAnnotation, navController: NavController) {
    val viewAnnotationManager = mapView.viewAnnotationManager
    viewAnnotationManager.addViewAnnotation(
        resId = R.layout.annotation_layout,
        options = viewAnnotationOptions {
            geometry(point)
            associatedFeatureId(pointAnnotation.featureIdentifier)
            anchor(ViewAnnotationAnchor.BOTTOM)
            // Bottom-anchored, the label is lifted by half the pin bitmap's height plus dpToPx(16,
            // context); a 64 px pin gives 32 px plus that amount. The pin must have a bitmap icon.
            offsetY(pointAnnotation.iconImageBitmap!!.height / 2 + dpToPx(16, context))
            allowOverlap(true)
        }, AsyncLayoutInflater(context)
    ) {
        bindAnnotationView(navController, pointAnnotation, it, point)
    }
}

/**
 * The label starts hidden, so it appears only through a pin tap; its text is the guide name
 * decoded from the pin's JSON data.
 */
fun bindAnnotationView(navController: NavController, annotation: Annotation<*>, viewAnnotation: View, point: Point) {
    viewAnnotation.visibility = View.GONE
    val binding = AnnotationLayoutBinding.bind(viewAnnotation)
    val gson = Gson()
    // With no data on the pin, Gson returns null, which leaves the name blank and navigates with a
    // null guide.
    val guide = gson.fromJson(annotation.data, AlsaVia::class.java)
    binding.nameText.text = guide?.name
    binding.nameText.setTextColor(Color.BLACK)
    binding.container.setOnClickListener { view -> navigateToGuide(guide, navController, view)}
    // Keyed by point so the click handler can find the label from the tapped pin's point alone.
    viewAnnotations[point] = viewAnnotation
}

/**
 * The guide travels as URL-encoded JSON in the route, so characters in the JSON cannot split the
 * path; a null guide is sent as the text null.
 */
private fun navigateToGuide(guide: AlsaVia?, navController: NavController, view: View) {
    val encodedGuide = Uri.encode(Gson().toJson(guide))
    navController.navigate("guide_navigation/$encodedGuide")
}

/**
 * remember has no keys here, so the map, camera and pins come from the first arguments only;
 * GuidePoiMapView wraps this call in key() to get a fresh map when its inputs change.
 */
@Composable
fun rememberGuidePoiMap(
    annotations: ArrayList<PointAnnotationOptions>,
    lat: Double,
    lon: Double,
    zoom: Int = 3,
    navController: NavController,
): MapView {
    val context = LocalContext.current
    return remember {
        val mapInitOptions = MapConfig.createMapInitOptions(context)
        val mapView = MapView(context, mapInitOptions)

        // Nearby pins merge into circles of radius 25 with white count text of size 20; the single
        // colour level starting at 0 makes every cluster red.
        val clusterOptions = ClusterOptions(
            circleRadiusExpression = literal(25.0),
            textColorExpression = Expression.color(Color.WHITE),
            textColor = Color.WHITE,
            textSize = 20.0,
            colorLevels = listOf(
                (0 to Color.RED)
            )
        )
        val sourceOptions = AnnotationSourceOptions(clusterOptions = clusterOptions)
        val config = AnnotationConfig(
            layerId = null,
            annotationSourceOptions = sourceOptions
        )

        mapView.getMapboxMap().loadStyleUri(MapConfig.getStyleUrl())
        mapView.scalebar.position = Gravity.BOTTOM
        mapView.logo.updateSettings(LogoSettingsDisabler)

        mapView.getMapboxMap().setCamera(
            CameraOptions.Builder()
                .center(Point.fromLngLat(lon, lat))
                .zoom(zoom.toDouble())
                .build()
        )

        val manager = mapView.annotations.createPointAnnotationManager(config)

        manager.addClickListener(AnnotationClickHandler)

        // Each pin is created before its label, because the label needs the pin's feature id and
        // icon bitmap.
        annotations.forEachIndexed { index, it ->
            val pointAnnotation = manager.create(it)
            addAnnotationView(context, mapView, it.point!!, pointAnnotation, navController)
        }

        return@remember mapView
    }
}

/**
 * Hands out the live shared map itself, so callers see labels added later and the clear when the
 * screen leaves.
 */
fun getViewAnnotations(): MutableMap<Point, View> = viewAnnotations
