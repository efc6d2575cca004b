/*
 * Shows the guides found by a search as a scrolling list and reads them from the search view
 * model's state each time the list recomposes. Each row shows the guide's image, name and
 * description. Tapping a row turns the whole guide into JSON, URL-encodes it and puts it in the
 * guide_navigation route, so the guide's data travels inside the route string. Light or dark
 * colours come from the system theme here, not from the MaterialTheme colours.
 */
package app.search

import android.net.Uri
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
import androidx.compose.foundation.lazy.items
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
import com.google.gson.Gson
import kotlin.collections.isNotEmpty

@Composable
fun SearchGuidesList(navController: NavController) {
    // hiltViewModel() resolves the view model through the current ViewModelStoreOwner, such as the
    // navigation back stack entry, so other composables on the same destination that call it get
    // the same instance and the same search state.
    val viewModel: SearchScreenViewModel = hiltViewModel()

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
        ) {
            // Reading the state's value here makes the list recompose whenever a new guide search
            // result is published.
            // A finished search with no match shows the message in place of the list.
            if (!viewModel.guideSearchStateView.value.isLoading && viewModel.guideSearchStateView.value.guides.isEmpty()) item { NoResultText("No result") }
            items(viewModel.guideSearchStateView.value.guides) {  guide ->
                if (viewModel.guideSearchStateView.value.guides.isNotEmpty()) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Row(
                            modifier = Modifier
                                .clickable {
                                    // Uri.encode escapes characters such as '/', '"' and '{' in
                                    // the JSON, so the text stays one path segment instead of
                                    // splitting the route.
                                    val encodedGuide = Uri.encode(Gson().toJson(guide))
                                    // The guide's fields go into the route as text, so the
                                    // destination gets them by reading and parsing that argument,
                                    // not by loading the guide again.
                                    navController.navigate(route = "guide_navigation/$encodedGuide")
                                }
                        ) {
                            // The same default_poi drawable shows while the image loads and when
                            // it fails, so a row always has a picture; crossfade blends the loaded
                            // image in over the placeholder.
                            val painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(guide.imageURL)
                                    .crossfade(true)
                                    .placeholder(R.drawable.default_poi)
                                    .error(R.drawable.default_poi)
                                    .build()
                            )
                            // The two paddings add up, so the image is 10dp from the start and 5dp
                            // from the other edges inside its 120x110dp box. Clipping comes after
                            // the padding, so the rounded corners apply to the inner image area.
                            Image(
                                painter = painter,
                                contentDescription = "parkImage",
                                modifier = Modifier
                                    .width(120.dp)
                                    .height(110.dp)
                                    .padding(5.dp)
                                    .padding(start = 5.dp)
                                    .clip(RoundedCornerShape(10.dp)),
                                contentScale = ContentScale.Crop
                            )
                            // The fixed 120dp height keeps every row the same height, whatever the
                            // length of the text.
                            Column(modifier = Modifier.height(120.dp)) {
                                // The name is capped at 2 lines, so a long name does not push the
                                // description out of the fixed-height column.
                                Text(
                                    text = guide.name,
                                    modifier = Modifier
                                        .padding(horizontal = 20.dp)
                                        .padding(top = 5.dp),
                                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Start,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.h6
                                )
                                // The description is capped at 3 lines and is cut off past that.
                                Text(
                                    text = guide.description,
                                    modifier = Modifier.padding(10.dp),
                                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                                    maxLines = 3
                                )
                            }
                        }
                        // The divider has 15dp of padding on every side and 0.4 alpha, which gives
                        // a faint line between rows.
                        Divider(
                            modifier = Modifier
                                .padding(15.dp)
                                .alpha(0.4f),
                            color = Color.LightGray
                        )
                    }
                } else {
                    NoResultText("No result")
                }
            }
        }
}
