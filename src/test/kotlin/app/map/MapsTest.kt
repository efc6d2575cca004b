package app.map

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.view.children
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.campaign.componentActivityRule
import app.campaign.ownerOf
import app.campaign.withComponentActivity
import app.campaign2.CampaignRepository
import app.campaign2.ParksRepository
import app.parks.usecase.GetVisitedPlacesSetUseCase
import app.teldedor.usecase.GetFavorites
import app.teldedor.usecase.LoadAllGuides
import app.teldedor.usecase.SetTeldedorBookmark
import app.teldedor.usecase.TeldedorScreenDependencies
import app.usecase.GetParkFromAllParksUseCase
import com.jalvetro.parks.free.JalvetroApplication
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.FeatureListParksViewModel
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.NearbyListParksViewModel
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedRow.DetailListScreen.DetailListViewModel
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import poi.GetAllPoisUseCase
import usecases.GetImageForParkUseCase
import usecases.GetNearbyParksUseCase

// The park and nearby maps as their routes show them (the main graph is not wired yet), over the
// bundled parks and the Mapbox stand-in.
@RunWith(RobolectricTestRunner::class)
class MapsTest {
    val composeRule = componentActivityRule()
    @get:Rule val rules = withComponentActivity(composeRule)
    private val app = RuntimeEnvironment.getApplication() as JalvetroApplication
    private val parks = ParksRepository(app).also { runBlocking { it.loadPois() } }
    private val campaign = CampaignRepository(app)

    @Test
    fun theParkMapPinsTheFeaturedParksAndAPinsCalloutOpensItsDetail() {
        val featured = runBlocking { parks.loadFeaturedParks() }.first()
        val models = arrayOf(
            FeatureListParksViewModel(GetAllPoisUseCase(parks), GetVisitedPlacesSetUseCase(parks), LoadAllGuides(campaign, parks)),
            DetailListViewModel(GetParkFromAllParksUseCase(parks))
        )
        val expected = featured.items!!.map { item -> runBlocking { parks.getPoiById(item.id)!! } }
        pinsOpenTheirDetail(expected, models) { ParkPoiMapView(featured, 36.3, -112.4, it) }
    }

    @Test
    fun theNearbyMapPinsTheNearbyParksAndAPinsCalloutOpensItsDetail() {
        val model = NearbyListParksViewModel(
            GetNearbyParksUseCase(parks), GetImageForParkUseCase(parks), app, TeldedorScreenDependencies(parks, campaign),
            GetVisitedPlacesSetUseCase(parks), LoadAllGuides(campaign, parks), GetFavorites(campaign), SetTeldedorBookmark(campaign)
        )
        val expected = runBlocking { parks.getPoisNearby(36.2, -112.4) }.map { it.poi }
        pinsOpenTheirDetail(expected, arrayOf(model)) { NearbyParksMapView(36.2, -112.4, it) }
    }

    private fun pinsOpenTheirDetail(expected: List<POI>, models: Array<ViewModel>, map: @Composable (NavHostController) -> Unit) {
        lateinit var navController: NavHostController
        composeRule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "map") {
                composable("map") { CompositionLocalProvider(LocalViewModelStoreOwner provides ownerOf(*models)) { map(navController) } }
                composable("park_POI_detail/{id}") { }
            }
        }
        composeRule.waitUntil(10_000) { manager()?.annotations?.size == expected.size }
        val manager = manager()!!
        assertEquals(expected.map { it.longitude to it.latitude }.toSet(), manager.annotations.map { it.point.longitude() to it.point.latitude() }.toSet())

        val pin = manager.annotations.first()
        val poi = expected.first { it.longitude == pin.point.longitude() && it.latitude == pin.point.latitude() }
        composeRule.runOnUiThread { manager.clickAnnotation(pin) }
        val callout = mapView()!!.viewAnnotationManager.annotations.keys.single { it.visibility == View.VISIBLE }
        composeRule.runOnUiThread { callout.findViewById<Button>(R.id.button)!!.performClick() }
        composeRule.waitForIdle()
        assertEquals("park_POI_detail/{id}", navController.currentDestination?.route)
        assertEquals(poi.id.toString(), navController.currentBackStackEntry?.arguments?.getString("id"))
    }

    private fun manager() = mapView()?.annotations?.annotationManagers?.lastOrNull() as? PointAnnotationManager

    private fun mapView(view: View = composeRule.activity.window.decorView): MapView? =
        view as? MapView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { mapView(it) }
}
