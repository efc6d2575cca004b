/*
 * Drives the app's Guides screens through Home under Robolectric on a phone-sized screen. Users
 * sign up through CampaignRepository, and a subscription is faked with
 * Purchases.setPaidProductForTests. Helpers open Larchmoor as a signed-in user, press back through
 * the activity's dispatcher, and find the screen's MapView and its point annotations by walking
 * the view tree. Some tests reach into activity-scoped view models to start loads and read their
 * Compose state directly. After each test the user is signed out and the paid product cleared, so
 * neither carries into the next test.
 */
package app.guides2

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import android.net.Uri
import androidx.core.view.children
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModelProvider
import app.campaign2.CampaignRepository
import app.campaign2.ParksRepository
import app.di.DrawableBitmaps
import com.google.gson.Gson
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.GuidePOIDetailScreen.GuidePOIDetailScreenViewModel
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.TorraNorRegionList.TorraNorRegionListViewModel
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorViewModel
import com.jalvetro.parks.free.ui.activities.Parks.Home
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
        // nanoTime makes each sign-up email unique, so no two tests sign up with the same address.
        runBlocking { CampaignRepository(app).signUpWithEmail("walker${System.nanoTime()}@example.org", "trail-pass-1") }
        home.launch()
        home.click("Guides")
        home.click("Larchmoor Highlands")
        home.await("Lakes")
        assertTrue(home.shows("Trails"))
    }

    private fun back() {
        home.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Stepping afterwards lets the UI settle after the back press.
        home.step()
    }

    /**
     * Recurses through ViewGroup children, so a MapView anywhere under the view counts.
     */
    private fun hasMap(view: View): Boolean = view is MapView || (view as? ViewGroup)?.children?.any(::hasMap) == true

    private fun maps(view: View): List<MapView> = if (view is MapView) listOf(view) else (view as? ViewGroup)?.children?.flatMap { maps(it) }?.toList().orEmpty()

    /** The pins of the screen's one map, after [ms] of loading; the map must hold a single manager. */
    private fun pins(ms: Long = 2000): List<com.mapbox.maps.plugin.annotation.generated.PointAnnotation> {
        home.step(ms)
        var mapView: MapView? = null
        // single() fails the test unless exactly one MapView is on screen.
        home.scenario.onActivity { mapView = maps(it.window.decorView).single() }
        val managers = mapView!!.annotations.annotationManagers
        assertEquals(1, managers.size)
        return (managers.single() as PointAnnotationManager).annotations
    }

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
        // The paywall offers Restore purchases, so finding that text shows the user was sent
        // there.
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
        // A subscriber sees the map, not the paywall.
        assertFalse(home.shows("Restore purchases"))
        home.click("Guide home")
        home.click("parkImage") // the Trails card
        home.click("Larch Basin")
        home.await("Goldneedle Trail.")
        // Highland Trailhead must not be listed for this region.
        assertFalse(home.shows("Highland Trailhead"))
        home.click("Goldneedle Trail")
        home.await("Check In")
        assertTrue(home.shows("Goldneedle Trail"))
    }

    @Test
    fun theResourcesTabShowsTheBirdGuidesTileThatLeadsToItsPois() {
        Purchases.setPaidProductForTests("premium_annual")
        openLarchmoor()
        // Bird Guides is not shown until the Resources tab is opened.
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
        // Three back presses leave the POI page so the Bookmark tab can be opened.
        repeat(3) { back() }
        home.click("Bookmark")
        home.click("Still Lake") // the listed bookmark opens its page
        home.step(1000)
        // Clicking Bookmark again on the page takes the bookmark off, so after going back the tab
        // shows its empty message.
        home.click("Bookmark")
        back()
        home.await("No bookmarks in this guide yet")
    }

    @Test
    fun theFeaturedGuidesMapKeepsOnePinPerGuideAsItsStatesLoad() {
        home.launch()
        home.click("Guides")
        home.await("National Parks")
        home.nodes().first { SemanticsProperties.HorizontalScrollAxisRange in it.config }.children[0].config[SemanticsActions.OnClick].action!!()
        home.await("Lakes and larch forests of the Larchmoor high country.")
        assertEquals(2, pins().size) // Quillrock Canyon and Larchmoor Highlands
    }

    @Test
    fun aFeaturedParkListsMapPinsAVisitedParkAsVisitedOncePerPark() {
        val parks = ParksRepository(app)
        // POIs are loaded before the featured parks are read, and the first featured list is used.
        val featured = runBlocking { parks.loadPois(); parks.loadFeaturedParks() }.first()
        val visited = featured.items!!.first().name
        runBlocking { parks.setVisitedPlaces(setOf(visited)) }
        // The list goes into the route as URI-encoded JSON.
        home.open("featured_list/${Uri.encode(Gson().toJson(featured))}")
        home.await(visited)
        val pins = pins()
        assertEquals(featured.items!!.size, pins.size)
        // The red marker bitmap, compared by pixels with sameAs, marks the visited park: the first
        // pin has it and the last does not.
        val red = DrawableBitmaps.loadBitmap(app, R.drawable.red_marker)!!
        assertTrue(pins.first().iconImageBitmap!!.sameAs(red))
        assertFalse(pins.last().iconImageBitmap!!.sameAs(red))
    }

    @Test
    fun aPoiDetailKeepsTheCheckInsOfTheCurrentPoiWhenAnEarlierPoiChanges() {
        runBlocking { CampaignRepository(app).signUpWithEmail("switcher${System.nanoTime()}@example.org", "trail-pass-1") }
        val parks = ParksRepository(app)
        // The first two loaded POIs become the earlier one and the current one.
        val (earlier, current) = runBlocking { parks.loadPois() }.take(2)
        home.launch()
        lateinit var vm: GuidePOIDetailScreenViewModel
        // Obtained through the activity's ViewModelProvider, so the test and any screen asking
        // that provider share one instance.
        home.scenario.onActivity { vm = ViewModelProvider(it)[GuidePOIDetailScreenViewModel::class.java] }
        vm.onPoiChanged(earlier)
        home.step()
        // Switching to current after a step lets work started for earlier begin before the switch.
        vm.onPoiChanged(current)
        home.step()
        assertFalse(vm.hasAccomplishmentsState.value)
        // A check-in at the earlier POI is not one of the current POI's.
        MainScope().launch { CampaignRepository(app).createAccomplishment(earlier.id!!, earlier.name!!, earlier.parkID ?: 0, false, 1L).first() }
        // Stepping lets the check-in launched on MainScope run before the state is read again.
        home.step()
        assertFalse(vm.hasAccomplishmentsState.value)
    }

    @Test
    fun filteringTheLoadedRegionsPublishesTheFilteredPois() {
        Purchases.setPaidProductForTests("premium_annual")
        openLarchmoor()
        lateinit var guideVm: TorraNorViewModel
        lateinit var regionVm: TorraNorRegionListViewModel
        home.scenario.onActivity {
            guideVm = ViewModelProvider(it)[TorraNorViewModel::class.java]
            regionVm = ViewModelProvider(it)[TorraNorRegionListViewModel::class.java]
        }
        // Both view models load the Trails regions, and a step passes before either one filters.
        guideVm.loadRegions("Trails")
        regionVm.loadRegions("Trails")
        home.step()
        val written = mutableListOf<Any>()
        // Every snapshot write is recorded while the two filter calls run, so the test can check
        // which state objects they wrote.
        val observer = Snapshot.registerGlobalWriteObserver { written += it }
        guideVm.filterPoisWithRegion()
        regionVm.filterPoisByRegion()
        observer.dispose()
        home.step() // Compose applies the writes before the next test
        assertTrue(guideVm.filteredPoisState.value.pois.isNotEmpty())
        // Identity checks confirm the writes hit the view models' own state objects, not just some
        // state.
        assertTrue(written.any { it === guideVm.filteredPoisState })
        assertTrue(written.any { it === regionVm.filteredPois })
    }
}
