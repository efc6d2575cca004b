/*
 * Shows one image on a black screen, with its title above it and its author below, centred in a
 * single column. Coil fetches the image asynchronously from its URL, and a local drawable stands
 * in while it loads or if it fails.
 */
package app.imagedetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import app.parks.helpers.TrackingReportScreen
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.jalvetro.parks.free.R
import androidx.compose.ui.unit.dp

@Composable
fun ImageDetailsScreen(title: String, author: String, imageURL: String) {

    TrackingReportScreen("ImageDetailsScreen")

    // The background comes before the padding, so black covers the whole screen while centring
    // happens in the area above the 60 dp bottom inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .padding(bottom = 60.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = title,
            color = Color.White,
            textAlign = TextAlign.Center
        )

        // The same drawable serves as placeholder and error image, so a failed load looks like one
        // still in progress, and crossfade fades from it to the loaded picture. Padding comes
        // before clip, so the 7 dp rounded corners are cut on an image inset 15 dp from each side.
        // Crop then fills that area and trims whatever overflows.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(imageURL)
                    .crossfade(true)
                    .placeholder(R.drawable.default_poi)
                    .error(R.drawable.default_poi)
                    .build()
            ),
            contentDescription = "parkImage",
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
                .clip(RoundedCornerShape(7.dp)),
            contentScale = ContentScale.Crop
        )

        Text(
            text = author,
            color = Color.White
        )

    }

}
