/*
 * Renders a scrolling list of points of interest, headed by a back button, where each row shows a
 * thumbnail, the name, a short summary and an arrow. Tapping a row turns that POI into JSON and
 * navigates to the guide_poi route carrying it, so the receiving screen gets the whole object
 * rather than an ID. Banner ads are woven into the list and added after it, both skipped when
 * parkID is 70. Background and text colours follow the system dark theme.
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
import androidx.compose.ui.Alignment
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
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.google.gson.Gson
import app.parks.helpers.TrackingReportScreen
import app.parks.helpers.BackNavigationButton
import app.campaign.compose.AdPlacement
import app.campaign2.AdShape
import app.ads.AdScreen

@Composable
fun TorraNorPOIListWithoutRegionScreen(
    poiList: List<POI>,
    navController: NavController,
    parkID: Int,
    appNavController: NavController,
    contentArea: String
) {
    // Runs on every composition of this screen, before the list is built, with the screen's name
    // as its only argument.
    TrackingReportScreen("TorraNorPOIListWithoutRegionScreen")
    // Used only to size the text column: screen width minus 150dp leaves room for the 120dp
    // thumbnail and the arrow, e.g. a 360dp screen gives a 210dp text column.
    val screenWidth =
        LocalConfiguration.current.screenWidthDp.dp

    // The background is black in dark theme and white otherwise, and the text colours below flip
    // the same way so text stays readable.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
            .padding(
                top = 10.dp,
            )
    ) {
        // The back button is the first list item, so it scrolls away with the content instead of
        // staying pinned.
        item {
            BackNavigationButton(navController = navController, subtitle = contentArea)
        }

        // For a list of 20 POIs outside guide 70, ads appear above the entries at index 7 and 14,
        // and never above index 0.
        itemsIndexed(poiList) { index, poi ->
            // a banner ad before every seventh entry, except in guide 70
            if (index % 7 == 0 && index != 0 && parkID != 70) {
                // Unlike the banner after the list, this one gets a null appNavController.
                AdScreen(
                        navController = navController,
                        appNavController = null,
                        placement = AdPlacement.GUIDE,
                        adShape = AdShape.BANNER
                )
            }
            Row(
                modifier = Modifier
                    .clickable {
                        // Uri.encode escapes characters in the JSON such as slashes, question
                        // marks and quotes, so the object travels as one route segment without
                        // breaking the pattern. The receiving destination has to decode and parse
                        // it back into a POI.
                        val encodedPoi =
                            Uri.encode(Gson().toJson(poi))
                        navController.navigate("guide_poi/$encodedPoi")
                    }
                    .padding(top = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Only the first image's icon is used; a null images list, an empty list or a
                // missing icon all end up as null here.
                val icon = poi.images?.firstOrNull()?.icon
                // A null or blank icon becomes an empty string so the request is never given null.
                // The default POI drawable shows while loading and again if the load fails.
                val data = if (icon.isNullOrBlank()) "" else icon

                Image(
                    //we always show just one image, the poi.images can have multiple, but we only show
                    //one for preview
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(data)
                            .crossfade(true)
                            .placeholder(R.drawable.default_poi)
                            .error(R.drawable.default_poi)
                            .build()
                    ),
                    contentDescription = "parkImage",
                    modifier = Modifier
                        .width(120.dp)
                        .height(110.dp)
                        .padding(5.dp)
                        .clip(RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.Crop
                )

                // The fixed width keeps long names and summaries from pushing the arrow off
                // screen; names are cut at two lines and summaries at three.
                Column(
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .width(screenWidth - 150.dp),

                    ) {
                    Text(
                        text = poi.name ?: "",
                        modifier = Modifier
                            .padding(
                                start = 10.dp
                            )
                            .padding(
                                top = 5.dp
                            ),
                        color = (if (isSystemInDarkTheme()) Color.White else Color.Black),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        maxLines = 2,
                        style = MaterialTheme.typography.h6
                    )

                    Text(
                        text = poi.summary ?: "",
                        modifier = Modifier
                            .padding(
                                horizontal = 10.dp
                            )
                            .padding(
                                top = 7.dp,
                            ),
                        color = (if (isSystemInDarkTheme()) Color.White else Color.Black),
                        maxLines = 3
                    )
                }
                // The fixed 120dp height with centred arrangement keeps the arrow vertically
                // centred against the 110dp thumbnail.
                Column(
                    modifier = Modifier
                        .height(120.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier
                            .height(30.dp)
                            .padding(
                                end = 10.dp
                            ),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            // A divider follows every row, the last one included, faded to 40 percent opacity.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .alpha(0.4f),
                color = Color.Gray
            )
        }
        // Uses the same guide 70 exclusion as the in-list ads, so that guide shows no ads anywhere
        // in the list.
        if (parkID != 70) {
            item {
                AdScreen(
                    navController = navController,
                    appNavController = appNavController,
                    placement = AdPlacement.GUIDE,
                    adShape = AdShape.BANNER
                )
            }
        }
    }
}
