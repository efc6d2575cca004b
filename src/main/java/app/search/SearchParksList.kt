/*
 * Shows park search results as a scrolling list. It gets SearchScreenViewModel through Hilt and
 * reads the current value of poiSearchStateView while building the list. Once loading has finished
 * with no parks, a single "No result" row appears. Otherwise each park becomes a tappable row with
 * an image, name and summary, followed by a divider, and a tap navigates to a route built from the
 * park id. The background and text colors follow the system dark theme.
 */
package app.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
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
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.Search.SearchScreen.SearchScreenViewModel

@Composable
fun SearchParksList(navController: NavController) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same view model and its state.
    val viewModel: SearchScreenViewModel = hiltViewModel()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (isSystemInDarkTheme()) {
                    Color.Black}
                else Color.White
            ),
    ) {
        // The state is read once each time the list content is built, and both the empty check and
        // the items below use this snapshot.
        val state = viewModel.poiSearchStateView.value
        // A finished search with no match shows the message in place of the list.
        if (!state.isLoading && state.parks.isEmpty()) item { NoResultText("No result") }
        // The index is ignored, and each item is keyed only by its position in the list.
        itemsIndexed(state.parks) { _, park ->
            val parks = viewModel.poiSearchStateView.value.parks
            if (parks.isNotEmpty()) {
                Box(Modifier.fillMaxWidth()) {
                    // The route is the park id appended to "park_POI_detail/", so a park with id
                    // 42 navigates to "park_POI_detail/42".
                    Row(Modifier.clickable { navController.navigate("park_POI_detail/" + park.id) }) {
                        // Only the first image's icon is used, and a null or empty image list
                        // passes null to the image request.
                        val imageUrl = park.images?.firstOrNull()?.icon
                        // The painter is remembered per item. The default_poi drawable is shown
                        // while the image loads and again if the request fails.
                        val painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(imageUrl)
                                .crossfade(true)
                                .placeholder(R.drawable.default_poi)
                                .error(R.drawable.default_poi)
                                .build()
                        )
                        // The 5dp padding on every side plus 5dp more at the start leave a drawn
                        // area of 105 by 100dp inside the 120 by 110dp box. The clip comes after
                        // the padding, so the 10dp rounded corners apply to that inner area.
                        Image(
                            painter = painter,
                            contentDescription = "parkImage",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .width(120.dp)
                                .height(110.dp)
                                .padding(5.dp)
                                .padding(start = 5.dp)
                                .clip(RoundedCornerShape(10.dp)),
                        )
                        // At 120dp, the text column is taller than the 110dp image, so it sets the
                        // row's height.
                        Column(Modifier.height(120.dp)) {
                            // A null name shows as empty text, and long names stop at two lines.
                            Text(
                                text = park.name ?: "",
                                modifier = Modifier
                                    .padding(horizontal = 20.dp)
                                    .padding(top = 5.dp),
                                color = if (isSystemInDarkTheme()) {
                                    Color.White
                                } else Color.Black,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                                maxLines = 2,
                                style = MaterialTheme.typography.h6,
                            )
                            // A null summary shows as empty text, and longer summaries are cut off
                            // after three lines.
                            Text(
                                text = park.summary ?: "",
                                modifier = Modifier.padding(10.dp),
                                color = if (isSystemInDarkTheme()) {
                                    Color.White
                                } else Color.Black,
                                maxLines = 3,
                            )
                        }
                    }
                }
                // The 15dp padding insets the line from the row edges, and alpha 0.4 fades the
                // gray.
                Divider(
                    modifier = Modifier
                        .padding(15.dp)
                        .alpha(0.4f),
                    color = Color.Gray,
                )
            } else {
                NoResultText("No result")
            }
        }
    }
}
