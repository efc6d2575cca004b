/*
 * Reads the featured collections from a Hilt-provided FeaturedRowViewModel. For each collection it
 * emits a header row, a horizontally scrolling row of park cards and a divider, all as siblings in
 * the caller's layout. Both links build route strings matching NavDestination's featured_list and
 * park_POI_detail patterns and navigate on the given controller. The collections are read through
 * a state's .value, so a change in the view model recomposes the list.
 */
package app.guides.state

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.campaign.compose.JalvetroDivider
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.gson.Gson
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedRow.FeaturedRowViewModel

/**
 * The featured park collections at the foot of the parks home: per collection its title, a
 * "Show all" link to the collection's list and a row of its parks.
 */
@Composable
fun GuidesStateScreen(navController: NavController) {
    // hiltViewModel returns the same instance for the current ViewModelStoreOwner, so
    // recompositions do not create a new view model.
    val viewModel: FeaturedRowViewModel = hiltViewModel()

    // An empty list draws nothing. Otherwise each collection adds one header, one row and one
    // divider.
    viewModel.featuredParks.value.featuredParks.forEach { featured ->
        Row(
            modifier = Modifier.fillMaxWidth().padding(15.dp, 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The colour follows isSystemInDarkTheme directly rather than the MaterialTheme
            // colours.
            Text(
                text = featured.title,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.h6,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            )
            // The whole collection travels as JSON in one route segment, so it is URI-encoded.
            Text(
                text = "Show all",
                modifier = Modifier.clickable {
                    // Uri.encode also escapes slashes, so a title "A/B" becomes "A%2FB" and the
                    // JSON stays inside the single {items} segment. The receiving screen must
                    // decode it and parse it back.
                    navController.navigate("featured_list/${Uri.encode(Gson().toJson(featured))}")
                },
                color = Color.Red,
            )
        }
        // The fixed 200 dp height bounds each column, which the weighted card and name below need
        // in order to share it.
        LazyRow(modifier = Modifier.padding(start = 4.dp).height(200.dp)) {
            // A collection whose items are null still shows its header, followed by an empty row.
            items(featured.items ?: emptyList()) { item ->
                // The item id is the park's POI id.
                Column(
                    modifier = Modifier
                        .clickable { navController.navigate("park_POI_detail/${item.id}") }
                        .width(160.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A weight of 4 against the name's 1 splits the 200 dp into 160 and 40, and
                    // the card's 4 dp padding comes out of its share.
                    Card(shape = RoundedCornerShape(10.dp), modifier = Modifier.padding(4.dp).weight(4f)) {
                        // Placeholder and error are the same drawable, so a card shows default_poi
                        // while its image loads and when the load fails.
                        Image(
                            painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(item.image)
                                    .placeholder(R.drawable.default_poi)
                                    .error(R.drawable.default_poi)
                                    .build(),
                            ),
                            contentDescription = "parkIcon",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                    Text(
                        text = item.name,
                        modifier = Modifier.padding(start = 6.dp).weight(1f),
                        style = MaterialTheme.typography.body1,
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    )
                }
            }
        }
        // The divider follows every collection, including the last one.
        JalvetroDivider()
    }
}
