/*
 * Robolectric tests of a POI detail page reached by route through the main navigation graph. They
 * check the shown fields, the phone call intent, and the opening of a related place and of the
 * photo viewer. They also check bookmarking when signed in and when signed out. Each page is taken
 * as loaded once its address text shows.
 */
package app.badge

import android.Manifest
import android.content.Intent
import app.campaign.compose.NavDestination
import app.campaign2.CampaignRepository
import com.jalvetro.parks.free.ui.activities.Parks.Home
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Quillrock Canyon's page (park_POI_detail/101) through the main graph.
@RunWith(RobolectricTestRunner::class)
class ParkPOIDetailScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository = CampaignRepository(app)
    private val home = Home()

    /**
     * Opens POI 101 by route and waits for its address, which shows the page data has loaded.
     */
    private fun openQuillrock() = home.open("park_POI_detail/101").await("1 Rim Road, Quillrock, AZ")

    @Test
    fun showsThePlaceCallsItsPhoneAndARelatedPlaceOpensItsPage() {
        // CALL_PHONE is granted so the tap on the number can start the ACTION_CALL intent checked
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        openQuillrock()
        listOf("Quillrock Canyon National Park", "https://parks.example.org/quillrock").forEach { assertTrue(it, home.shows(it)) }
        // exact = false matches the description by its opening words instead of its full text.
        assertTrue(home.shows("A deep canyon", exact = false))
        home.click("+1 555 0101")
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+1 555 0101", call.data.toString())
        // Tapping a related place opens that place's page, recognised by its own address.
        home.click("Obsidian Spire National Monument")
        home.await("Spire Road, Tanner Flats, AZ")
    }

    @Test
    fun tappingThePhotoOpensTheViewerWithTitleAndAuthor() {
        openQuillrock()
        // Tapping the title opens the image viewer. The test then waits for the author line and
        // checks the current route.
        home.click("Quillrock Canyon National Park")
        home.await("Jalvetro staff")
        assertEquals(NavDestination.ImageDetailsDestination.route, home.nav.currentDestination?.route)
        assertTrue(home.shows("Quillrock Canyon National Park"))
    }

    @Test
    fun bookmarkingSignedInPutsItInTheBookmarks() {
        // nanoTime gives each run a new e-mail, so sign-up does not clash with accounts kept from
        // earlier runs.
        runBlocking { repository.signUpWithEmail("walker${System.nanoTime()}@example.com", "secret-1") }
        openQuillrock()
        home.click("Bookmark")
        home.go("bookmarks")
        home.await("Quillrock Canyon National Park")
    }

    @Test
    fun bookmarkingSignedOutLeadsToSignIn() {
        repository.signOut()
        openQuillrock()
        home.click("Bookmark")
        // Signed out, the Bookmark tap sends the user to the Teldedor destination, which shows the
        // sign-up form.
        assertEquals(NavDestination.TeldedorDestination.route, home.nav.currentDestination?.route)
        home.await("Create account")
    }

    @Test
    fun signedOutThePageAndTheSearchMapThrowNothing() {
        val uncaught = mutableListOf<Throwable>()
        // The default handler collects any uncaught exception thrown while the page and the search
        // map run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        repository.signOut()
        openQuillrock()
        home.go(NavDestination.SearchMapDestination.route)
        home.step(1000)
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
