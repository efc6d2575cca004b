/*
 * HomeActivity configures in-app purchases and analytics, then hands its content to a navigation
 * host that starts at a splash route. MainScreenView shows a loading screen until the
 * featured-parks state finishes loading, then shows a Scaffold that holds a bottom bar and the
 * NavigationGraph, with both sharing one NavHostController and one ScaffoldState. Bottom-bar
 * clicks call selectTab to log an event, then navigate so that the chosen tab replaces the back
 * stack. The bar hides itself whenever the current route is in a fixed list of detail and flow
 * screens.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import base.BaseActivity
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.FeatureListParksViewModel
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryPerformance
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import app.di.EventTrackerProvider
import app.parks.helpers.TrackingReportScreen
import app.campaign.compose.LoadingScreen
import app.campaign.compose.NavDestination
import analytics.AnalyticsTracker
import app.bookmarks.BookmarkMainScreen
import app.guides2.GuideMainScreen
import app.parks.nearby.ParksMainScreen

class HomeActivity : BaseActivity() {

    /**
     * Draws one item per tab and highlights the item whose route equals the current back-stack
     * route. A click logs the tab, drops the current screen and navigates to the tab. For example,
     * with the stack Parks → ParkDetail, tapping Guides pops ParkDetail, then pops up to and
     * including Parks, leaving only Guides.
     */
    @Composable
    fun BottomNavigationBar(navController: NavController) {
        val items = listOf(
            NavDestination.ParksDestination,
            NavDestination.GuidesDestination,
            NavDestination.TeldedorDestination,
            NavDestination.BookmarkDestination
        )

        BottomNavigation(
            backgroundColor = if (isSystemInDarkTheme()) Color.Black else Color.White,
            contentColor = if (isSystemInDarkTheme()) Color.White else Color.Black
        ) {
            // Observing the back stack as state recomposes the bar after every navigation, so the
            // highlight follows the visible screen.
            val navBackStackEntry by navController.currentBackStackEntryAsState()
            val currentRoute = navBackStackEntry?.destination?.route

            items.forEach { item ->
                BottomNavigationItem(
                    selected = currentRoute == item.route,
                    onClick = {
                        selectTab(item)
                        navController.popBackStack()
                        navController.navigate(item.route) {
                            // Clear everything up to and including the graph's start destination
                            navController.graph.startDestinationRoute?.let { startRoute ->
                                popUpTo(startRoute) {
                                    // Inclusive also removes the start destination, so the tab
                                    // becomes the bottom of the stack and Back from it leaves the
                                    // graph.
                                    inclusive = true
                                }
                            }
                            // Prevents a second copy of the tab when it is already on top.
                            launchSingleTop = true
                            // Each tab opens fresh instead of restoring state saved when it was
                            // left.
                            restoreState = false
                        }
                    },
                    icon = { Icon(painterResource(item.iconRes), contentDescription = item.title) },
                    label = { Text(fontSize = 12.sp, text = item.title) },
                    alwaysShowLabel = true,
                    selectedContentColor = Color.Green,
                    unselectedContentColor = if (isSystemInDarkTheme()) Color.White else Color.Black.copy(alpha = 0.4f)
                )
            }
        }
    }

    @Composable
    fun MainScreenView() {
        TrackingReportScreen("MainScreenView")

        val featureListParksViewModel: FeatureListParksViewModel = hiltViewModel()
        val parkState = featureListParksViewModel.parksStateView.value
        // Both the controller and the entry state are created before the loading check, so they
        // keep their place in composition when isLoading flips.
        val navController = rememberNavController()
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // Routes on which the bottom navigation bar is not shown
        val hiddenBottomBarRoutes = arrayListOf(
            NavDestination.GalleryDestination.route,
            NavDestination.PointDetailDestination.route,
            NavDestination.NotificationsDestination.route,
            NavDestination.EventsDestination.route,
            NavDestination.LoginDestination.route,
            NavDestination.MapDestination.route,
            NavDestination.ParkInfoDestination.route,
            NavDestination.ParkDetailDestination.route,
            NavDestination.DownloadsDestination.route,
            NavDestination.CampgroundDestination.route,
            NavDestination.ChecklistDestination.route,
            NavDestination.HikeDetailDestination.route,
            NavDestination.OnboardingDestination.route,
            NavDestination.SubscriptionDestination.route,
            NavDestination.SettingsDestination.route,
            NavDestination.GuideDetailDestination.route,
            NavDestination.FeedbackDestination.route
        )

        // Remembered outside the branch for the same reason, then shared by the Scaffold and every
        // graph screen.
        val scaffoldState = rememberScaffoldState()

        if (parkState.isLoading) {
            // The graph is not composed at all while loading, so no route is shown until the parks
            // state is ready.
            LoadingScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
            )
        } else {
            // The route is turned into a string before the check, so with no entry yet it becomes
            // "null", which is not in the list, and the bar is shown. Routes with arguments must
            // match their pattern string exactly to hide the bar.
            Scaffold(
                scaffoldState = scaffoldState,
                bottomBar = {
                    if (navBackStackEntry?.destination?.route.toString() !in hiddenBottomBarRoutes)
                        BottomNavigationBar(navController)
                },
                content = {
                    NavigationGraph(
                        navController = navController,
                        scaffoldState = scaffoldState
                    )
                }
            )
        }
    }

    @Composable
    fun NavigationGraph(
        navController: NavHostController,
        scaffoldState: ScaffoldState
    ) {
        TrackingReportScreen("NavigationGraph")
        // Fetched once per composition of the graph and passed to the tab screens.
        val eventTracker = EventTrackerProvider.getEventTracker(this)

        NavHost(
            navController = navController,
            startDestination = NavDestination.ParksDestination.route
        ) {
            // Every route of the app; the four tabs are then registered again over their entries.
            NavGraphContent(navController, scaffoldState, eventTracker)(this)
            composable(route = NavDestination.ParksDestination.route) {
                NavParksDestination(
                    navController = navController,
                    scaffoldState = scaffoldState,
                    eventTracker = eventTracker
                )
            }
            composable(route = NavDestination.GuidesDestination.route) {
                NavGuidesDestination(
                    navController = navController,
                    scaffoldState = scaffoldState,
                    eventTracker = eventTracker
                )
            }
            // This tab takes no event tracker, unlike Parks and Guides.
            composable(route = NavDestination.TeldedorDestination.route) {
                NavTeldedorDestination(
                    navController = navController,
                    scaffoldState = scaffoldState
                )
            }
            composable(route = NavDestination.BookmarkDestination.route) {
                NavBookmarkDestination(
                    navController = navController
                )
            }
        }
    }

    // The tab screens, as the graph's own entries for these routes draw them.
    @Composable
    fun NavParksDestination(navController: NavHostController, scaffoldState: ScaffoldState, eventTracker: AnalyticsTracker) =
        ParksMainScreen(navController = navController)

    @Composable
    fun NavGuidesDestination(navController: NavHostController, scaffoldState: ScaffoldState, eventTracker: AnalyticsTracker) =
        GuideMainScreen(navController = navController)

    /**
     * Draws SourceDestination for whichever entry is current, and draws nothing when the
     * controller has no current entry.
     */
    @Composable
    fun NavTeldedorDestination(navController: NavHostController, scaffoldState: ScaffoldState) =
        navController.currentBackStackEntry?.let { SourceDestination(navController)(it) }

    @Composable
    fun NavBookmarkDestination(navController: NavHostController) = BookmarkMainScreen(navController)

    /**
     * Maps a tab to its analytics event name. The Bookmark tab, and any destination without a
     * branch, logs nothing.
     */
    private fun selectTab(selectedItem: NavDestination) {
        val eventTracker = EventTrackerProvider.getEventTracker(this)
        when (selectedItem) {
            is NavDestination.ParksDestination -> eventTracker.track("home_tab_selected")
            is NavDestination.GuidesDestination -> eventTracker.track("guide_tab_selected")
            is NavDestination.TeldedorDestination -> eventTracker.track("teldedor_tab_selected")
            is NavDestination.SearchDestination -> eventTracker.track("search_tab_selected")
            else -> Unit
        }
    }

    /**
     * Purchases and analytics are set up after super.onCreate but before setContent, so they are
     * ready before any screen composes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Purchases.debugLogsEnabled = true
        Purchases.configure(PurchasesConfiguration.Builder(this, "REVENUECAT_API_KEY").build())

        // Enables uncaught-exception capture, counts background sessions, logs verbosely and
        // collects every performance metric.
        FlurryAgent.Builder()
            .withDataSaleOptOut(false)
            .withCaptureUncaughtExceptions(true)
            .withIncludeBackgroundSessionsInMetrics(true)
            .withLogLevel(Log.VERBOSE)
            .withLogEnabled(true)
            .withPerformanceMetrics(FlurryPerformance.ALL)
            .build(this, "ANALYTICS_API_KEY")

        // This host has its own controller, separate from the one MainScreenView remembers.
        setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "splash_screen") {
                // SplashScreenGraph returns a builder function, which is applied here to the
                // NavGraphBuilder receiver to register the splash routes.
                SplashScreenGraph(navController, this@HomeActivity)(this)
            }
        }
    }
}
