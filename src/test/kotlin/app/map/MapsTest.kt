/*
 * Opens map routes through Home's navigation and inspects the MapView and its point annotation
 * manager directly. Expected pins come from ParksRepository queries over the same bundled parks,
 * loaded when the test instance is built. The map is built and rebuilt as data arrives, so each
 * check polls with home.step() for up to 30 seconds. The visited-place tests then count annotation
 * managers to see that a reload leaves a single manager.
 */
package app.map

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import app.campaign2.ParksRepository
import com.google.gson.Gson
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.FeaturedGuideListViewModel
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.NearbyListParksViewModel
import com.jalvetro.parks.free.ui.activities.Parks.Home
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The park and nearby map routes of the app's graph over the bundled parks and the Mapbox stand-in:
// one pin per POI of the route's list at its coordinates, and a pin's callout opens that POI.
@RunWith(RobolectricTestRunner::class)
class MapsTest {
    private val home = Home()
    private val parks = ParksRepository(RuntimeEnvironment.getApplication()).also { runBlocking { it.loadPois() } }

    @Test
    fun theParkMapPinsAFeaturedListsParksAndAPinsCalloutOpensItsDetail() {
        val featured = runBlocking { parks.loadFeaturedParks() }.first()
        // The featured list goes into the route as URI-encoded JSON, followed by two coordinates.
        home.open("park_map/${Uri.encode(Gson().toJson(featured))}/36.3/-112.4")
        // Items are replaced by the full POIs from getPoiById, whose coordinates the pins are
        // compared with.
        pinsOpenTheirDetail(featured.items!!.map { runBlocking { parks.getPoiById(it.id)!! } })
    }

    @Test
    fun theNearbyMapPinsTheNearbyParksAndAPinsCalloutOpensItsDetail() {
        home.open("nearby_parks_map/36.2/-112.4")
        pinsOpenTheirDetail(runBlocking { parks.getPoisNearby(36.2, -112.4) }.map { it.poi })
    }

    @Test
    fun aParkVisitedWhileTheNearbyListIsOpenGetsItsOwnPinAndTheMapKeepsOneMarkerManager() {
        home.open("nearby_list/36.2/-112.4/null")
        // Waiting for a park listed at 0 mi means the list has loaded with a park at the requested
        // point.
        home.await("Approx. distance 0 mi")
        val nearby = runBlocking { parks.getPoisNearby(36.2, -112.4) }.map { it.poi }
        val visited = nearby.first()
        runBlocking { parks.setVisitedPlaces(setOf(visited.name!!)) }
        // The view model is taken from the current back stack entry before its visited places are
        // reloaded.
        ViewModelProvider(home.nav.currentBackStackEntry!!)[NearbyListParksViewModel::class.java].loadVisitedPlaces()
        awaitOwnPin(visited.longitude!! to visited.latitude!!)
        assertEquals(1, mapView()!!.annotations.annotationManagers.size)
        // Sorting by toString makes the comparison independent of annotation order.
        assertEquals(nearby.map { it.longitude to it.latitude }.sortedBy { it.toString() },
            manager()!!.annotations.map { it.point.longitude() to it.point.latitude() }.sortedBy { it.toString() })
    }

    @Test
    fun theGuideListsMapGivesAVisitedGuideItsOwnPinAndKeepsOneMarkerManager() {
        home.open("guide_detail_list/Top 10 Guides")
        val model = ViewModelProvider(home.nav.currentBackStackEntry!!)[FeaturedGuideListViewModel::class.java]
        val end = System.currentTimeMillis() + 30_000
        // Polls for up to 30 seconds until the guide pins appear, before one guide is marked
        // visited.
        while (manager()?.annotations.isNullOrEmpty() && System.currentTimeMillis() < end) home.step()
        val guides = model.uiState.value.top10Guides!!
        val visited = guides.first()
        runBlocking { parks.setVisitedPlaces(setOf(visited.name)) }
        model.loadVisitedPlaces()
        awaitOwnPin(visited.centerLongitude to visited.centerLatitude)
        assertEquals(1, mapView()!!.annotations.annotationManagers.size)
        assertEquals(guides.size, manager()!!.annotations.size)
    }

    /** Steps until the pins at [place] share no marker bitmap with the other pins of the map. */
    private fun awaitOwnPin(place: Pair<Double, Double>) {
        fun own(): Boolean {
            // No manager yet counts as not done.
            val pins = manager()?.annotations ?: return false
            val (at, others) = pins.partition { it.point.longitude() to it.point.latitude() == place }
            // Bitmaps are compared by identity, so the visited pin passes only if it holds a
            // marker object no other pin holds.
            return at.isNotEmpty() && others.isNotEmpty() && at.all { pin -> others.none { it.iconImageBitmap === pin.iconImageBitmap } }
        }
        val end = System.currentTimeMillis() + 30_000
        while (!own() && System.currentTimeMillis() < end) home.step()
        // Ten more steps follow the first match, and own() is checked again, so a later redraw
        // that reverts the marker still fails the test.
        repeat(10) { home.step() }
        assertTrue(own())
    }

    private fun pinsOpenTheirDetail(expected: List<POI>) {
        // The map is built again once the screen's POIs have loaded.
        val places = expected.map { it.longitude to it.latitude }.sortedBy { it.toString() }
        fun pins() = manager()?.annotations?.map { it.point.longitude() to it.point.latitude() }?.sortedBy { it.toString() }
        val end = System.currentTimeMillis() + 30_000
        // Loops until the pins' sorted coordinates equal the expected ones or 30 seconds pass.
        while (pins() != places && System.currentTimeMillis() < end) home.step()
        assertEquals(places, pins())
        val manager = manager()!!

        val pin = manager.annotations.first()
        // The POI is matched to the pin by exact coordinate equality.
        val poi = expected.first { it.longitude == pin.point.longitude() && it.latitude == pin.point.latitude() }
        manager.clickAnnotation(pin)
        // Clicking the pin shows its callout, and exactly one view annotation must be visible.
        val callout = mapView()!!.viewAnnotationManager.annotations.keys.single { it.visibility == View.VISIBLE }
        callout.findViewById<Button>(R.id.button)!!.performClick()
        home.await(poi.name!!)
        // The detail route's poiID argument must be the id of the POI under the clicked pin.
        assertEquals("${poi.id}", home.nav.currentBackStackEntry?.arguments?.get("poiID").toString())
    }

    /**
     * Takes the last manager when several exist.
     */
    private fun manager() = mapView()?.annotations?.annotationManagers?.lastOrNull() as? PointAnnotationManager

    private fun mapView(): MapView? {
        fun walk(view: View): List<MapView> = if (view is MapView) listOf(view) else (view as? ViewGroup)?.children?.flatMap { walk(it) }?.toList().orEmpty()
        var found: MapView? = null
        // singleOrNull gives null unless exactly one MapView is found.
        home.scenario.onActivity { found = walk(it.window.decorView).singleOrNull() }
        return found
    }
}
