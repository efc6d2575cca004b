package app.guides2

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.children
import app.campaign2.CampaignRepository
import com.jalvetro.parks.free.ui.activities.Parks.Home
import com.mapbox.maps.MapView
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Through HomeActivity on the bundled guides: Quillrock Canyon (National Park) and Larchmoor
// Highlands (State, content areas Trails and Lakes, region Larch Basin), both in the featured card.
// A phone-sized screen keeps the guide home's cards above its bottom bar.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class GuidesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val home = Home()

    @After
    fun signOut() {
        CampaignRepository(app).signOut()
        Purchases.setPaidProductForTests(null)
    }

    /** A signed-in user opens Larchmoor Highlands from the Guides tab. */
    private fun openLarchmoor() {
        runBlocking { CampaignRepository(app).signUpWithEmail("walker${System.nanoTime()}@example.org", "trail-pass-1") }
        home.launch()
        home.click("Guides")
        home.click("Larchmoor Highlands")
        home.await("Lakes")
        assertTrue(home.shows("Trails"))
    }

    private fun back() {
        home.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        home.step()
    }

    private fun hasMap(view: View): Boolean = view is MapView || (view as? ViewGroup)?.children?.any(::hasMap) == true

    @Test
    fun theGuidesTabListsTheCategoryAndFeaturedGuides() {
        home.launch()
        home.click("Guides")
        home.await("National Parks")
        listOf("Quillrock Canyon", "State Parks", "Larchmoor Highlands", "Top 10 Guides").forEach { assertTrue(it, home.shows(it)) }
        // The featured row's card opens its list of guides.
        home.nodes().first { SemanticsProperties.HorizontalScrollAxisRange in it.config }.children[0].config[SemanticsActions.OnClick].action!!()
        home.await("Lakes and larch forests of the Larchmoor high country.")
        assertTrue(home.shows("Quillrock Canyon"))
    }

    @Test
    fun aSignedInUserWithoutSubscriptionTappingAnAreaIsSentToThePaywall() {
        openLarchmoor()
        home.click("parkImage") // the Trails card
        home.await("Restore purchases")
    }

    @Test
    fun aSubscriberOpensTheTabsAndGoesFromTheRegionToThePoiDetail() {
        Purchases.setPaidProductForTests("premium_annual")
        openLarchmoor()
        home.click("Resources")
        home.await("Larchmoor Highlands Resources")
        home.click("Map")
        home.scenario.onActivity { assertTrue(hasMap(it.window.decorView)) }
        assertFalse(home.shows("Restore purchases"))
        home.click("Guide home")
        home.click("parkImage") // the Trails card
        home.click("Larch Basin")
        home.await("Goldneedle Trail.")
        assertFalse(home.shows("Highland Trailhead"))
        home.click("Goldneedle Trail")
        home.await("Check In")
        assertTrue(home.shows("Goldneedle Trail"))
    }

    @Test
    fun theResourcesTabShowsTheBirdGuidesTileThatLeadsToItsPois() {
        Purchases.setPaidProductForTests("premium_annual")
        openLarchmoor()
        assertFalse(home.shows("Bird Guides"))
        home.click("Resources")
        home.click("parkImage") // the Bird Guides tile
        assertTrue(home.shows("Bird Guides"))
        home.click("Larch Basin")
        home.await("Still Lake")
    }

    @Test
    fun aBookmarkedGuidePoiIsListedOnTheBookmarkTabUntilItIsTakenOff() {
        Purchases.setPaidProductForTests("premium_annual")
        openLarchmoor()
        home.click("parkImage", index = 1) // the Lakes card
        home.click("Larch Basin")
        home.click("Still Lake")
        home.click("Bookmark")
        repeat(3) { back() }
        home.click("Bookmark")
        home.click("Still Lake") // the listed bookmark opens its page
        home.step(1000)
        home.click("Bookmark")
        back()
        home.await("No bookmarks in this guide yet")
    }
}
