/*
 * Defines a closed set of navigation destinations, each pairing a display title, an optional
 * drawable resource id and a route pattern. Segments in braces are path arguments that must be
 * filled in when navigating.
 */
package app.navigation

import com.jalvetro.parks.free.R

sealed class Destination(
    val title: String,
    val icon: Int? = null,
    val route: String
) {
    object GuideMap : Destination("Map", R.drawable.ic_map, "guide_map")
    object GuideBookmarks : Destination("Bookmark", R.drawable.bookmarks, "guide_bookmarks")
    object Resources : Destination("Resources", R.drawable.ic_info, "guide_resources")
    /**
     * RegionList needs both a region and a parkID segment, for example guide_region_list/north/7,
     * and shows no icon.
     */
    object RegionList : Destination("Region list", null, "guide_region_list/{region}/{parkID}")
    object TorraNor : Destination("Guide home", R.drawable.ic_guides, "guide_home")
    object PoiMapView : Destination("POIMapView", null, "POI_mapview/{latitude}/{longitude}")
    object GuidePoiList : Destination("Guide POI List", null, route = "guide_poi_list/{region}/{regionItemName}/{parkID}")
    /**
     * This variant of the POI list is keyed by content area and park instead of region and item
     * name.
     */
    object GuidePoiListWithoutRegion : Destination("Guide POI List without region", null, route = "guide_poi_list_without_region/{contentArea}/{parkID}")
    object ImageDetails :  Destination("ImageDetails", null, route = "image_details?title={title}?author={author}?imageURL={imageURL}")
    object Parks : Destination("Parks", null, "parks")
    object GuidePoiDetail : Destination("Guide POI detail view", null, "guide_poi/{poi}")
    object PaywallScreen : Destination("PaywallScreen", null, "paywall")
}
