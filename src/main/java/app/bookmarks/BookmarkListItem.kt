/*
 * Renders one bookmarked point of interest as a tappable row with a remotely loaded thumbnail, the
 * name, a short description and a trailing arrow, followed by a faded divider. Tapping the row
 * navigates through the given NavController, and the source value picks the route. A park source
 * routes by the POI id, while a guide source passes the whole POI as URI-encoded JSON inside the
 * route. The thumbnail comes from the first image's icon, with a bundled default drawable shown
 * while loading and on error.
 */
package app.bookmarks

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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

@Composable
fun BookmarkListItem(
    navController: NavController,
    poi: POI,
    source: BookmarkSource
) {
    // Read from the current configuration so the text column can be sized against the screen; for
    // example, a 400dp-wide screen leaves a 250dp column.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    Row(
        modifier = Modifier
            .clickable {
                // Uri.encode escapes slashes and other reserved characters so the serialized POI
                // can sit inside a single route argument.
                val poiJson= Uri.encode(Gson().toJson(poi))
                // Any source other than PARK or GUIDE leaves the tap without navigation.
                when( source) {
                    BookmarkSource.PARK-> {
                        navController.navigate("park_POI_detail/${poi.id}")
                    }
                    BookmarkSource.GUIDE-> {
                        navController.navigate("guide_poi/$poiJson")
                    }
                    else -> {

                    }
                }

            }
            .padding(top = 5.dp),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // A null image list, an empty list, or a null or blank icon all become an empty string as
        // the request data. The default drawable serves as placeholder during loading and as the
        // error image if the load fails.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(poi.images?.firstOrNull()?.icon.let { if (it.isNullOrBlank()) "" else it })
                .crossfade(true)
                .error(R.drawable.default_poi)
                .placeholder(R.drawable.default_poi)
                .build()
        )
        Image(
            painter = painter,
            contentDescription = "parkImage",
            modifier = Modifier
                .width(120.dp)
                .height(110.dp)
                .padding(5.dp)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop
        )
        // Width is the screen width minus a fixed 150dp, leaving room for the 120dp thumbnail and
        // the arrow column in the same row.
        Column(
            modifier = Modifier.width(screenWidth - 150.dp),

            ) {
            // A null name or description falls back to empty text; the name is capped at one line
            // and the description at three.
            Text(
                text = poi.name ?: "",
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Bold,
                color = if(isSystemInDarkTheme() ) Color.White else Color.Black,
                modifier = Modifier
                    .padding( start = 10.dp )
                    .padding(top = 5.dp),
                maxLines = 1
            )
            Text(
                text = poi.poiDescription ?: "",
                color = if(isSystemInDarkTheme() ) Color.White else Color.Black,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(top = 7.dp),
                maxLines = 3,

                )
        }



        Column(
            modifier = Modifier.height(120.dp),
            verticalArrangement = Arrangement.Center
        ) {


            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "",
                modifier = Modifier
                    .height(30.dp)
                    .padding(end = 10.dp),
                contentScale = ContentScale.FillHeight,
            )

        }




    }

    // Emitted as a sibling of the Row rather than inside it, so its placement follows whatever
    // parent hosts this item.
    Divider(
        color = Color.Gray,
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .alpha(0.4f),
    )
}
