/*
 * Registers the parks screens on a navigation graph builder, one composable per route, each tied
 * to the screen that draws it. A NavGraphContent instance is itself a function of NavGraphBuilder.
 * Calling it with a builder runs buildNavGraph, which adds every route in the order written. Most
 * destinations are small classes built with the shared navController and then called with the back
 * stack entry, so reading arguments happens inside them. The PridaVia and browse-by-region routes
 * instead read their arguments inline and call a screen directly.
 */
package com.jalvetro.parks.free.ui.activities.Parks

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
import analytics.AnalyticsTracker
import com.jalvetro.parks.free.domain.entities.Accomplishment
import androidx.compose.material.ScaffoldState
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Holds what the destinations share: navController is handed to every screen below, and tracker
 * reaches only the search map. Because the class extends (NavGraphBuilder) -> Unit, an instance
 * can be passed wherever a graph-building lambda is expected.
 */
class NavGraphContent(
    private val navController: NavHostController,
    private val state: ScaffoldState,
    private val tracker: AnalyticsTracker,
) : (NavGraphBuilder) -> Unit {
    /**
     * Each route's content draws its destination for the back stack entry it is given.
     */
    private fun buildNavGraph(navHost: NavGraphBuilder) {
        // Each destination object is built inside the content lambda, so a fresh one is made
        // whenever that lambda runs. It is then invoked with the NavBackStackEntry, passed as it.
        navHost.composable(
            route = NavDestination.ParksDestination.route,
            content = { ParksSection(navController)(it) },
        )
        navHost.composable(
            route = NavDestination.GuidesDestination.route,
            content = { GuidesContent(navController = navController)(it) }
        )
        navHost.composable(
            route = NavDestination.BookmarkDestination.route,
            content = { BookmarksDestination(navController = navController)(it) },
        )
        // The name given to navArgument is both the key the route's placeholder fills and the key
        // the destination reads back from the entry's arguments, so renaming it in only one of
        // those places breaks the lookup. The builder object configures the argument.
        navHost.composable(
            route = NavDestination.TeldedorDestination.route,
            arguments = listOf(
                navArgument(name = "source", builder = teldedorSourceArgument)
            ),
            content = {
                SourceDestination(navController = navController)(it)
            },
        )
        navHost.composable(
            route = NavDestination.SearchDestination.route,
            content = { BrowseBySection(navController)(it) },
        )
        navHost.composable(
            route = NavDestination.SearchScreenDestination.route,
            content = { SearchSection(navController)(it) }
        )
        // The featured list and guide list routes both use the argument name items, each with a
        // different builder; argument names only need to be unique within one destination.
        navHost.composable(
            route = NavDestination.FeaturedListDestination.route,
            arguments = listOf(
                navArgument(name = "items", builder = featuredNavArgument)
            ),
            content = {
                FeaturedContent(navController = navController)(it)
            },
        )
        navHost.composable(
            route = NavDestination.GuideListDestination.route,
            arguments = listOf(
                navArgument(name = "items", builder = GuideListItemsArgument)
            ),
            content = { ItemsDestination(navController = navController)(it) },
        )
        // Several routes take separate lat and long arguments, and each route has its own builder
        // objects for them; this one adds filterTag as a third argument.
        navHost.composable(
            route = NavDestination.NearbyListDestination.route,
            arguments = listOf(
                navArgument(name = "lat", builder = NearbyListLatArgument),
                navArgument(name = "long", builder = NearbyListLongArgument),
                navArgument(name = "filterTag", builder = NearbyListFilterTagArgument),
            ),
            content = { NearbyListContent(navController = navController)(it) },
        )
        navHost.composable(
            route = NavDestination.TorraNorDestination.route,
            arguments = listOf(
                navArgument(name = "guide", builder = GuideParamArgumentConfigurer)
            ),
            content = { FeaturedGuideDestination(navController = navController)(it) },
        )
        // Only this destination receives a view model, the one Hilt keeps for its back stack
        // entry. Every other destination here gets just navController.
        navHost.composable(
            route = NavDestination.ParkPoiDetailDestination.route,
            arguments = listOf(
                navArgument(name = "poiID", builder = ParkPoiIdArgument),

            ),
            content = {
                PoiDetailDestination(
                    navController = navController,
                    viewModel = hiltViewModel()
                )(it)
            },
        )
        navHost.composable(
            route = NavDestination.ParkPoiListDestination.route,
            arguments = listOf(
                navArgument(name = "activity", builder = ParkPoiListActivityArgument)
            ),
            content = {
                ActivityDestination(navController = navController)(it)
            },
        )
        navHost.composable(
            route = NavDestination.FeaturedParkPoiListDestination.route,
            arguments = listOf(
                navArgument(name = "pois", builder = FeaturedItemParamArgument)
            ),
            content = {
                PoisListContent(
                    navController = navController
                )(it)
            },
        )
        // The four Teldedor account routes (sign-in, sign-up, main profile and profile) declare no
        // arguments and pass navController positionally.
        navHost.composable(
            route = NavDestination.TeldedorSignInDestination.route,
            content = { TeldedorSignInContent(navController)(it) },
        )
        navHost.composable(
            route = NavDestination.TeldedorSignUpDestination.route,
            content = { TeldedorSignUpContent(navController)(it) },
        )
        navHost.composable(
            route = NavDestination.TeldedorMainProfileDestination.route,
            content = { TeldedorMainProfileContent(navController)(it) },
        )
        navHost.composable(
            route = NavDestination.TeldedorProfileDestination.route,
            content = { TeldedorProfileContent(navController)(it) },
        )
        // Shares the argument name accomplishment with the PridaVia route below, but this one is
        // configured by a different builder, progressNavArgument.
        navHost.composable(
            route = NavDestination.TeldedorAccomplishmentDestination.route,
            arguments = listOf(
                navArgument(name = "accomplishment", builder = progressNavArgument)
            ),
            content = {
                ProgressContent(navController = navController)(it)
            },
        )

        // The entry is read inline here. The accomplishment argument is fetched as an
        // Accomplishment Parcelable, and if it is missing the let is skipped and the route draws
        // nothing. Inside the let, it shadows the back stack entry and refers to the
        // Accomplishment.
        navHost.composable(
            route = NavDestination.TeldedorPridaViaDestination.route,
            arguments = listOf(
                navArgument(name = "accomplishment", builder = accomplishmentNavArgument)
            ),
            content = {
                val accomplishment = it.arguments?.getParcelable<Accomplishment>("accomplishment")
                accomplishment?.let { PridaViaScreen(it, navController) }
            },
        )
        // title and image get their types right here, String and Int, with no default set, while
        // description takes its settings from DescriptionArgument.
        navHost.composable(
            route = NavDestination.LearnMoreDestination.route,
            arguments = listOf(
                navArgument(name = "title", builder = { type = NavType.StringType }),
                navArgument(name = "image", builder = { type = NavType.IntType }),
                navArgument(name = "description", builder = DescriptionArgument),
            ),
            content = {
                LearnMoreDestination(navController = navController)(it)
            },
        )
        // This route also uses the argument name featured, here set by FeaturedGuideListArgument;
        // the map routes below reuse that name with their own builders.
        navHost.composable(
            route = NavDestination.FeaturedGuideListDestination.route,
            arguments = listOf(
                navArgument(name = "featured", builder = FeaturedGuideListArgument)
            ),
            content = {
                FeaturedListDestination(navController = navController)(it)
            },
        )
        navHost.composable(
            route = NavDestination.CampaignBadgeEarnedDestination.route,
            content = {
                BadgeEarnedDestination(navController = navController)(it)
            },
        )
        // Unlike the others, this route comes from Destination in app.navigation rather than
        // NavDestination, so its route string lives in a separate holder.
        navHost.composable(
            route = Destination.PaywallScreen.route,
            content = {
                PaywallDestination(navController = navController)(it)
            },
        )
        // ParkMap, GuidePoiMap and AlsaViaPoiMap each declare featured, lat and long, yet each
        // uses its own builder objects, so a type or default changed for one map route does not
        // carry over to the others. PoiMapView, by contrast, names its coordinates latitude and
        // longitude.
        navHost.composable(
            route = NavDestination.ParkMapDestination.route,
            arguments = listOf(
                navArgument(name = "featured", builder = FeaturedParamArgument),
                navArgument(name = "lat", builder = ParkMapLatArgument),
                navArgument(name = "long", builder = ParkMapLongArgument),
            ),
            content = {
                ParkPoiMapContent(navController = navController)(it)
            },
        )
        navHost.composable(
            route = NavDestination.GuidePoiMapDestination.route,
            arguments = listOf(
                navArgument(name = "featured", builder = GuidePoiMapFeaturedArgument),
                navArgument(name = "lat", builder = GuidePoiMapLatArgument),
                navArgument(name = "long", builder = GuidePoiMapLongArgument),
            ),
            content = {
                GuidePoiMapContent(navController = navController)(it)
            },
        )
        // The nearby parks map takes only coordinates, with no featured argument, and uses
        // builders separate from those of the nearby list route.
        navHost.composable(
            route = NavDestination.NearbyParksMapDestination.route,
            arguments = listOf(
                navArgument(name = "lat", builder = nearbyParksMapLatArgument),
                navArgument(name = "long", builder = nearbyParksMapLongArgument),
            ),
            content = {
                NearbyParksMapContent(navController = navController)(it)
            },
        )
        navHost.composable(
            route = NavDestination.PoiMapViewDestination.route,
            arguments = listOf(
                navArgument(name = "latitude", builder = poiMapLatitudeArgument),
                navArgument(name = "longitude", builder = poiMapLongitudeArgument),
            ),
            content = {
                PoiMapContent(navController = navController)(it)
            },
        )
        // category is configured by browseByRegionCategoryArgument, while source is a plain
        // StringType. The content reads both with getString, which gives null for a value not
        // stored as a String, so only a string category ever reaches fromLabel.
        navHost.composable(
            route = NavDestination.BrowseByRegionDestination.route,
            arguments = listOf(
                navArgument(name = "category", builder = browseByRegionCategoryArgument),
                navArgument(name = "source", builder = { type = NavType.StringType })
            ),
            content = {
                val category = it.arguments?.getString("category")
                // The source value is only forwarded to BrowseByListScreen and is not validated here.
                val source = it.arguments?.getString("source")

                // The chain short-circuits on the first null: no category means no lookup, no
                // matching ParkCategory means source is never read, and no source means
                // BrowseByListScreen is never called.
                category?.let { label -> ParkCategory.fromLabel(label) }?.let { parkCategory ->
                    source?.let { listSource ->
                        BrowseByListScreen(
                            parkCategory,
                            navController,
                            listSource
                        )
                    }
                }
            }
        )
        // regionID is typed Int inline, while regionName and category take their settings from
        // shared builders.
        navHost.composable(
            route = NavDestination.BrowseByPoiDestination.route,
            arguments = listOf(
                navArgument(name = "regionID", builder = { type = NavType.IntType }),
                navArgument(name = "regionName", builder = BrowseByPoiRegionNameArgument),
                navArgument(name = "category", builder = BrowseByPoiCategoryArgument),
            ),
            content = {
                RegionDestination(navController = navController)(it)
            },
        )
        // This is the only destination that also receives tracker.
        navHost.composable(
            route = NavDestination.SearchMapDestination.route,
            content = {
                SearchMapContent(navController = navController, tracker)(it)
            },
        )
        navHost.composable(
            route = NavDestination.AlsaViaPoiMapDestination.route,
            arguments = listOf(
                navArgument(name = "featured", builder = AlsaViaPoiMapFeaturedArgument),
                navArgument(name = "lat", builder = AlsaViaPoiMapLatArgument),
                navArgument(name = "long", builder = AlsaViaPoiMapLongArgument),
            ),
            content = {
                AlsaViaPoiMapContent(navController = navController)(it)
            },
        )
        // Content comes from a shared lambda held by HomeActivityComposables. The three arguments
        // use builders with empty defaults, which lets the screen open when some are omitted.
        navHost.composable(
            route = NavDestination.ImageDetailsDestination.route,
            arguments = listOf(
                navArgument(name = "title", builder = ImageDetailsTitleArgument),
                navArgument(name = "author", builder = ImageDetailsAuthorArgument),
                navArgument(name = "imageURL", builder = ImageDetailsImageUrlArgument),
            ),
            content = { HomeActivityComposables.imageDetailsContent(it) },
        )
    }

    /**
     * Forwards to buildNavGraph, so each call adds every route again to whichever builder it
     * receives.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        buildNavGraph(navGraphBuilder)
    }
}
