package app.bookmarks

import android.content.Intent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import app.campaign.componentActivityRule
import app.campaign.ownerOf
import app.campaign.withComponentActivity
import app.campaign2.CampaignRepository
import app.campaign2.ParkRepository
import app.campaign2.ParksRepository
import app.teldedor.usecase.ClearSavedTravelogues
import app.teldedor.usecase.LoadAllGuides
import app.teldedor.usecase.LoadGuidesForTeldedor
import app.teldedor.usecase.LoadRecentTravelogues
import app.teldedor.usecase.LoadTraveloguesForPoi
import app.ui.social.SocialHeader
import bookmarking.AddBookmarkUseCase
import com.google.gson.Gson
import com.jalvetro.parks.free.domain.entities.POI
import kotlinx.coroutines.runBlocking
import com.jalvetro.parks.free.ui.activities.Bookmarks.BookmarkViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Through the bookmarks tab's screen and the POI share card (the main graph is not wired yet), over
// the Firebase stand-in.
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    val composeRule = componentActivityRule()
    @get:Rule val rules = withComponentActivity(composeRule)
    private val app = RuntimeEnvironment.getApplication()
    private val repository = CampaignRepository(app)
    private val parks = ParksRepository(app)

    private fun showBookmarks(): BookmarkViewModel {
        val model = BookmarkViewModel(
            AddBookmarkUseCase(repository), LoadRecentTravelogues(repository), LoadAllGuides(repository, parks),
            LoadTraveloguesForPoi(repository), ClearSavedTravelogues(repository),
            LoadGuidesForTeldedor(repository, ParkRepository(app))
        )
        val owner = ownerOf(model)
        composeRule.setContent {
            DisposableEffect(owner) { onDispose { owner.viewModelStore.clear() } }
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { BookmarkMainScreen(rememberNavController()) }
        }
        return model
    }

    @Test
    fun signedOutTheTabShowsItsPrompt() {
        repository.signOut()
        showBookmarks()
        composeRule.onNodeWithText("No bookmarks").assertExists()
    }

    @Test
    fun signedInTheTabListsBothBookmarksAndARemovalLeavesOne() {
        runBlocking { repository.signUpWithEmail("hiker@example.com", "trail-pass") }
        val (canyon, spire) = runBlocking { parks.loadPois() }.filter { it.id == 101 || it.id == 102 }
        val model = showBookmarks()
        model.addBookmark(canyon)
        model.addBookmark(spire)
        composeRule.onNodeWithText("Quillrock Canyon National Park").assertExists()
        composeRule.onNodeWithText("Obsidian Spire National Monument").assertExists()
        model.removeBookmark(spire)
        composeRule.onNodeWithText("Obsidian Spire National Monument").assertDoesNotExist()
        composeRule.onNodeWithText("Quillrock Canyon National Park").assertExists()
    }

    @Test
    fun sharingAPoiStartsTheShareIntentWithItsName() {
        val poi = Gson().fromJson("""{"id":101,"name":"Quillrock Canyon National Park"}""", POI::class.java)
        composeRule.setContent { SocialHeader(LocalContext.current, poi) }
        composeRule.onNodeWithText("Share").performClick()
        val share = shadowOf(composeRule.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(Intent.ACTION_SEND, share?.action)
        assertEquals("Quillrock Canyon National Park", share?.getStringExtra(Intent.EXTRA_TEXT))
    }
}
