/*
 * Shows a strip of nearby parks for one activity filter, or for top parks when the filter is null.
 * NearbyList gets the view model from Hilt, asks it for parks matching the filter, and draws
 * NearbyCategoryItem only when that list is non-empty. The item draws a header with a title and a
 * "Show all" link, a row of up to ten tappable park tiles, and a divider. Both taps navigate by
 * route strings: the list route carries the user's coordinates and the filter, and the detail
 * route carries the POI id.
 */
package app.parks.nearby

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import app.campaign.compose.JalvetroDivider
import app.parks.helpers.TrackingReportScreen

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.NearByFilterEnum
import com.jalvetro.parks.free.domain.entities.POIWithDistance
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.NearbyListParksViewModel

@Composable
fun NearbyCategoryItem(
  navController: NavController,
  parks: List<POIWithDistance>,
  filter: NearByFilterEnum?,
  tileSize: Dp,
  nearbyListParksViewModel: NearbyListParksViewModel,
) {
  // remember with no keys reads the coordinates once, when this item first enters composition, so
  // later changes to nearbyParksState do not reach the "Show all" link until the item is
  // recreated.
  val lat = remember { nearbyListParksViewModel.nearbyParksState.value.userLat?.toFloat() }
  val long = remember { nearbyListParksViewModel.nearbyParksState.value.userLong?.toFloat() }

  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .padding(15.dp, 5.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
  ) {
    Text(
      text =
        when (filter) {
          NearByFilterEnum.HIKE -> "Hiking Nearby"
          NearByFilterEnum.SWIM -> "Swimming Nearby"
          NearByFilterEnum.WLVIEW -> "Wildlife Viewing Nearby"
          NearByFilterEnum.HIST -> "Historic Parks Nearby"
          NearByFilterEnum.PICKNICK -> "Picnicking Nearby"
          // A null filter means no activity filter, so the header falls back to a general title.
          null -> {
            "Top Nearby Parks"
          }
        },
      fontWeight = FontWeight.SemiBold,
      style = MaterialTheme.typography.h6,
      color = if (isSystemInDarkTheme()) Color.White else Color.Black,
      modifier = Modifier.size(tileSize),
    )

    Column(
      modifier =
        Modifier
          .fillMaxHeight()
          .padding(10.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.End,
    ) {
      Text(
        text = "Show all",
        modifier =
          Modifier.clickable {
            // While either coordinate is still null, tapping "Show all" does nothing.
            if ((lat != null) && (long != null)) {
              // With HIKE, lat 45.5 and long -122.6 this builds "nearby_list/45.5/-122.6/hike".
              // With a null filter the string template writes the literal text "null" as the last
              // segment.
              navController.navigate("nearby_list/$lat/$long/${filter?.name?.lowercase()}")
            }
          },
        color = Color.Red,
        textAlign = TextAlign.End,
      )
    }
  }

  LazyRow(
    modifier =
      Modifier
        .padding(start = 4.dp)
        .height(200.dp),
    horizontalArrangement = Arrangement.Center,
  ) {
    // Only the first ten parks become tiles, and a shorter list gives fewer tiles. The caller's
    // order decides which ten are shown.
    itemsIndexed(parks.take(10)) { index, park ->
      Column(
        modifier =
          Modifier
            .clickable {
              // Tapping a tile opens that park's detail screen, found by its POI id.
              navController.navigate("park_POI_detail/${park.poi.id}")
            }.height(200.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The weights 4f here and 1f on the name split the column's 200 dp height about 4:1
        // between image and name.
        Card(
          shape = RoundedCornerShape(10.dp),
          modifier =
            Modifier
              .size(tileSize)
              .padding(4.dp)
              .weight(4f),
        ) {
          // The first image's icon is used. The default POI drawable shows while loading and again
          // if loading fails.
          Image(
            painter =
              rememberAsyncImagePainter(
                ImageRequest
                  .Builder(LocalContext.current)
                  .data(park.poi.images?.firstOrNull()?.icon)
                  .crossfade(true)
                  .scale(Scale.FILL)
                  .placeholder(R.drawable.default_poi)
                  .error(R.drawable.default_poi)
                  .build(),
              ),
            contentDescription = "parkIcon",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
          )
        }
        // A park with a null name gets a blank label, so the tile keeps its layout.
        Text(
          text = park.poi.name ?: "",
          fontWeight = FontWeight.Bold,
          modifier =
            Modifier
              .padding(start = 6.dp)
              .size(tileSize)
              .weight(1f),
          style = MaterialTheme.typography.body1,
          color = if (isSystemInDarkTheme()) Color.White else Color.Black,
        )
      }
    }
  }
  // The divider follows the whole strip, so stacked categories are visually separated.
  JalvetroDivider()
}

@Composable
fun NearbyList(
  tileSize: Dp,
  filter: NearByFilterEnum?,
  navController: NavController,
) {
  TrackingReportScreen(screenName = "NearbyListCardItemScreen")
  val nearbyViewModel: NearbyListParksViewModel = hiltViewModel()
  // The filtered list can be null as well as empty, so both cases are checked below.
  val parks = nearbyViewModel.filterPoisByTag(filter)

  // When no park matches, nothing is drawn, not even the header or the divider.
  if (!parks.isNullOrEmpty()) {
    NearbyCategoryItem(
      navController = navController,
      parks = parks,
      filter = filter,
      tileSize = tileSize,
      nearbyListParksViewModel = nearbyViewModel,
    )
  }
}
