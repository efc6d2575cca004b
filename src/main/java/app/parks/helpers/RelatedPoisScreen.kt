/*
 * Renders a titled, horizontally scrolling strip of cards for a list of POI objects, each card
 * showing the icon of the POI's first image above its name. Tapping a card navigates with
 * whichever controller was passed: the park controller gets a route built from the POI id, and the
 * guide controller gets the whole POI as encoded JSON. Colors follow the system dark theme.
 */
package app.parks.helpers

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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.campaign.compose.JalvetroDivider
import app.campaign.compose.parseColor
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.google.gson.Gson

/**
 * Both controllers are optional. If both are null, cards still render, but a tap does nothing
 * because the guide call is null-safe.
 */
@Composable
public fun RelatedPOIsScreen(
  relatedPOIs: List<POI>,
  parkNavController: NavController? = null,
  guideNavController: NavController? = null,
) {
  JalvetroDivider()

  Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp).padding(bottom = 20.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    Text(
      text = "Related Destinations",
      color = if (isSystemInDarkTheme()) Color.White else Color.Black,
      style = MaterialTheme.typography.h6
    )
  }
  // Only the first ten related destinations are shown
  LazyRow(
    modifier = Modifier.padding(start = 4.dp).height(220.dp),
    horizontalArrangement = Arrangement.Center
  ) {
    // take returns the whole list when it has fewer than ten items. An empty list leaves only the
    // divider and title above an empty row.
    itemsIndexed(relatedPOIs.take(10)) { _, poi ->
      Card(modifier = Modifier.width(150.dp)
        .height(220.dp)
        .padding(9.dp)
        .clickable {
          // The park controller takes priority when both are passed, and its route carries only
          // the id.
          if (parkNavController != null) {
            parkNavController.navigate("park_POI_detail/${poi.id}")
          } else {
            // The guide route carries the full POI as JSON, so a new Gson instance serializes it
            // on every tap.
            val poiJson = Gson().toJson(poi)
            // Uri.encode escapes characters such as '/', '?' and spaces that would otherwise split
            // or break the route. For example, a name "A/B" would otherwise add a path segment.
            val encodedPoiJson = Uri.encode(poiJson)
            guideNavController?.navigate("guide_poi/$encodedPoiJson")
          }
        },
        shape = RoundedCornerShape(10.dp)) {
        Column(modifier = Modifier.fillMaxWidth()
          .background(if (isSystemInDarkTheme()) Color.DarkGray else Color.parseColor("#ECECEC"))) {
          // A null images list, an empty list or a null icon all give null data. Because
          // placeholder and error both use default_poi, a missing or failed image shows that
          // drawable.
          val image = poi.images?.firstOrNull()?.icon
          Image(
            painter = rememberAsyncImagePainter(
              ImageRequest.Builder(LocalContext.current)
                .data(image)
                .crossfade(true)
                .scale(Scale.FILL)
                .placeholder(R.drawable.default_poi)
                .error(R.drawable.default_poi)
                .build()
            ),
            contentDescription = "parkIcon",
            modifier = Modifier.height(130.dp),
            contentScale = ContentScale.Crop
          )
          Column(
            modifier = Modifier
              .width(150.dp)
              .height(90.dp)
              .padding(4.dp),
            verticalArrangement = Arrangement.Center)
            {
              // A null name shows as blank text, and at most three lines are drawn.
              Text(
                text = poi.name ?: "",
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 3,
                style = MaterialTheme.typography.subtitle1
              )
          }
        }
      }
    }
  }
}
