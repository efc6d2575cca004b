package subscription

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.campaign.compose.AdPlacement
import app.parks.nearby.SubscriptionView
import app.campaign.componentActivityRule
import app.campaign.ownerOf
import app.campaign.withComponentActivity
import app.campaign2.CampaignRepository
import app.teldedor.usecase.ClearFavorites
import app.teldedor.usecase.PurchasePackage
import com.jalvetro.parks.free.ui.activities.Subscription.SubscriptionViewModel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import usecase.GetSubscriptionOfferingsUseCase

// Through the paywall screen (the main graph is not wired yet); the store is the RevenueCat stand-in.
@RunWith(RobolectricTestRunner::class)
class PaywallScreenTest {
    val composeRule = componentActivityRule()
    @get:Rule val rules = withComponentActivity(composeRule)
    private val app = RuntimeEnvironment.getApplication()
    private val repository = CampaignRepository(app)

    private fun paywallViewModels(): ViewModelStoreOwner {
        Purchases.configure(PurchasesConfiguration.Builder(app, "test").build())
        return ownerOf(
            SubscriptionViewModel(
                GetSubscriptionOfferingsUseCase(repository), ClearFavorites(repository), PurchasePackage(repository)
            )
        )
    }

    // The paywall under its route, in a graph that starts on a parks page holding the subscription ad.
    private fun showParksWithPaywallRoute(showPaywall: Boolean = true) {
        val owner = paywallViewModels()
        composeRule.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = if (showPaywall) "paywall" else "parks") {
                composable("parks") { SubscriptionView(null, navController, source = AdPlacement.PARK) }
                composable("paywall") {
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { PaywallScreen(navController) }
                }
            }
        }
    }

    @After
    fun unpaid() = Purchases.setPaidProductForTests(null)

    @Test
    fun unpaidThePurchaseDoesNotGoThroughAndNothingIsRestored() {
        showParksWithPaywallRoute()
        composeRule.onNodeWithText("Premium (lifetime): \$49.99").assertExists()
        composeRule.onNodeWithText("Premium (annual): \$19.99").performClick()
        composeRule.onNodeWithText("The purchase did not go through.").assertExists()
        composeRule.onNodeWithText("Restore purchases").performClick()
        composeRule.onNodeWithText("There are no purchases to restore.").assertExists()
        assertNull(runBlocking { repository.getCurrentSubscription().first() })
    }

    @Test
    fun paidThePurchaseGoesThroughAndTheSubscriptionIsActive() {
        showParksWithPaywallRoute()
        Purchases.setPaidProductForTests("premium_annual")
        composeRule.onNodeWithText("Premium (annual): \$19.99").performClick()
        composeRule.onNodeWithText("Thank you! Your subscription is active.").assertExists()
        val subscription = runBlocking { repository.getCurrentSubscription().first() }
        assertNotNull(subscription)
        assertEquals("annual", subscription?.packageType?.name)
    }

    // The subscription ad as AdScreen draws it (AdScreen waits for the campaign ad to compile).
    @Test
    fun tappingTheSubscriptionAdOpensThePaywall() {
        showParksWithPaywallRoute(showPaywall = false)
        composeRule.onNodeWithText("Try it free").performClick()
        composeRule.onNodeWithText("Go Plus").assertExists()
    }
}
