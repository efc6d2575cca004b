/*
 * Robolectric tests of the campaign registration reached from the Quillrock Canyon guide. They
 * check the age refusal, a signed-in registration that sets the repository flag and returns to the
 * guide home, and the dialogs of a registered user's tiles. Screens are driven by their text and
 * by the parkImage nodes.
 */
package app.campaign.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.campaign2.CampaignRepository
import com.jalvetro.parks.free.ui.activities.Parks.Home
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

// From the campaign guide (id 70): a content-area tile opens the registration, age check first.
@RunWith(RobolectricTestRunner::class)
class CampaignRegistrationTest {
    private val home = Home()
    private val repository = CampaignRepository(RuntimeEnvironment.getApplication())

    /**
     * Opens the guide from the Guides tab, taps the first parkImage tile, then enters the age and
     * continues.
     */
    private fun openRegistration(age: String) {
        home.launch()
        home.click("Guides")
        home.click("Quillrock Canyon")
        home.await("Trails")
        home.click("parkImage")
        home.await("How old are you?")
        home.type(age)
        home.click("Continue")
    }

    @Test
    fun underTheAgeLimitTheUserIsRefused() {
        // 15 is under the 18 limit, so the refusal shows and the Register form never appears.
        openRegistration("15")
        home.await("Sorry, you must be 18 or older to join the challenge.")
        assertFalse(home.shows("Register"))
    }

    @Test
    fun aSignedInUserRegistersAndTheFormClosesOnTheGuideHome() {
        runBlocking { repository.signUpWithEmail("ada@example.com", "secret-1") }
        openRegistration("30")
        home.await("Register")
        home.type("Ada Walker")
        // The consent checkbox is found as the first node with a toggleable state, and its OnClick
        // action is called directly.
        home.nodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        home.click("Register")
        home.step(1000)
        // After registration the repository reports it done, the form's Full Name field is gone
        // and the guide home shows the challenge.
        assertTrue(repository.isCampaignRegistrationDone())
        assertFalse(home.shows("Full Name"))
        home.await("Quillrock Challenge")
    }

    @Test
    fun aRegisteredUsersCampaignTilesOpenTheirDialogs() {
        // The flag is written straight into the campaigne preferences with a synchronous commit,
        // so the launch below already sees a registered user.
        RuntimeEnvironment.getApplication().getSharedPreferences("campaigne", 0).edit().putBoolean("campaignRegistrationDone", true).commit()
        home.launch()
        home.click("Guides")
        home.click("Quillrock Canyon")
        home.await("Quillrock Challenge")
        // parkImage nodes 3 and 5 are the tiles that open the challenge dialog and the Discover
        // dialog.
        home.click("parkImage", index = 3)
        home.await("About the Challenge")
        // Back on the latest dialog closes it, and the step lets the screen update before the
        // check.
        ShadowDialog.getLatestDialog().onBackPressed()
        home.step()
        assertFalse(home.shows("About the Challenge"))
        home.click("parkImage", index = 5)
        home.await("Discover Acme")
    }
}
