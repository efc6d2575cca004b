/*
 * Grants location, signs up a new user and opens Quillrock Canyon's detail page before tapping
 * Check In. The position the client reports comes from the last known GPS fix that locateAt sets,
 * and it can be changed between taps. Near the park, the check-in is verified, stored as a visited
 * place and shown under the profile's visited list with the current year. Far away it is refused,
 * and with no fix the check-in cannot be made. A last test renders the social row without a POI.
 */
package app.ui.social

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.activity.compose.setContent
import androidx.compose.material.rememberScaffoldState
import androidx.navigation.compose.rememberNavController
import app.campaign2.CampaignRepository
import app.campaign2.ParksRepository
import com.jalvetro.parks.free.ui.activities.Parks.Home
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

// Checking in on Quillrock Canyon's page (park_POI_detail/101), signed in, at a position the test sets.
@RunWith(RobolectricTestRunner::class)
class SocialCheckInScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val home = Home()

    /**
     * A null latitude sets a null fix, so the location client reports no position; longitude
     * defaults to the park's.
     */
    private fun locateAt(latitude: Double?, longitude: Double = -112.4) {
        val fix = latitude?.let { Location(LocationManager.GPS_PROVIDER).apply { this.latitude = it; this.longitude = longitude } }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    private fun checkIn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A new address on each call keeps sign-up from meeting an address that is already in use.
        runBlocking { CampaignRepository(app).signUpWithEmail("walker${System.nanoTime()}@example.com", "secret-1") }
        home.open("park_POI_detail/101").await("1 Rim Road, Quillrock, AZ")
        home.click("Check In")
    }

    @Test
    fun nearThePlaceTheVisitIsVerifiedAndListedInTheProfileWithItsYear() {
        // 36.201 is 0.001° of latitude, about 111 m, north of the park at 36.2.
        locateAt(36.201)
        checkIn()
        home.await("You are nearby", exact = false)
        // nodes() lists the activity's views before shown dialogs, so the last match is in a shown
        // dialog when there is one, not the page's button.
        home.click("Check In", index = home.find("Check In").size - 1)
        home.await("earned a verified badge", exact = false)
        // The visit must also be stored in ParksRepository, not only shown.
        assertTrue("Quillrock Canyon National Park" in runBlocking { ParksRepository(app).getVisitedPlaces() })
        home.go("teldedor_main_profile")
        home.await("50 points")
        home.click("Visited", index = home.find("Visited").size - 1)
        home.await("Quillrock Canyon National Park")
        // The visit is listed with the current year.
        assertTrue(home.shows(Calendar.getInstance().get(Calendar.YEAR).toString()))
    }

    @Test
    fun farAwayTheCheckInIsNotNearAndWithoutAFixTheLocationIsNotProvided() {
        // 47.6 is about 11.4° of latitude, roughly 1,270 km, from the park, well outside any
        // nearby range.
        locateAt(47.6, -121.2)
        checkIn()
        home.await("not near the destination", exact = false)
        home.click("Cancel")
        // Clears the fix between attempts, so the second tap gets a null location.
        locateAt(null)
        home.click("Check In")
        home.await("Unable to check in")
    }

    @Test
    fun withoutAPoiTheSocialRowLeavesOutTheCheckInCard() {
        // Replaces the activity's content with the social screen alone and a null POI.
        home.launch().scenario.onActivity { activity ->
            activity.setContent { POISocialMainScreen(null, rememberNavController(), false, scaffoldState = rememberScaffoldState()) }
        }
        home.await("Bookmark")
        assertFalse(home.shows("Check In"))
    }
}
