package app.campaign.ui

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import app.campaign.componentActivityRule
import app.campaign.withComponentActivity
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.campaign2.CampaignRepository
import app.campaign2.OnboardRepository
import app.campaign2.ParkRepository
import app.guide.AlsaViaFetcher
import app.guide.GuidesSyncer
import app.teldedor.usecase.ClearSavedTravelogues
import app.teldedor.usecase.GetIsOptedInForCampaignsUseCase
import app.teldedor.usecase.LoadTeldedorHistory
import app.teldedor.usecase.LoadTeldedorIds
import app.teldedor.usecase.ReloadTravelogues
import app.teldedor.usecase.SearchTravelogues
import app.teldedor.usecase.SetTeldedorNotifications
import app.teldedor.usecase.SubmitCampaign
import app.teldedor.usecase.TeldedorAccess
import app.teldedor.usecase.TeldedorGateway
import app.teldedor.usecase.TeldedorStore
import app.travel.TeldedorAdsLoader
import com.jalvetro.parks.free.ui.activities.Guides.Campaign.CampaignViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Through the campaign view model and the age step of the registration (the registration screen
// itself waits for FeaturedRowViewModel to compile).
@RunWith(RobolectricTestRunner::class)
class CampaignRegistrationTest {
    val composeRule = componentActivityRule()
    @get:Rule val rules = withComponentActivity(composeRule)
    private val app = RuntimeEnvironment.getApplication()
    private val repository = CampaignRepository(app)

    private fun campaignViewModel(): CampaignViewModel {
        val guides = ParkRepository(app)
        return CampaignViewModel(
            GuidesSyncer(guides), SearchTravelogues(repository), TeldedorGateway(repository),
            ReloadTravelogues(repository), LoadTeldedorIds(repository), TeldedorAccess(repository),
            LoadTeldedorHistory(repository), TeldedorStore(repository), AlsaViaFetcher(guides),
            SubmitCampaign(repository), SetTeldedorNotifications(repository),
            TeldedorAdsLoader(repository, OnboardRepository(app)), usecase.GetLoggedInUserMailUseCase(repository),
            ClearSavedTravelogues(repository), GetIsOptedInForCampaignsUseCase(repository)
        )
    }

    @Test
    fun underTheAgeLimitTheUserIsRefused() {
        val viewModel = campaignViewModel()
        composeRule.setContent { AgeVerificationScreen(viewModel) {} }
        composeRule.onNode(hasSetTextAction()).performTextInput("15")
        composeRule.onNodeWithText("Continue").performClick()
        composeRule.onNodeWithText("Sorry, you must be 18 or older to join the challenge.").assertExists()
        assertNotEquals(true, viewModel.ageVerification.value.isAgeHidden)
    }

    @Test
    fun aSignedInUserRegistersAndTheRegistrationIsStored() {
        runBlocking { repository.signUpWithEmail("ada@example.com", "secret-1") }
        val viewModel = campaignViewModel()
        viewModel.verifyAge(30)
        viewModel.register("Ada Walker", "ada@example.com", true)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(true, viewModel.firebaseRegistration.value.registered)
        // Read back through the repository.
        assertEquals(true, viewModel.campaignRegistrationState.value.isRegistered)
    }
}
