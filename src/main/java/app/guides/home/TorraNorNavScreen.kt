/*
 * Sets up a guide's own navigation: a Scaffold wrapping a nested NavHost driven by a controller
 * created here, separate from the app-level controller passed in. The bottom bar and the graph
 * share that inner controller, and the route of its current back-stack entry decides whether the
 * bar is drawn and which tab is highlighted. Routes that take arguments read them from the
 * back-stack entry's Bundle and draw nothing when a required value is absent. The app-level
 * controller is handed to screens that navigate outside the guide, and the Scaffold state created
 * here reaches only the POI detail screen.
 */
package app.guides.home

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.guides.home2.TorraNorPOIListScreen
import app.guides.home2.TorraNorPOIListWithoutRegionScreen
import app.guides.resource.ResourceScreen
import app.navigation.Destination
import app.parks.helpers.TrackingReportScreen
import app.parks.nearby.ParksMainScreen
import app.poi.GuidePOIDetailScreen
import app.poimap.POIMapScreen
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.AlsaVia
import com.jalvetro.parks.free.domain.entities.OnePOIParamType
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorViewModel
import guide.regionlist.TorraNorRegionListScreen
import welsatra.WelsaTraScreen
import subscription.PaywallScreen
import ui.guides.bookmark.GuideBookmarkScreen

@Composable
fun TorraNorNavScreen(
    appNavController: NavController,
    guide: AlsaVia,
) {
    TrackingReportScreen("TorraNorNavScreen")
    // rememberNavController keeps the same controller across recompositions, so the guide's back
    // stack survives redraws of this screen.
    val guideNavController = rememberNavController()
    // Delegating to the State makes this composable recompose on each destination change, which
    // re-runs the bottom-bar visibility check below.
    val backStackEntry by guideNavController.currentBackStackEntryAsState()
    val scaffoldState = rememberScaffoldState()
    // The check compares route patterns as registered with composable(), placeholders included,
    // not filled-in paths. Before any entry exists the route is null, toString() yields "null",
    // and since that is not in the list the bar is shown.
    val detailScreens: List<String> = listOf(Destination.GuidePoiDetail.route,
        Destination.PaywallScreen.route,Destination.ImageDetails.route,
        Destination.GuidePoiList.route, Destination.RegionList.route,
        Destination.GuidePoiListWithoutRegion.route,Destination.PoiMapView.route)
    Scaffold(
        bottomBar = {
            // The bottom bar is hidden on detail screens
            if (!detailScreens.contains(backStackEntry?.destination?.route.toString())) {
                GuideBottomNavigation(navController = guideNavController)
            }
        },
    )
    {
        GuideNavigationGraph(
            guideNavController = guideNavController, guide = guide,
            appNavController = appNavController, scaffoldState =scaffoldState
        )
    }
}

@Composable
fun GuideBottomNavigation(navController: NavController) {
    // List order is tab order, left to right; Parks has a graph entry but no tab.
    val items = listOf(
        Destination.TorraNor,
        Destination.GuideMap,
        Destination.Resources,
        Destination.GuideBookmarks
    )

    // Read once per composition, so a theme switch recolours the bar on the next recomposition.
    val darkTheme: Boolean = isSystemInDarkTheme()
    BottomNavigation(
        backgroundColor = if (darkTheme) Color.Black else Color.White,
        contentColor = if (darkTheme) Color.White else Color.Black
    ) {
        // Read inside the bar so only the bar recomposes when the highlighted tab must change.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        val currentRoute = navBackStackEntry?.destination?.route
        items.forEach { item ->
            val selectedColor: Color = Color.Red
            // Light theme dims unselected tabs to 40% black; dark theme keeps them fully white.
            val defaultColor: Color = if (darkTheme) Color.White else Color.Black.copy(alpha = 0.4f)
            // Selection is exact route equality, so on a route not among the four tabs, such as
            // Parks, the bar shows with no tab highlighted.
            BottomNavigationItem(
                selected = currentRoute == item.route,
                onClick = {
                    navController.navigate(item.route) {
                        // Popping inclusively to the start destination empties the guide stack
                        // before the push, so the tapped tab becomes the only entry and Back
                        // leaves the nested graph instead of stepping through earlier tabs.
                        navController.graph.startDestinationRoute?.let { startRoute ->
                            popUpTo(startRoute) {
                                inclusive = true
                            }
                        }
                        restoreState = true
                        // Tapping the tab already on top does not push a second copy of it.
                        launchSingleTop = true
                    }
                },

                icon = {
                    Icon(
                        painterResource(id = item.icon ?: R.drawable.navigation_empty_icon),
                        item.title
                    )
                },

                label = {
                    Text(
                        item.title,

                        fontSize = 9.sp
                    )
                },

                alwaysShowLabel = true,
                selectedContentColor = selectedColor,
                unselectedContentColor = defaultColor,
            )
        }
    }
}

@Composable
fun GuideNavigationGraph(
    guideNavController: NavHostController, guide: AlsaVia,
    appNavController: NavController, scaffoldState: ScaffoldState
) {
    // The start route is also the first tab, so the guide opens with that tab selected.
    NavHost(
        navController = guideNavController,
        startDestination = Destination.TorraNor.route
    )
    {

        composable(route = Destination.TorraNor.route) {
            TorraNorScreen(
                guide = guide, navController = guideNavController,
                appNavController = appNavController
            )
        }

        composable(route = Destination.GuideMap.route) {
            WelsaTraScreen(
                guide = guide,
                navController = guideNavController,
            )
        }

        composable(route = Destination.GuideBookmarks.route) {
            GuideBookmarkScreen(guide, guideNavController)
        }

        // This destination gets the app-level controller, unlike the tabs, which navigate within
        // the guide.
        composable(route = Destination.Parks.route) {
            ParksMainScreen(appNavController)
        }

        composable(route = Destination.Resources.route) {
            ResourceScreen(
                guide = guide, navController = guideNavController,
                appNavController = appNavController
            )
        }
        composable(
            route = Destination.RegionList.route,
            arguments = listOf(navArgument("region") {
                type = NavType.StringType
            },
                navArgument("parkID"){
                    type = NavType.IntType
                }

            )
        ) { backStackEntry ->
            val contentArea = backStackEntry.arguments?.getString("region")
            // Bundle.getInt returns 0 for a missing key, so parkID is null only when the whole
            // arguments Bundle is null.
            val parkID = backStackEntry.arguments?.getInt("parkID")

            // If either value is missing the destination stays on screen but renders nothing.
            if (contentArea != null && parkID != null) {
                TorraNorRegionListScreen(contentArea, guideNavController, appNavController,parkID)
            }
        }

        composable(
            route = Destination.GuidePoiList.route,
            arguments = listOf(
                navArgument("region") {
                    type = NavType.StringType
                },
                navArgument("regionItemName") {
                    type = NavType.StringType
                },
                navArgument("parkID"){
                    type = NavType.IntType
                }

            )
        ) { backStackEntry ->
            val contentArea = backStackEntry.arguments?.getString("region")
            val regionItemName = backStackEntry.arguments?.getString("regionItemName")
            // As above, parkID is null only when there is no Bundle; a missing key gives 0 and
            // passes the check.
            val parkID = backStackEntry.arguments?.getInt("parkID")
            if (contentArea != null && regionItemName != null && parkID!=null) {
                // The "region" argument holds the content area, and "regionItemName" the region
                // whose POIs are listed.
                TorraNorPOIListScreen(
                    contentArea = contentArea, regionItemName = regionItemName,
                    navController = guideNavController, parkID = parkID,
                    appNavController = appNavController
                )

            }
        }
        composable(
            route = Destination.GuidePoiListWithoutRegion.route,
            arguments = listOf(
                navArgument("contentArea") {
                    type = NavType.StringType
                },
                navArgument("parkID"){
                    type = NavType.IntType
                }
            )
        ) { backStackEntry ->
            val contentArea = backStackEntry.arguments?.getString("contentArea") ?: ""
            val parkID = backStackEntry.arguments?.getInt("parkID")
            // Inside a NavHost destination, hiltViewModel() is scoped to this back-stack entry, so
            // each visit to this route gets its own view model.
            val viewModel: TorraNorViewModel = hiltViewModel()
            // The lookup runs once per contentArea; the list below is read again once the regions
            // have loaded and been copied into the content state.
            LaunchedEffect(contentArea) {
                // The three loads run in this order inside one coroutine; the lambda passed to
                // loadRegions calls resetContentArea when the view model invokes it.
                viewModel.loadParkGuide(guide.db,guide.jsonFolder)
                viewModel.loadContentArea(contentArea)
                viewModel.loadRegions(contentArea) {
                    viewModel.resetContentArea()
                }
            }
            // Reading .value subscribes this destination to the state, so it recomposes when the
            // POI list changes.
            val detailListPOIs =
                viewModel.guideContentState.value.pois
            // Until the list is non-empty the screen is blank; an empty result also leaves it
            // blank.
            if (detailListPOIs.isNotEmpty() && contentArea.isNotEmpty() && parkID!=null) {
                TorraNorPOIListWithoutRegionScreen(
                    navController = guideNavController, poiList = detailListPOIs,
                    parkID = parkID, appNavController = appNavController, contentArea = contentArea
                )
            }
        }
        composable(route = Destination.GuidePoiDetail.route,
            arguments = listOf(navArgument("poi") { type = OnePOIParamType() })
        ) { backStackEntry ->
            val bundle = backStackEntry.arguments
            // The POI object arrives through the custom OnePOIParamType and is read back from the
            // Bundle as a Parcelable.
            val poi = bundle?.getParcelable<POI>("poi")
            if (poi != null) {
                GuidePOIDetailScreen(
                    poi = poi, navController = guideNavController,
                    appNavController = appNavController, scaffoldState = scaffoldState
                )
            }
        }
        composable(route = Destination.PaywallScreen.route) {
            // The paywall gets the app-level controller, so any navigation it does acts outside
            // the guide graph.
            PaywallScreen(appNavController)
        }

        composable(
            route = Destination.PoiMapView.route,
            arguments = listOf(
                navArgument("latitude") { type = NavType.FloatType },
                navArgument("longitude") { type = NavType.FloatType }

            )
        ) { backStackEntry ->
            val arguments = backStackEntry.arguments
            // Coordinates pass through the route as floats and are widened to Double here. Floats
            // near 40 degrees are spaced about 0.000004 apart, so a sixth decimal place can differ
            // from what the sender held.
            val latitude = arguments?.getFloat("latitude")?.toDouble()
            val longitude = arguments?.getFloat("longitude")?.toDouble()
            // getFloat returns 0f for a missing key, so this check fails only when there is no
            // arguments Bundle.
            if (latitude != null && longitude != null) {
                POIMapScreen(
                    latitude, longitude,
                    navController = guideNavController
                )
            }
        }
        composable(
            route = Destination.ImageDetails.route,
            arguments = listOf(navArgument("title") {
                type = NavType.StringType
                // Each of the three arguments defaults to an empty string, so the route resolves
                // even when the caller omits them.
                defaultValue = ""
            }, navArgument("author") {
                type = NavType.StringType
                defaultValue = ""
            }, navArgument("imageURL") {
                type = NavType.StringType
                defaultValue = ""
            }),
            content = TorraNorNavSingletons.imageDetailsContent
        )
    }
}
