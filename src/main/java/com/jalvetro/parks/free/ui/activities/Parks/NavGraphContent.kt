package com.jalvetro.parks.free.ui.activities.Parks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.pridavia.PridaViaScreen
import app.campaign.compose.NavDestination
import app.navigation.Destination
import app.search.browse.BrowseByListScreen
import app.search.browse.ParkCategory
import app.search.browse.fromLabel
import app.parks.nearby.HomeActivityComposables
import be.i_2
import com.jalvetro.parks.free.domain.entities.Accomplishment
import l0.m1_2

/**
 * Builds the parks navigation graph; an instance is passed where a NavGraphBuilder lambda is
 * expected, so the host calls invoke once while building its graph. Every route registered here
 * becomes navigable only through that host's navController.
 */
class NavGraphContent(
    private val navController: NavHostController,
    private val state: m1_2,
    private val changed: Int,
    private val callback: i_2,
) : (NavGraphBuilder) -> Unit {
    /**
     * Each composable content is wrapped in composableLambdaInstance with an integer key and
     * tracking enabled. Compose uses the key to recognise the same lambda across recompositions,
     * so every key in this graph is distinct and should stay unchanged for a given destination.
     * Reusing a key for a second route could make Compose confuse their groups.
     */
    private fun buildNavGraph(navHost: NavGraphBuilder) {
        navHost.composable(
            route = NavDestination.ParksDestination.route,
            content = composableLambdaInstance(-1001101148, true, ParksSection(navController)),
        )
        navHost.composable(
            route = NavDestination.GuidesDestination.route,
            content = composableLambdaInstance(-1416004915, true, SettingsContent(navController = navController))
        )
        navHost.composable(
            route = NavDestination.BookmarkDestination.route,
            content = composableLambdaInstance(295273452, true, BottomBarDestination(navController = navController)),
        )
        navHost.composable(
            route = NavDestination.TeldedorDestination.route,
            arguments = listOf(
                navArgument(name = "source", builder = StringNavArgument2.instance)
            ),
            content = composableLambdaInstance(
                2006551819,
                true,
                SourceDestination(navController = navController)
            ),
        )
        navHost.composable(
            route = NavDestination.SearchDestination.route,
            content = composableLambdaInstance(-577137110, true, ContentSection(navController)),
        )
        navHost.composable(
            route = NavDestination.SearchScreenDestination.route,
            content = composableLambdaInstance(1134141257, true, ItemSection(navController))
        )
        navHost.composable(
            route = NavDestination.FeaturedListDestination.route,
            arguments = listOf(
                navArgument(name = "items", builder = FeaturedNavArgument.instance)
            ),
            content = composableLambdaInstance(
                -1449547672,
                true,
                FeaturedContent(navController = navController)
            ),
        )
        navHost.composable(
            route = NavDestination.GuideListDestination.route,
            arguments = listOf(
                navArgument(name = "items", builder = StringNavArgument)
            ),
            content = composableLambdaInstance(261730695, true, ItemsDestination(navController = navController)),
        )
        navHost.composable(
            route = NavDestination.NearbyListDestination.route,
            arguments = listOf(
                navArgument(name = "lat", builder = FloatArgumentConfigurer),
                navArgument(name = "long", builder = FloatArgumentConfigurerAlt),
                navArgument(name = "filterTag", builder = StringArgumentConfigurerAlt),
            ),
            content = composableLambdaInstance(1973009062, true, MapDestination(navController = navController)),
        )
        navHost.composable(
            route = NavDestination.TorraNorDestination.route,
            arguments = listOf(
                navArgument(name = "guide", builder = GuideParamArgumentConfigurer)
            ),
            content = composableLambdaInstance(-610679867, true, FeaturedGuideDestination(navController = navController)),
        )
        // Only this destination receives state and changed. Every other destination here gets just
        // navController, so screens reached through this route are the only ones built with those
        // two values.
        navHost.composable(
            route = NavDestination.ParkPoiDetailDestination.route,
            arguments = listOf(
                navArgument(name = "poiID", builder = IntArgument),

            ),
            content = composableLambdaInstance(
                -174363769,
                true,
                PoiDetailDestination(
                    navController = navController,
                    scaffoldState = state,
                    changed = changed
                )),
        )
        navHost.composable(
            route = NavDestination.ParkPoiListDestination.route,
            arguments = listOf(
                navArgument(name = "activity", builder = StringArgument)
            ),
            content = composableLambdaInstance(
                1536914598,
                true,
                ActivityDestination(navController = navController)
            ),
        )
        navHost.composable(
            route = NavDestination.FeaturedParkPoiListDestination.route,
            arguments = listOf(
                navArgument(name = "pois", builder = FeaturedItemParamArgument)
            ),
            content = composableLambdaInstance(
                -1046774331,
                true,
                PoisListContent(
                    navController = navController
                )
            ),
        )
        navHost.composable(
            route = NavDestination.TeldedorSignInDestination.route,
            content = composableLambdaInstance(664504036, true, ExploreContent(navController)),
        )
        navHost.composable(
            route = NavDestination.TeldedorSignUpDestination.route,
            content = composableLambdaInstance(-1919184893, true, MapContent(navController)),
        )
        navHost.composable(
            route = NavDestination.TeldedorMainProfileDestination.route,
            content = composableLambdaInstance(-207906526, true, ListContent(navController)),
        )
        navHost.composable(
            route = NavDestination.TeldedorProfileDestination.route,
            content = composableLambdaInstance(1503371841, true, SearchContent(navController)),
        )
        navHost.composable(
            route = NavDestination.TeldedorAccomplishmentDestination.route,
            arguments = listOf(
                navArgument(name = "accomplishment", builder = ProgressNavArgument)
            ),
            content = composableLambdaInstance(
                -1080317088,
                true,
                ProgressContent(navController = navController)
            ),
        )

        // The argument is read back as a Parcelable, so its NavType must carry Accomplishment. A
        // type mismatch makes getParcelable return null, and the screen then stays blank instead
        // of failing.
        navHost.composable(
            route = NavDestination.TeldedorPridaViaDestination.route,
            arguments = listOf(
                navArgument(name = "accomplishment", builder = AccomplishmentNavArgument)
            ),
            content = composableLambdaInstance(630961279, true) { it: NavBackStackEntry, composer: Composer, _: Int ->
                val accomp = it.arguments?.getParcelable<Accomplishment>("accomplishment")
                // When arguments or the "accomplishment" entry are missing, nothing is composed at
                // all; there is no fallback screen or back navigation.
                accomp?.let { it1 -> PridaViaScreen(it1, navController, composer) }
            },
        )
        // Title and image use inline type builders while description uses a shared configurer. The
        // names here must match the placeholders in LearnMoreDestination.route exactly, or the
        // values never reach the screen.
        navHost.composable(
            route = NavDestination.LearnMoreDestination.route,
            arguments = listOf(
                navArgument(name = "title", builder = { type = NavType.StringType }),
                navArgument(name = "image", builder = { type = NavType.IntType }),
                navArgument(name = "description", builder = DescriptionArgument),
            ),
            content = composableLambdaInstance(
                -1952727650,
                true,
                LearnMoreDestination(navController = navController)
            ),
        )
        navHost.composable(
            route = NavDestination.FeaturedGuideListDestination.route,
            arguments = listOf(
                navArgument(name = "featured", builder = AssetParamArgumentConfigurer)
            ),
            content = composableLambdaInstance(
                1335658056,
                true,
                FeaturedListDestination(navController = navController)
            ),
        )
        navHost.composable(
            route = NavDestination.CampaignBadgeEarnedDestination.route,
            content = composableLambdaInstance(
                -1248030873,
                true,
                ScreenContentDestination(navController = navController)
            ),
        )
        navHost.composable(
            route = Destination.PaywallScreen.route,
            content = composableLambdaInstance(
                463247494,
                true,
                TopBarDestination(navController = navController)
            ),
        )
        // This route and the three other map routes below declare their own lat and long
        // arguments. The argument names and types must line up with each route string, because
        // navigation fills them by name.
        navHost.composable(
            route = NavDestination.ParkMapDestination.route,
            arguments = listOf(
                navArgument(name = "featured", builder = FeaturedParamArgument),
                navArgument(name = "lat", builder = FloatArgument2),
                navArgument(name = "long", builder = FloatArgument3),
            ),
            content = composableLambdaInstance(
                -2120441435,
                true,
                FeaturedDetailByLocation(navController = navController)
            ),
        )
        navHost.composable(
            route = NavDestination.GuidePoiMapDestination.route,
            arguments = listOf(
                navArgument(name = "featured", builder = StringArgument2),
                navArgument(name = "lat", builder = FloatArgument4),
                navArgument(name = "long", builder = FloatArgument5),
            ),
            content = composableLambdaInstance(
                -409163068,
                true,
                FeaturedDetailsContent(navController = navController)
            ),
        )
        navHost.composable(
            route = NavDestination.NearbyParksMapDestination.route,
            arguments = listOf(
                navArgument(name = "lat", builder = FloatNavArgument),
                navArgument(name = "long", builder = FloatNavArgument2),
            ),
            content = composableLambdaInstance(
                1302115299,
                true,
                CoordinatesContent(navController = navController)
            ),
        )
        navHost.composable(
            route = NavDestination.PoiMapViewDestination.route,
            arguments = listOf(
                navArgument(name = "latitude", builder = FloatNavArgument3),
                navArgument(name = "longitude", builder = FloatNavArgument4),
            ),
            content = composableLambdaInstance(
                -1281573630,
                true,
                LatLngContent(navController = navController)
            ),
        )
        // Both category and source must be present for the list to show. A missing value, or a
        // label that fromLabel cannot map, leaves the destination empty.
        navHost.composable(
            route = NavDestination.BrowseByRegionDestination.route,
            arguments = listOf(
                navArgument(name = "category", builder = StringNavArgument22),
                navArgument(name = "source", builder = { type = NavType.StringType })
            ),
            content = composableLambdaInstance(429704737, true) { it: NavBackStackEntry, composer: Composer, _: Int ->
                val category = it.arguments?.getString("category")
                // The source value is only forwarded to showListScreen and is not validated here.
                val source = it.arguments?.getString("source")

                // The chain short-circuits on the first null: no category means no lookup, no
                // matching ParkCategory means source is never read, and no source means
                // showListScreen is never called.
                category?.let { label -> ParkCategory.fromLabel(label) }?.let { it1 ->
                    source?.let { it2 ->
                        BrowseByListScreen.showListScreen(
                            it1,
                            navController,
                            it2,
                            composer
                        )
                    }
                }
            }
        )
        navHost.composable(
            route = NavDestination.BrowseByPoiDestination.route,
            arguments = listOf(
                navArgument(name = "regionID", builder = { type = NavType.IntType }),
                navArgument(name = "regionName", builder = SecondStringNavArgument),
                navArgument(name = "category", builder = StringArgumentConfigurer),
            ),
            content = composableLambdaInstance(
                2140983104,
                true,
                RegionDestination(navController = navController)
            ),
        )
        // This is the only destination that also receives callback.
        navHost.composable(
            route = NavDestination.SearchMapDestination.route,
            content = composableLambdaInstance(
                -442705825,
                true,
                MapButtonDestination(navController = navController, callback)
            ),
        )
        navHost.composable(
            route = NavDestination.AlsaViaPoiMapDestination.route,
            arguments = listOf(
                navArgument(name = "featured", builder = AssetParamArgumentConfigurerAlt),
                navArgument(name = "lat", builder = FloatArgumentConfigurerB),
                navArgument(name = "long", builder = FloatArgument1),
            ),
            content = composableLambdaInstance(
                -1449287415,
                true,
                FeaturedListByLocation(navController = navController)
            ),
        )
        // Content comes from a shared lambda held by HomeActivityComposables rather than a new
        // composableLambdaInstance, so this route has no key of its own here. The three arguments
        // use builders named with defaults, which lets the screen open when some are omitted.
        navHost.composable(
            route = NavDestination.ImageDetailsDestination.route,
            arguments = listOf(
                navArgument(name = "title", builder = StringArgumentWithDefault),
                navArgument(name = "author", builder = StringArgumentWithDefault2),
                navArgument(name = "imageURL", builder = StringArgumentWithDefault3),
            ),
            content = HomeActivityComposables.instance.getLambda1(),
        )
    }

    /**
     * Delegates to buildNavGraph so the function-type contract stays a single call that registers
     * every route in the order listed.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        buildNavGraph(navGraphBuilder)
    }
}
