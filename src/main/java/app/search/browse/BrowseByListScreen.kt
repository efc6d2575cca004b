/*
 * Builds the browse screens with Compose and loads their data through BrowseByViewModel.
 * BrowseByListScreen asks the view model for one category and shows either one row per region or,
 * when there are no region rows, the POIs themselves. Tapping a region row navigates to the
 * "browse_by_poi/..." route with the region's id and name and the category label. BrowseByPOIList
 * loads that region's POIs, and each POI row navigates to "park_POI_detail/{id}". Both screens
 * show LoadingScreen while their state reports isLoading, and they insert banner ads between list
 * items.
 */
package app.search.browse

import app.campaign2.AdShape
import app.ads.AdScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.Gray
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Search.BrowseBy.BrowseByViewModel
import app.campaign.compose.AdPlacement
import app.campaign.compose.LoadingScreen
import app.parks.helpers.BackNavigationButton

@Composable
fun BrowseByListScreen(category: ParkCategory, navController: NavController, source: String) {
    // hiltViewModel gives the view model tied to the current navigation back stack entry, so it
    // keeps its state across recompositions of this destination.
    val categoryViewModel: BrowseByViewModel = hiltViewModel()
    // The category is set once, when the screen enters composition.
    LaunchedEffect(category) { categoryViewModel.selectCategory(category) }

    // The pois are read on each composition, so the list that arrives after loading is shown.
    val pois = categoryViewModel.categoryUiState.value.pois

    // distinctBy keeps the first POI for each region name, so sortedRegion is empty only when pois
    // is empty. All POIs without a region share the null key and collapse into one entry, which
    // sortedBy places first because nulls sort before names. remember recomputes the list only
    // when pois changes.
    val sortedRegion = remember(pois) {
        pois.distinctBy { it.region?.name }.sortedBy { it.region?.name }
    }

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The loading flag is checked before the lists, so neither list is built while the
            // category is still loading.
            if (categoryViewModel.categoryUiState.value.isLoading) {
                LoadingScreen(
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                if (sortedRegion.isNotEmpty()) {
                    // source is passed through as the header title of the region list.
                    BrowseByRegionList(sortedRegion, navController, category, source = source)
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(if (isSystemInDarkTheme()) Black else White)
                    ) {
                        // The index counts POIs only. The ad condition puts a banner before items
                        // 7, 14, 21 and so on, so a list of 15 POIs gets two ads and one of 7 or
                        // fewer gets none.
                        itemsIndexed(pois) { index, poi ->
                            // aca un ad screen
                            if(index % 7 == 0 && index != 0){
                                AdScreen(appNavController = navController, placement = AdPlacement.PARK, adShape = AdShape.BANNER)
                            }
                            BrowseByPOIListItem(navController, poi)
                        }
                    }
                }
            }
    }
}


/**
 * Shows the POIs of one region in one category. It reads regionUiState from the view model, which
 * is separate from the category screen's state, and shows the region name under a back button at
 * the top of the list.
 */
@Composable
fun BrowseByPOIList(navController: NavController,
                    regionId: Int,
                    regionName: String,
                    category: String) {

    val categoryViewModel: BrowseByViewModel = hiltViewModel()
    // This runs once, when the screen enters composition.
    LaunchedEffect(regionId, regionName, category) { categoryViewModel.loadRegion(regionId, regionName, category) }

    // Like the category screen, the POI list is read on each composition.
    val pois = categoryViewModel.regionUiState.value.pois

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        if (categoryViewModel.regionUiState.value.isLoading) {
            LoadingScreen(
                modifier = Modifier.fillMaxSize()
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (isSystemInDarkTheme()) Black else White)
            ) {
                // The back button is a list item and scrolls away with the content. It is not
                // counted in the indices that itemsIndexed passes to the POI rows below.
                item {
                    BackNavigationButton(
                        navController,
                        subtitle = regionName
                    )
                }
                itemsIndexed(pois) { index, poi ->
                    // aca un ad screen
                    if(index % 7 == 0 && index != 0) {
                        // Uses the same every-seventh rule as the category screen, counted from
                        // the first POI and not from the header.
                        AdScreen(
                            null,
                            appNavController = navController,
                            placement = AdPlacement.PARK,
                            adShape = AdShape.BANNER
                        )
                    }
                    BrowseByPOIListItem(navController, poi)
                }
            }
        }
    }
}

/**
 * Draws one tappable POI row: a thumbnail, then the name and summary, followed by a faded divider.
 * The divider is emitted after the Box, so it sits outside the clickable area.
 */
@Composable
fun BrowseByPOIListItem(navController: NavController, park: POI) {
    Box(modifier = Modifier
        .fillMaxWidth()) {

        Row(
            modifier = Modifier
                .clickable { navController.navigate("park_POI_detail/${park.id}") },
            horizontalArrangement = Arrangement.Start
        ) {
            // The two paddings give 10dp at the start and 5dp on the other sides. Inside the
            // 120x110dp box the image is therefore 105x100dp, and clip comes after the padding so
            // the rounded corners apply to that inner area.
            Image(
                modifier = Modifier
                    .width(120.dp)
                    .height(110.dp)
                    .padding(5.dp)
                    .padding(start = 5.dp)
                    .clip(RoundedCornerShape(10.dp)),
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(
                            park.images?.firstOrNull()?.icon
                        )
                        .crossfade(true)
                        .placeholder(R.drawable.default_poi)
                        .error(R.drawable.default_poi)
                        .build()
                ),
                contentDescription = "parkImage",
                contentScale = ContentScale.Crop
            )

            // The fixed 120dp height makes the text column, and with it the row, 10dp taller than
            // the image box.
            Column(
                modifier = Modifier
                    .height(120.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 5.dp),
                    text = park.name ?: "",
                    color = if (isSystemInDarkTheme()) White else Black,
                    style = MaterialTheme.typography.subtitle1,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    maxLines = 2
                )

                Text(
                    text = park.summary ?: "",
                    modifier = Modifier.padding(10.dp),
                    color = if (isSystemInDarkTheme()) White else Black,
                    maxLines = 3
                )

            }
        }
    }
    Divider(
        modifier = Modifier
            .padding(15.dp)
            .alpha(0.4f),
        color = Gray
    )
}

/**
 * Lists one tappable row per POI in sortedRegion, which the caller has already reduced to one POI
 * per region name. A header with the source and the category label comes first, and a banner ad is
 * always placed last.
 */
@Composable
fun BrowseByRegionList(sortedRegion: List<POI>,
                       navController: NavController,
                       category:ParkCategory,
                       source: String
){
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isSystemInDarkTheme()) Black else White)
        ) {
            item {
                BackNavigationButton(
                    navController = navController,
                    title = source,
                    subtitle = category.toLabel() ?: ""
                )
            }
            // Ads go before rows 7, 14 and so on, with the same index rule as the POI lists.
            itemsIndexed(sortedRegion) { index, poi ->
                // aca un ad screen
                if(index % 7 == 0 && index != 0) {
                    AdScreen(null, appNavController = navController, placement = AdPlacement.PARK, adShape = AdShape.BANNER)
                }
                Row(modifier = Modifier
                    .clickable {
                        // The route is built from the region's id and name plus the category
                        // label. When the region or one of these values is null, the string
                        // template writes the text null into that segment.
                        navController.navigate(
                            "browse_by_poi/${poi.region?.id}" +
                                    "/${poi.region?.name}/${category.toLabel()}"
                        )
                    }
                    .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    // The region icon comes from the POI's first content area URL. It is tinted to
                    // the theme's text colour, so one image works on both backgrounds.
                    Image(
                        modifier = Modifier
                            .width(50.dp)
                            .height(50.dp)
                            .weight(1f)
                            .padding(start = 15.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(
                                    poi.contentAreas?.firstOrNull()?.url
                                )
                                .crossfade(true)
                                .placeholder(R.drawable.navigation_empty_icon)
                                .error(R.drawable.navigation_empty_icon)
                                .build()
                        ),
                        contentDescription = "parkImage",
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(if (isSystemInDarkTheme()) White else Black)
                    )
                    // The weights 1, 4 and 1 on the icon, name and arrow split the row width in
                    // that ratio, so the name gets two thirds of it.
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .weight(4f),
                        text = poi.region?.name ?: "",
                        color = if (isSystemInDarkTheme()) White else Black,
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                        maxLines = 2
                    )
                    Icon(painter = painterResource(R.drawable.material_ic_keyboard_arrow_right_black_24dp),
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .weight(1f)
                            .alpha(0.5f)
                            .align(Alignment.CenterVertically),
                        contentDescription = ""
                    )
                }

                Divider(
                    modifier = Modifier
                        .padding(15.dp)
                        .alpha(0.4f),
                    color = Gray
                )
            }
            item {
                // This trailing ad is outside the indexed items, so the list ends with a banner
                // even when it has fewer than eight regions.
                AdScreen(null, appNavController = navController, placement = AdPlacement.PARK, adShape = AdShape.BANNER)
            }
        }
}
