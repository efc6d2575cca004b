package app.auth

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.campaign.componentActivityRule
import app.campaign.ownerOf
import app.campaign.compose.NavDestination
import app.campaign.withComponentActivity
import app.campaign2.CampaignRepository
import app.campaign2.ParksRepository
import app.parks.usecase.GetNearbyRadiusUnitUseCase
import app.parks.usecase.GetNearbyRadiusUseCase
import app.parks.usecase.GetVisitedPlacesSetUseCase
import app.parks.usecase.SetNearbyRadiusUnitUseCase
import app.parks.usecase.SetNearbyRadiusUseCase
import app.parks.usecase.SetVisitedPlacesSetUseCase
import app.pridavia.showProfileScreen
import app.teldedor.usecase.GetFavorites
import app.teldedor.usecase.GetIsOptedInForCampaignsUseCase
import app.teldedor.usecase.GetProgressCircleDataUseCase
import app.teldedor.usecase.GetRecentBadgeUseCase
import app.teldedor.usecase.GetTravelogues
import app.teldedor.usecase.LoadAllGuides
import app.teldedor.usecase.LoadTeldedorGuides
import app.teldedor.usecase.LoadTeldedorProgress
import app.teldedor.usecase.LoadTeldedorRatings
import app.teldedor.usecase.LoadTeldedorSummaries
import app.teldedor.usecase.ResetTeldedorState
import app.teldedor.usecase.SetTeldedorBookmark
import app.teldedor.usecase.SetTeldedorNotifications
import app.teldedor.usecase.SignInWithEmailUseCase
import app.teldedor.usecase.SignInWithFacebookUseCase
import app.teldedor.usecase.SignInWithGoogleUseCase
import app.teldedor.usecase.SignOutUserUseCase
import app.teldedor.usecase.SignUpWithEmailUseCase
import app.teldedor.usecase.SubscribeByEmail
import app.teldedor.usecase.SyncTravelogues
import app.teldedor.usecase.TeldedorScreenDependencies
import com.jalvetro.parks.free.JalvetroApplication
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.NearbyListParksViewModel
import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel
import com.jalvetro.parks.free.ui.activities.Teldedor.TeldedorSignInViewModel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import teldedor.profile.TeldedorMainProfileScreen
import usecases.GetImageForParkUseCase
import usecases.GetNearbyParksUseCase
import user.GetCurrentUserUseCase

// Through the profile tab's screens on their routes (the main graph is not wired yet), over the
// Firebase and RevenueCat stand-ins.
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    val composeRule = componentActivityRule()
    @get:Rule val rules = withComponentActivity(composeRule)
    private val app = RuntimeEnvironment.getApplication() as JalvetroApplication
    private val repository = CampaignRepository(app)
    private val parks = ParksRepository(app)
    private lateinit var nav: NavHostController

    // Each route's owner holds the view models its screens ask for (the signed-in profile only once
    // signed in), as the app's Hilt factory would make them, and clears them when the route goes.
    @Composable
    private fun withModels(vararg models: Class<*>, content: @Composable () -> Unit) {
        val owner = remember { ownerOf(*models.map { model(it) }.toTypedArray()) }
        DisposableEffect(owner) { onDispose { owner.viewModelStore.clear() } }
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
    }

    private fun model(modelClass: Class<*>): ViewModel = when (modelClass) {
        TeldedorSignInViewModel::class.java -> TeldedorSignInViewModel(
            SignInWithEmailUseCase(repository), SignUpWithEmailUseCase(repository), GetCurrentUserUseCase(repository),
            SignInWithGoogleUseCase(repository), SignInWithFacebookUseCase(repository), SubscribeByEmail(repository)
        )
        TeldedorMainProfileViewModel::class.java -> TeldedorMainProfileViewModel(
            GetTravelogues(repository), LoadTeldedorSummaries(repository), SignOutUserUseCase(repository),
            ResetTeldedorState(repository), SyncTravelogues(repository), GetProgressCircleDataUseCase(repository),
            GetRecentBadgeUseCase(repository), LoadTeldedorRatings(repository),
            GetIsOptedInForCampaignsUseCase(repository), SetTeldedorNotifications(repository),
            LoadTeldedorProgress(repository), LoadTeldedorGuides(repository, parks), GetNearbyRadiusUseCase(parks),
            SetNearbyRadiusUseCase(parks), GetNearbyRadiusUnitUseCase(parks), SetNearbyRadiusUnitUseCase(parks),
            SetVisitedPlacesSetUseCase(parks), GetVisitedPlacesSetUseCase(parks), GetCurrentUserUseCase(repository)
        )
        else -> NearbyListParksViewModel(
            GetNearbyParksUseCase(parks), GetImageForParkUseCase(parks), app,
            TeldedorScreenDependencies(parks, repository), GetVisitedPlacesSetUseCase(parks),
            LoadAllGuides(repository, parks), GetFavorites(repository), SetTeldedorBookmark(repository)
        )
    }

    // The Firebase stand-in's accounts and signed-in user outlive a test: each one starts signed out.
    @Before
    fun signedOutWithTheStoreConfigured() {
        repository.signOut()
        Purchases.configure(PurchasesConfiguration.Builder(app, "test").build())
    }

    private fun open(route: String) {
        composeRule.setContent {
            nav = rememberNavController()
            NavHost(nav, NavDestination.ParksDestination.route) {
                composable(NavDestination.ParksDestination.route) { Text("Parks tab") }
                composable(NavDestination.TeldedorDestination.route) {
                    val source = parseSource(it.arguments?.getString("source").orEmpty()) ?: TeldedorCategory.OTHER
                    val profile = TeldedorMainProfileViewModel::class.java.takeIf { repository.isAuthenticated() }
                    withModels(*listOfNotNull(TeldedorSignInViewModel::class.java, profile).toTypedArray()) {
                        TeldedorMainScreen(nav, source)
                    }
                }
                composable(NavDestination.TeldedorSignInDestination.route) {
                    withModels(TeldedorSignInViewModel::class.java) { TeldedorSignInScreen(nav) }
                }
                composable(NavDestination.TeldedorMainProfileDestination.route) {
                    withModels(TeldedorMainProfileViewModel::class.java) { TeldedorMainProfileScreen(nav) }
                }
                composable(NavDestination.TeldedorProfileDestination.route) {
                    withModels(TeldedorMainProfileViewModel::class.java, NearbyListParksViewModel::class.java) {
                        showProfileScreen(nav)
                    }
                }
            }
        }
        composeRule.runOnUiThread { nav.navigate(route) }
    }

    private fun type(email: String, password: String) {
        val fields = composeRule.onAllNodes(hasSetTextAction())
        fields[0].performTextClearance()
        fields[0].performTextInput(email)
        fields[1].performTextClearance()
        fields[1].performTextInput(password)
    }

    @Test
    fun newUserSignsUpAndLandsOnTheMainProfile() {
        open("teldedor/OTHER")
        type("new@example.com", "first-pass")
        composeRule.onNodeWithText("Create account").performClick()
        composeRule.onNodeWithText("ACCOMPLISHMENTS").assertExists()
        assertTrue(repository.isAuthenticated())
    }

    @Test
    fun emptyEmailAndWrongPasswordShowTheirMessagesAndTheRightPasswordSignsIn() {
        runBlocking { repository.signUpWithEmail("back@example.com", "right-pass") }
        repository.signOut()
        open(NavDestination.TeldedorSignInDestination.route)
        composeRule.onNodeWithText("Reset password.").performClick()
        composeRule.onNodeWithText("You need to enter email").assertExists()
        composeRule.onNodeWithText("Cancel").performClick()
        type("back@example.com", "wrong-pass")
        composeRule.onNode(hasText("Sign in") and hasClickAction()).performClick()
        composeRule.onNodeWithText("The password is invalid or the user does not have a password.").assertExists()
        composeRule.onNodeWithText("Cancel").performClick()
        type("back@example.com", "right-pass")
        composeRule.onNode(hasText("Sign in") and hasClickAction()).performClick()
        composeRule.onNodeWithText("ACCOMPLISHMENTS").assertExists()
    }

    @Test
    fun theDistanceSettingChangesTheNearbyRadius() {
        runBlocking { repository.signUpWithEmail("far@example.com", "some-pass") }
        open(NavDestination.TeldedorProfileDestination.route)
        composeRule.onNodeWithText("km").performClick()
        composeRule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(200f) }
        composeRule.onNodeWithText("200 km").assertExists()
        assertEquals("km", parks.getNearbyParksRadiusUnit())
        assertEquals(200f, parks.getNearbyParksRadius())
    }

    @Test
    fun deletingTheAccountRemovesIt() {
        runBlocking { repository.signUpWithEmail("gone@example.com", "last-pass") }
        open("teldedor/OTHER")
        composeRule.onNodeWithText("Settings").performClick()
        composeRule.onAllNodesWithText("Delete account")[0].performScrollTo().performClick()
        composeRule.onNode(hasText("Delete account") and hasAnyAncestor(isDialog())).performClick()
        composeRule.onNodeWithText("Parks tab").assertExists()
        assertFalse(runBlocking { repository.signInWithEmail("gone@example.com", "last-pass") }.isSuccessful == true)
    }
}
