/*
 * Shows one ad from the list held by AdvertismentViewModel, picked by id or at random among ads
 * matching an optional shape and kind, inside a padded surface followed by a faint divider.
 * AdScreen asks the view model to load ads, then routes the chosen ad by kind to SubscriptionView,
 * UrlAdScreen or CampaignAdScreen. UrlAdScreen draws an image resource with Coil and opens a link
 * through a view intent when tapped. A partner ad passes its own url, while a campaign ad uses the
 * default from SponsorAds. Nothing is drawn until an ad with a non-null image is chosen.
 */
package app.ads

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.campaign.compose.AdPlacement
import app.campaign.compose.CampaignAdScreen
import app.campaign2.AdKind
import app.campaign2.AdShape
import app.campaign2.SponsorAds
import app.parks.helpers.TrackingReportScreen
import app.parks.nearby.SubscriptionView
import coil.ImageLoader
import coil.decode.ImageDecoderDecoder
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.jalvetro.parks.free.ui.activities.Helpers.Advertisment.AdvertismentViewModel

@Composable
fun AdScreen(
    navController: NavController? = null, appNavController: NavController? = null, placement: AdPlacement,
    adShape: AdShape? = null, type: AdKind? = null, id: Int? = null
) {

    TrackingReportScreen("AdScreen")
    val vm: AdvertismentViewModel = hiltViewModel()
    // loadAds runs on every recomposition of AdScreen, not only the first.
    vm.loadAds()
    // remember is keyed on the list, id, shape and type, so the ad is picked again once the list
    // loads or any of them changes.
    val chosen = remember(vm.adListState.value, id, adShape, type) {
        // An id takes precedence over shape and type. An id absent from the list yields null, so
        // nothing is shown rather than a random ad.
        if (id != null) {
            vm.adListState.value.find { it.id == id }
        } else if (vm.adListState.value.isNotEmpty()) {
            // Pick a random ad matching the requested shape and type
            vm.adListState.value.filter {
                ((adShape == null || it.shape == adShape) && (type == null || it.type == type))
            }.randomOrNull()

        } else null
    }

    if (chosen?.image != null) {
        // Banners get 10 dp of side padding and every other shape gets 45 dp, so non-banner ads
        // sit narrower within the full width.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {

            // Switch the type flow.
            Surface(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth()
                    .padding(
                        horizontal = if (chosen.shape != AdShape.BANNER) 45.dp else 10.dp
                    ),
                elevation = 0.dp
            ) {
                // Kinds outside these four leave the surface empty, though the divider below is
                // still drawn.
                when (chosen.type) {
                    AdKind.SUBSCRIPTION -> {
                        SubscriptionView(navController, appNavController, source = placement)
                    }

                    AdKind.CAMPAIGN -> UrlAdScreen(chosen.image)
                    AdKind.PARTNER -> {
                        // A partner ad without a url shows nothing instead of falling back to the
                        // default link.
                        if (chosen.url != null)
                            UrlAdScreen(chosen.image, chosen.url)
                    }

                    // Campaign actions prefer the app-level controller and use the local one only
                    // when it is null.
                    AdKind.CAMPAIGNACTION -> CampaignAdScreen(chosen.image, appNavController ?: navController)
                    else -> {}
                }
            }
            Divider(
                modifier = Modifier.padding(10.dp).alpha(0.4f),
                color = Color.Black
            )
        }
    }
}

@Composable
fun UrlAdScreen(imageRes: Int, url: String = SponsorAds.defaultAdUrl()) {
    val context = LocalContext.current
    val urlIntent =
        remember { Intent(Intent.ACTION_VIEW, Uri.parse(url)) }
    // ImageDecoderDecoder lets Coil decode animated images. The loader is built anew on every
    // recomposition.
    val imageLoader = ImageLoader.Builder(context)
        .components { add(ImageDecoderDecoder.Factory()) }
        .build()

    Surface(
        modifier =
        Modifier.clickable {
            context.startActivity(urlIntent)
        },
        shape = RoundedCornerShape(5.dp)
    ) {
        // Load the image resource and draw it
        val request = ImageRequest.Builder(LocalContext.current).data(imageRes).apply {
            // Size.ORIGINAL loads the resource at its full pixel size, and FillWidth below scales
            // it to the available width.
            size(Size.ORIGINAL)
        }.build()
        val image = rememberAsyncImagePainter(request, imageLoader)
        Image(
            painter = image,
            contentDescription = "",
            contentScale = ContentScale.FillWidth
        )
    }
}
