/*
 * Names the screens of the main navigation graph by their route patterns, which are the strings a
 * NavHost registers and a navigate call fills in. Each object is a singleton holding one fixed
 * pattern, and title and iconRes stay "" and 0 unless they are given. The later group reuses
 * earlier patterns, so two objects can stand for the same screen, and comparing a route with
 * either object gives the same answer.
 */
package app.campaign.compose

import com.jalvetro.parks.free.R

/**
 * The routes of the main graph. The four tabs carry a title and an icon; segments in braces are
 * path arguments that a navigation string must fill in this order.
 */
sealed class NavDestination(val route: String, val title: String = "", val iconRes: Int = 0) {
    /**
     * These five carry a label and an icon resource, the two values a bar item needs; every other
     * object keeps the defaults.
     */
    object ParksDestination : NavDestination("parks", "Parks", R.drawable.location)
    object GuidesDestination : NavDestination("guides", "Guides", R.drawable.ic_guides)
    /**
     * A call must supply the segment, as in "teldedor/" plus a source; a bare "teldedor" does not
     * match this pattern.
     */
    object TeldedorDestination : NavDestination("teldedor/{source}", "Profile", R.drawable.ic_person)
    object BookmarkDestination : NavDestination("bookmarks", "Bookmarks", R.drawable.bookmarks)
    object SearchDestination : NavDestination("search", "Search", R.drawable.ic_search)
    object SearchScreenDestination : NavDestination("search_screen")
    /**
     * GuidesStateScreen reaches this route with "featured_list/" followed by a collection encoded
     * as JSON.
     */
    object FeaturedListDestination : NavDestination("featured_list/{items}")
    object GuideListDestination : NavDestination("guide_detail_list/{items}")
    /**
     * Segments fill in order, so a call like nearby_list/44.4/-110.6 followed by a tag segment
     * sets lat, long and filterTag.
     */
    object NearbyListDestination : NavDestination("nearby_list/{lat}/{long}/{filterTag}")
    object TorraNorDestination : NavDestination("guide_navigation/{guide}")
    /**
     * The mixed case is part of the pattern; GuidesStateScreen builds "park_POI_detail/" plus an
     * item id to reach it.
     */
    object ParkPoiDetailDestination : NavDestination("park_POI_detail/{poiID}")
    object ParkPoiListDestination : NavDestination("park_poi_list/{activity}")
    object FeaturedParkPoiListDestination : NavDestination("featured_park_poi_list/{pois}")
    object TeldedorSignInDestination : NavDestination("teldedor_sign_in")
    object TeldedorSignUpDestination : NavDestination("teldedor_sign_up")
    object TeldedorMainProfileDestination : NavDestination("teldedor_main_profile")
    object TeldedorProfileDestination : NavDestination("teldedor_profile")
    object TeldedorAccomplishmentDestination : NavDestination("teldedor_accomplishment/{accomplishment}")
    object TeldedorPridaViaDestination : NavDestination("teldedor_accomplishment_detail/{accomplishment}")
    /**
     * Each value fills exactly one segment, so any slash inside the title, image or description
     * has to be encoded first.
     */
    object LearnMoreDestination : NavDestination("learn_more/{title}/{image}/{description}")
    object FeaturedGuideListDestination : NavDestination("featured_guide_detail_list/{featured}")
    object CampaignBadgeEarnedDestination : NavDestination("campaign_badge_earned")
    object ParkMapDestination : NavDestination("park_map/{featured}/{lat}/{long}")
    object GuidePoiMapDestination : NavDestination("guide_poi_map/{featured}/{lat}/{long}")
    object NearbyParksMapDestination : NavDestination("nearby_parks_map/{lat}/{long}")
    object PoiMapViewDestination : NavDestination("POI_mapview/{latitude}/{longitude}")
    object BrowseByRegionDestination : NavDestination("browse_by_region/{category}/{source}")
    object BrowseByPoiDestination : NavDestination("browse_by_poi/{regionID}/{regionName}/{category}")
    object SearchMapDestination : NavDestination("search_map")
    object AlsaViaPoiMapDestination : NavDestination("featured_guides_poi_map/{featured}/{lat}/{long}")
    /**
     * Unlike the path routes above, the arguments follow the name after question marks, and a
     * navigation string has to match that shape.
     */
    object ImageDetailsDestination : NavDestination("image_details?title={title}?author={author}?imageURL={imageURL}")

    // Full-screen routes on which the main screen hides its bottom bar.
    object GalleryDestination : NavDestination(ImageDetailsDestination.route)
    /**
     * Referring to another object's route, rather than copying its text, keeps both objects equal
     * wherever the pattern is read.
     */
    object PointDetailDestination : NavDestination(PoiMapViewDestination.route)
    object MapDestination : NavDestination(SearchMapDestination.route)
    object ParkInfoDestination : NavDestination(NearbyParksMapDestination.route)
    object ParkDetailDestination : NavDestination(ParkMapDestination.route)
    object LoginDestination : NavDestination(TeldedorSignInDestination.route)
    /**
     * These routes belong to no other object, so only the string itself ties them to their
     * screens.
     */
    object OnboardingDestination : NavDestination("onboard")
    object SubscriptionDestination : NavDestination("paywall")
    object GuideDetailDestination : NavDestination(TorraNorDestination.route)
    object NotificationsDestination : NavDestination("notifications")
    object EventsDestination : NavDestination("events")
    object DownloadsDestination : NavDestination("downloads")
    object CampgroundDestination : NavDestination("campground")
    object ChecklistDestination : NavDestination("checklist")
    object HikeDetailDestination : NavDestination("hike_detail")
    object SettingsDestination : NavDestination("settings")
    object FeedbackDestination : NavDestination("feedback")
}
