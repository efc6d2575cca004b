/*
 * Renders a titled horizontal row of guide cards with a "Show all" link.
 * FeaturedGuideListCardItemScreen draws the header and a LazyRow, handing each guide to
 * FeaturedCardItem, which shows an async-loaded cover image and the guide's name. Navigation uses
 * route strings on the shared NavController. A tapped card puts its whole guide, as JSON, into the
 * route, while "Show all" passes only the row title.
 */
package app.guides.ui

import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.AlsaVia
import com.google.gson.Gson
import com.test.parks.test.ui.activities.Guides.FeaturedColumn.FeaturedGuideListCardViewModel

@Composable
fun FeaturedCardItem(
    guide: AlsaVia,
    navController: NavController
) {
    val imageURL = guide.imageURL
    Column(
        modifier = Modifier
            .clickable {
                // Gson serializes the whole guide, and Uri.encode escapes characters such as '/'
                // and '?' in the JSON so they cannot be read as route separators or query markers.
                val jsonData = Uri.encode(Gson().toJson(guide))
                navController.navigate("guide_navigation/$jsonData")
            }
    ) {

        Card(
            modifier = Modifier
                .width(150.dp)
                .height(190.dp)
                .padding(4.dp),
            shape = RoundedCornerShape(10.dp)
        ) {
            // Coil loads the URL asynchronously, and the default_poi drawable shows while loading
            // and again if the load fails.
            val request = ImageRequest.Builder(LocalContext.current).data(imageURL)
                .crossfade(true)
                .scale(Scale.FILL)
                .placeholder(R.drawable.default_poi)
                .error(R.drawable.default_poi).build()
            // Crop scales the image to cover the card, clipping whatever overflows.
            Image(
                painter = rememberAsyncImagePainter(request),
                contentDescription = "parkIcon",
                contentScale = ContentScale.Crop,
            )
        }

        // The name's width matches the 150dp card, so long names wrap beneath it instead of
        // widening the item.
        Text(
            text = guide.name,
            modifier = Modifier
                .width(150.dp)
                .padding(horizontal = 3.dp),
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.subtitle2
        )

    }
}

@Composable
fun FeaturedGuideListCardItemScreen(
    rowTitle: String,
    guides: List<AlsaVia>,
    navController: NavController
) {


    val model: FeaturedGuideListCardViewModel = hiltViewModel()

    // row header: title on the left, "Show all" link on the right
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {


        Text(
            text = rowTitle,
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(6.dp),
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = "Show all",
                modifier = Modifier.clickable {
                    // Only the row title goes into this route, and no guide data travels with it.
                    navController.navigate("guide_detail_list/${rowTitle}")
                },
                color = Color.Red,
                textAlign = TextAlign.End
            )
        }
    }
    LazyRow(
        modifier = Modifier.padding(start = 4.dp)
    ) {
        // takeLast keeps at most the final 10 guides in their original order, so 25 guides show
        // entries 15 to 24, 4 guides show all 4, and an empty list renders nothing.
        itemsIndexed(guides.takeLast(10)) { _, guide ->
            FeaturedCardItem(
                guide = guide,
                navController = navController
            )
        }
    }
}
