/*
 * Robolectric tests of the home activity's Bookmarks tab and the POI detail social row. They cover
 * the signed-out prompt, adding and toggling off bookmarks, the share intent, and a bookmark card
 * with no POI.
 */
package app.bookmarks

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import app.campaign2.CampaignRepository
import app.ui.social.SocialBookmarkScreen
import com.jalvetro.parks.free.ui.activities.Parks.Home
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Through the bookmarks tab and the POI detail's social row of HomeActivity, over the Firebase
// stand-ins (their accounts outlive a test, so each test picks its own state).
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository = CampaignRepository(app)
    private val home = Home()

    @Test
    fun signedOutTheTabShowsItsSignInPrompt() {
        // The repository state persists, so the test signs out explicitly to get the signed-out
        // view.
        repository.signOut()
        home.launch()
        home.click("Bookmarks")
        home.await("No bookmarks")
    }

    @Test
    fun bothBookmarkedPoisAreListedAndRemovingOneLeavesOne() {
        // One account is signed in before launch, so both Bookmark taps are stored under it.
        runBlocking { repository.signUpWithEmail("hiker@example.com", "trail-pass") }
        home.open("park_POI_detail/101")
        home.click("Bookmark")
        home.go("park_POI_detail/102")
        home.click("Bookmark")
        home.go("bookmarks")
        home.await("Quillrock Canyon National Park")
        // Opening Obsidian Spire from the list and tapping Bookmark again removes it, so only
        // Quillrock Canyon is left listed.
        home.click("Obsidian Spire National Monument")
        home.click("Bookmark")
        home.go("bookmarks")
        home.await("Quillrock Canyon National Park")
        assertFalse(home.shows("Obsidian Spire National Monument"))
    }

    @Test
    fun sharingAPoiStartsTheShareIntentWithItsName() {
        home.open("park_POI_detail/101")
        home.click("Share")
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does, and the
        // POI name is its text.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(Intent.ACTION_SEND, share?.action)
        assertEquals("Quillrock Canyon National Park", share?.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun signedInATapOnABookmarkCardWithoutAPoiLeavesTheCardUp() {
        runBlocking { repository.signUpWithEmail("no-poi@example.com", "trail-pass") }
        // The activity's content is replaced by the social bookmark screen with a null POI, so the
        // card is tested on its own.
        home.launch().scenario.onActivity { activity ->
            activity.setContent { SocialBookmarkScreen(null, rememberNavController()) }
        }
        home.step()
        home.click("Bookmark")
        // The tap does not remove or hide the card when there is no POI.
        assertTrue(home.shows("Bookmark"))
    }
}
