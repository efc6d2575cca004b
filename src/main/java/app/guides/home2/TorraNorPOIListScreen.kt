/*
 * Shows the points of interest of one region within a content area as a scrolling list. It gets a
 * TorraNorRegionListViewModel for the current ViewModelStoreOwner, asks it to load the content
 * area, and keeps only the POIs whose region name matches regionItemName. Each row shows an image,
 * name, summary and an arrow. Tapping a row navigates to guide_poi with the whole POI carried in
 * the route as encoded JSON. Banner ads go between rows and after the list, except when parkID is
 * 70.
 */
package app.guides.home2

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import app.parks.helpers.BackNavigationButton
import app.parks.helpers.TrackingReportScreen
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.TorraNorRegionList.TorraNorRegionListViewModel
import com.google.gson.Gson
import app.campaign.compose.AdPlacement
import app.campaign2.AdShape
import app.ads.AdScreen

@Composable
fun TorraNorPOIListScreen(contentArea : String, regionItemName: String, navController: NavController, parkID: Int, appNavController: NavController) {
    TrackingReportScreen("TorraNorPOIListScreen")

    val topPadding = 10
    // Hilt scopes the view model to this owner, so composing the screen without one throws
    // IllegalStateException straight away.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val model = hiltViewModel<TorraNorRegionListViewModel>(viewModelStoreOwner)
    // The content area's POIs load once per content area, not on every recomposition.
    LaunchedEffect(contentArea) {
        model.loadRegions(contentArea)
    }

    // Used only to size the text column so that the image and arrow columns still fit beside it.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The POIs whose region name equals the selected region item, read again once they load
    val regionPois =
        model.poisState.value.pois.filter { item ->
            item.region?.name.equals(regionItemName)
        }
    // POIs with no region, or with a null region name, never match, because the nullable equals
    // returns false for null against the non-null regionItemName.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
            .padding(top = topPadding.dp)
    ) {
        // The back button is always the first item, so it still shows when no POIs match.
        item { BackNavigationButton(navController = navController, subtitle = regionItemName) }
        itemsIndexed(regionPois) { index, poi ->
            if (index % 7 == 0 && index != 0 && parkID != 70) {
                AdScreen(navController, appNavController, AdPlacement.GUIDE, AdShape.BANNER)
            }
            Row (modifier = Modifier
                .clickable {
                    // The POI is serialised to JSON and URL-encoded, so slashes and braces in it
                    // stay inside one route segment.
                    navController.navigate("guide_poi/${Uri.encode(Gson().toJson(poi))}")
                }
                .padding(top = 5.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Only the first image's icon is used, and it is null when the POI has no images.
                val icon =
                    poi.images?.firstOrNull()?.icon
                // A missing or blank icon is passed as an empty string. default_poi serves both as
                // the placeholder while loading and as the fallback when the request fails.
                Image(painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(if (icon.isNullOrBlank()) "" else icon)
                        .crossfade(true)
                        .error(R.drawable.default_poi)
                        .placeholder(R.drawable.default_poi)
                        .build()
                ), modifier = Modifier
                    .width(120.dp)
                    .height(110.dp)
                    .padding(5.dp)
                    .clip(RoundedCornerShape(10.dp)),
                    contentDescription = "parkImage",
                    contentScale = ContentScale.Crop
                )
                // This is 150dp narrower than the screen: 120dp for the image, with the rest left
                // for the arrow. On a 360dp screen the text gets 210dp.
                Column(modifier = Modifier
                    .width(screenWidth - 150.dp)
                ) {
                    // A null name or summary shows as empty text rather than being skipped, so
                    // every row keeps the same layout.
                    Text(text = poi.name ?: "", modifier = Modifier
                        .padding(start = 10.dp)
                        .padding(top = 5.dp),
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = MaterialTheme.typography.h6
                    )
                    Text(text = poi.summary ?: "", modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .padding(top = 7.dp),
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        maxLines = 3
                    )
                }
                // At 120dp, this is taller than the 110dp image, so the arrow is centred against
                // the full row.
                Column(modifier = Modifier
                    .height(120.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier
                            .height(30.dp)
                            .padding(end = 10.dp),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
            // A divider follows every row, including the last.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .alpha(0.4f),
                color = Color.Gray
            )
        }
        // The trailing ad shows even when the filtered list is empty, unless parkID is 70.
        item {
            if(parkID != 70) {
                AdScreen(navController, appNavController, AdPlacement.GUIDE, AdShape.BANNER)
            }
        }
    }
}
