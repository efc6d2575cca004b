/*
 * Lists a guide's bookmarked POIs in its Bookmarks tab. guideBookmarks asks the bookmark view
 * model to load the POIs for the guide's db and jsonFolder, then returns the state's list. The
 * screen renders that list under a title, with a placeholder line when it is empty. Tapping a POI
 * serialises it to JSON and navigates to the guide POI route with it.
 */
package ui.guides.bookmark

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.parks.helpers.TrackingReportScreen
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.gson.Gson
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.AlsaVia
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Bookmarks.BookmarkViewModel

/** The user's bookmarked POIs of the guide, read again each time the user's bookmarks change. */
@Composable
fun guideBookmarks(guide: AlsaVia): List<POI> {
    // hiltViewModel returns the BookmarkViewModel held by the calling screen's
    // ViewModelStoreOwner, so the state read below is the one the load fills.
    val model = hiltViewModel<BookmarkViewModel>()
    // Keyed on guide, the load runs once on entry and again only when a different guide is passed.
    LaunchedEffect(guide) {
        model.loadGuidePois(guide.db, guide.jsonFolder)
    }
    // While allPOIS is null, the screen gets an empty list and shows the empty-state line.
    return model.guidePois.value.allPOIS.orEmpty()
}

/**
 * The guide's Bookmarks tab: the user's bookmarked POIs that belong to this guide; a row opens the
 * POI in the guide graph.
 */
@Composable
fun GuideBookmarkScreen(guide: AlsaVia, navController: NavController) {
    TrackingReportScreen("GuideBookmarkScreen")
    val guidePois = guideBookmarks(guide)
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    // Padding follows background, so the 10dp top and 55dp bottom gaps take the theme colour.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
            .padding(top = 10.dp, bottom = 55.dp)
    ) {
        item {
            Text(
                text = guide.name + " Bookmarks",
                modifier = Modifier.padding(15.dp),
                color = textColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6
            )
        }
        // For an empty list only the empty-state line is added; the items call below then adds no
        // rows.
        if (guidePois.isEmpty()) {
            item {
                Text(
                    text = "No bookmarks in this guide yet",
                    modifier = Modifier.padding(horizontal = 15.dp),
                    color = textColor
                )
            }
        }
        items(guidePois) { poi ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The whole POI goes into the route as Gson JSON, encoded so its quotes,
                        // braces and slashes stay in one segment after guide_poi/.
                        navController.navigate("guide_poi/${Uri.encode(Gson().toJson(poi))}")
                    }
                    .padding(top = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Coil loads the first image's icon with a crossfade, and the default POI drawable
                // shows while loading and when loading fails. The box is 120 by 110dp. Padding
                // comes before clip, so the rounded corners sit on the inner 110 by 100dp picture.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(poi.images?.firstOrNull()?.icon.orEmpty())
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
                Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp)) {
                    // Names are cut to two lines and summaries to three, so rows stay near the
                    // image height; null values show as empty text.
                    Text(
                        text = poi.name.orEmpty(),
                        color = textColor,
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                        style = MaterialTheme.typography.h6
                    )
                    Text(
                        text = poi.summary.orEmpty(),
                        modifier = Modifier.padding(top = 7.dp),
                        color = textColor,
                        maxLines = 3
                    )
                }
            }
            // A faded grey line, inset 15dp, separates each bookmark row.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .alpha(0.4f),
                color = Color.Gray
            )
        }
    }
}
