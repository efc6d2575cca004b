/*
 * Checks the parks tab through the Home driver under Robolectric. Tests that grant location and
 * set a last known GPS fix open the main graph and read the screen as a flat list of texts from
 * the semantics tree. Two of these tests then call a view model's private callback by reflection
 * with a failed task and expect the nearby rows to stay on screen. The other tests launch the
 * activity without any grant, so they see the category browser or the location card instead.
 */
package app.parks.nearby

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.NearbyListParksViewModel
import com.jalvetro.parks.free.ui.activities.Parks.Home
import com.jalvetro.parks.free.ui.activities.Parks.ParksViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The parks tab of a returning user standing at Quillrock Canyon (36.2, -112.4).
@RunWith(RobolectricTestRunner::class)
class ParksTabTest {
    /**
     * One driver per test instance; JUnit builds a new instance for each test, so no screen state
     * is shared between tests.
     */
    private val home = Home()
    private val app = RuntimeEnvironment.getApplication()

    private fun allowLocationHere() {
        // Both permissions are granted, so code that checks either the fine or the coarse
        // permission finds it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 36.2; longitude = -112.4 }
        // The fused location client in this build answers from this LocationManager's last known
        // GPS fix, so the view models see exactly this position.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
    }

    /**
     * Nodes without a Text property are dropped, so list positions count text nodes only, in the
     * depth-first order of Home.nodes(); a node's several strings are joined with ", ".
     */
    private fun texts() = home.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    @Test
    fun nearbyRowsPutTheClosestParkFirstAndShowAllOpensTheNearbyList() {
        allowLocationHere()
        home.open()
        home.await("Top Nearby Parks")
        val shown = texts()
        // The await above ensures the heading is present, so indexOf is not -1; the closest park
        // is expected two text nodes after the heading.
        assertEquals("Quillrock Canyon National Park", shown[shown.indexOf("Top Nearby Parks") + 2])
        // Each assertion message is the row title, so a failure names the row that is missing or
        // present.
        listOf("Historic Parks Nearby", "Wildlife Viewing Nearby", "Hiking Nearby").forEach { assertTrue(it, it in shown) }
        listOf("Swimming Nearby", "Picnicking Nearby").forEach { assertFalse(it, it in shown) }

        home.click("Show all")
        // The fix sits on the park's own coordinates, so its distance rounds to 0 mi.
        home.await("Approx. distance 0 mi")
        // currentDestination.route is the route pattern with its placeholders, not the filled-in
        // values.
        assertEquals("nearby_list/{lat}/{long}/{filterTag}", home.nav.currentDestination?.route)
        val list = texts()
        assertEquals("Quillrock Canyon National Park", list[list.indexOf("Approx. distance 0 mi") - 2])
    }

    // A last-location task that failed (location services unavailable) reaches the listener that
    // each view model hands to the fused location client.
    private val failedLocation = Tasks.forException<Location>(IllegalStateException("location services unavailable"))

    /**
     * Waiting for the nearby rows makes sure the screen and its back stack entry exist before a
     * view model is fetched from them.
     */
    private fun openParksWithLocation() = allowLocationHere().also { home.open(); home.await("Top Nearby Parks") }

    @Test
    fun theNearbyListsViewModelDropsAFailedLastLocationTask() {
        openParksWithLocation()
        // Returns the view model stored in the current back stack entry's ViewModelStore, or
        // creates one there if none exists yet.
        val nearby = ViewModelProvider(home.nav.currentBackStackEntry!!)[NearbyListParksViewModel::class.java]
        // single fails if the method is missing or overloaded; isAccessible allows the private
        // call, and the arguments must match the declared parameters or invoke throws.
        NearbyListParksViewModel::class.java.declaredMethods.single { it.name == "onLocationTaskComplete" }
            .apply { isAccessible = true }.invoke(nearby, nearby, LocationServices.getFusedLocationProviderClient(app), failedLocation)
        // Runs any work the callback posted, so the check below sees the screen after the failure
        // has been handled.
        home.step()
        assertTrue(home.shows("Top Nearby Parks"))
    }

    @Test
    fun theParksViewModelDropsAFailedLastLocationTask() {
        openParksWithLocation()
        val parks = ViewModelProvider(home.nav.currentBackStackEntry!!)[ParksViewModel::class.java]
        ParksViewModel::class.java.declaredMethods.single { it.name == "onLastLocationComplete" }
            .apply { isAccessible = true }.invoke(parks, LocationServices.getFusedLocationProviderClient(app), failedLocation)
        home.step()
        assertTrue(home.shows("Top Nearby Parks"))
    }

    @Test
    fun browsingACategoryListsItsRegionsAndThenTheirParks() {
        // launch() shows HomeActivity's own content with no location grant, unlike open().
        home.launch()
        home.click("National Parks")
        home.await("Southwest")
        assertTrue(texts().containsAll(listOf("Pacific Northwest", "Southeast")))
        home.click("Southwest")
        home.await("Quillrock Canyon National Park")
        // Only parks of the chosen region are listed.
        assertFalse(home.shows("Obsidian Spire National Monument") || home.shows("Ferncastle Lakes National Park"))
    }

    @Test
    fun withLocationDeniedTheCardShowsInsteadOfTheNearbyRows() {
        // No permission is granted in this test, so the tab must fall back to the location card.
        home.launch()
        home.await("Find parks nearby")
        assertFalse(home.shows("Top Nearby Parks"))
    }
}
