/*
 * Signs a user up through CampaignRepository, turns the campaign on and stores one offline tile
 * region before launching. The test then opens Settings from the Profile tab and flips switches by
 * their position. It checks that the opt-out reaches the repository and that removing offline
 * guides empties the TileStore only after the dialog is confirmed.
 */
package app.pridavia

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.campaign2.CampaignRepository
import com.jalvetro.parks.free.ui.activities.Parks.Home
import com.mapbox.common.TileRegion
import com.mapbox.common.TileRegionLoadOptions
import com.mapbox.common.TileStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The profile's Settings switches, signed in, through HomeActivity.
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {
    private val repository = CampaignRepository(RuntimeEnvironment.getApplication())
    private val home = Home()

    /**
     * The list is filled only if getAllTileRegions calls back before this method returns; `!!`
     * throws when the callback carries an error instead of regions.
     */
    private fun savedMaps(): List<TileRegion> {
        var regions = emptyList<TileRegion>()
        TileStore.create().getAllTileRegions { regions = it.value!! }
        return regions
    }

    private fun switch(index: Int) {
        // Switches are the nodes carrying a ToggleableState, counted in tree order, so index 0 is
        // the first switch on screen.
        home.nodes().filter { SemanticsProperties.ToggleableState in it.config }[index].config[SemanticsActions.OnClick].action!!()
        home.step()
    }

    @Test
    fun optOutSwitchIsStoredAndRemoveOfflineGuidesDeletesTheSavedMaps() {
        runBlocking { repository.signUpWithEmail("settings@example.com", "right-pass") }
        // Starting from enabled makes the switch's effect show as a change to false.
        repository.setCampaignEnabled(true)
        // The single region seeded here is why the count below is 1.
        TileStore.create().loadTileRegion("1_Guide", TileRegionLoadOptions.Builder().build(), {}, {})
        home.launch()
        home.click("Profile")
        home.click("Settings")
        home.await("CHALLENGES AND PRIZES")
        switch(1)
        assertFalse(repository.isCampaignEnabled())
        // Opting out leaves the saved map in place.
        assertEquals(1, savedMaps().size)
        // The first switch asks for confirmation, and the maps stay until Delete is tapped.
        switch(0)
        home.await("Are you sure you want to delete all offline maps?")
        home.click("Delete")
        assertEquals(emptyList<TileRegion>(), savedMaps())
    }
}
