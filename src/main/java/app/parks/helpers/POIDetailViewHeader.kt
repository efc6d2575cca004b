/*
 * Draws a point of interest's header: a remotely loaded photo in a 250 dp box, the name in white
 * over a dark gradient at the photo's bottom, and a back button drawn over the whole 270 dp area.
 * Tapping the photo opens an image details route with the image's title, attribution and
 * URL-encoded medium URL. Both the POI and its image may be null. The photo then falls back to a
 * bundled drawable, and the name becomes empty text.
 */
package app.parks.helpers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.campaign.compose.NavigationGradientBackButton
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.domain.entities.PoiImage
import androidx.navigation.NavController
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Composable header that only reads its arguments and hands navigation to the given controller.
 */
@Composable
fun POIDetailViewHeader(poi: POI?,
                        navController: NavController,
                        poiImage: PoiImage?) {

    // The outer box is 20 dp taller than the photo box, so the back button's area reaches below
    // the photo.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(270.dp),
        contentAlignment = Alignment.TopEnd) {

        Box(modifier = Modifier
            .fillMaxWidth()
            .height(250.dp),
            contentAlignment = Alignment.BottomEnd) {
            // The bundled default drawable is shown while loading and again if the request fails.
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(poiImage?.medium)
                        .crossfade(true)
                        .placeholder(R.drawable.default_poi)
                        .error(R.drawable.default_poi)
                        .scale(Scale.FILL)
                        .build()
                ),
                contentDescription = poi?.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Encoding the medium URL keeps its slashes and query characters from
                        // splitting the route string. The result is null when there is no image or
                        // no medium URL.
                        val encodedUrl = poiImage?.medium?.let {
                            URLEncoder.encode(it, StandardCharsets.UTF_8.toString())
                        }
                        // A null encoded URL makes the tap do nothing.
                        when(encodedUrl) {
                            null -> {}
                            else -> navController.navigate("image_details?title=${poiImage?.title}?author=${poiImage?.attribution}?imageURL=${encodedUrl}")
                        }
                    }
                    .fillMaxHeight(),
                contentScale = ContentScale.FillWidth,
            )
            // The inner box aligns its children to BottomEnd, so this 100 dp gradient sits at the
            // photo's bottom edge and darkens it behind the white name.
            Row(
                modifier = Modifier
                    .height(100.dp)
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.Black)
                        )
                    ),
                verticalAlignment = Alignment.Bottom
            ) {
                // The text width is the screen width minus 80 dp, and the 12 dp padding is added
                // outside it. For example, a 360 dp screen gives 280 dp of text inside 304 dp in
                // total.
                Text(
                    text = poi?.name ?: "",
                    modifier = Modifier
                        .padding(12.dp)
                        .width(LocalConfiguration.current.screenWidthDp.dp - 80.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.h5
                )
            }
        }
        // It is declared last so it draws above the photo and gradient.
        NavigationGradientBackButton(
            navController = navController,
            modifier = Modifier
                .padding(top = 3.dp)
                .fillMaxWidth()
                .height(270.dp)
        )
    }
}
