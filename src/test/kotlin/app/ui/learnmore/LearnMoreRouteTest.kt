package app.ui.learnmore

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.campaign.compose.LearnMoreScreen
import app.campaign.compose.NavDestination
import app.campaign.componentActivityRule
import app.campaign.withComponentActivity
import com.jalvetro.parks.free.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The learn_more route as the main graph declares it (the graph itself is not wired yet), reached
// from the learn-more card with the numbers it carries.
@RunWith(RobolectricTestRunner::class)
class LearnMoreRouteTest {
    val composeRule = componentActivityRule()
    @get:Rule val rules = withComponentActivity(composeRule)

    @Test
    fun theCardOpensLearnMoreWithItsImageTitleAndText() {
        composeRule.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "main") {
                composable("main") { LearnMoreMainScreen(navController) }
                composable(
                    NavDestination.LearnMoreDestination.route,
                    arguments = listOf(
                        navArgument("title") { type = NavType.StringType },
                        navArgument("image") { type = NavType.IntType },
                        navArgument("description") { type = NavType.IntType },
                    )
                ) {
                    val arguments = it.arguments!!
                    LearnMoreScreen(
                        imageRes = arguments.getInt("image"),
                        title = arguments.getString("title")!!,
                        titleId = arguments.getInt("description"),
                        navController = navController
                    )
                }
            }
        }
        composeRule.onNode(hasClickAction()).performClick()
        composeRule.onNodeWithText("Learn about Teldedor").assertExists()
        val description = RuntimeEnvironment.getApplication().getString(R.string.learn_more_6_description)
        composeRule.onNodeWithText(description).assertExists()
    }
}
