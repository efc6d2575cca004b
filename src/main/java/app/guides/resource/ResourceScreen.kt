/*
 * Renders a guide's resource page as one vertically scrolling column: a 250 dp header with a cover
 * image, a back button and a title, followed by a tile group built from the guide's content areas.
 * TorraNorViewModel is asked to load the park guide from the guide's db and jsonFolder, and its
 * parkGuideState is then read for those content areas. CampaignViewModel supplies three dialog
 * flags that are consulted only when guide.id is 70. The same id also switches the header to a
 * bundled image and hides the title text.
 */
package app.guides.resource

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import app.parks.helpers.TrackingReportScreen
import app.campaign.compose.GuideNavigationBackButton
import app.guides.home.CustomAboutChallengeDialog
import app.guides.home.CustomAramarkDialog
import app.guides.home.CustomDiscoverNikonDialog

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.AlsaVia
import com.jalvetro.parks.free.ui.activities.Guides.Campaign.CampaignViewModel
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorViewModel

@Composable
fun ResourceScreen(guide: AlsaVia, navController: NavController, appNavController: NavController) {
    // Passes the fixed screen name "ResourceScreen" to the tracking helper.
    TrackingReportScreen("ResourceScreen")

    // Both view models are obtained through Hilt for the current ViewModelStoreOwner.
    // CampaignViewModel is read only for the id-70 dialogs at the end.
    val campaignViewModel = hiltViewModel<CampaignViewModel>()
    val torraNorViewModel = hiltViewModel<TorraNorViewModel>()
    // This call returns nothing here; the loaded guide surfaces later through parkGuideState,
    // which feeds the tile group.
    torraNorViewModel.loadParkGuide(guide.db, guide.jsonFolder)

    // Remembered so the scroll position survives recomposition of this screen.
    val resourceScrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(resourceScrollState)
            .background(
                color = if (isSystemInDarkTheme()) {
                    // Black in the system dark theme and White otherwise; the padding then adds 50
                    // dp below the last tile.
                    Color.Black
                } else {
                    Color.White
                }
            )
            .padding(
                bottom = 50.dp,
            ),
    ) {
        // Header box: the image fills the whole 250 dp, and the back button and title are drawn on
        // top of it, centred by contentAlignment unless their own modifiers place them otherwise.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            contentAlignment = Alignment.Center
        ) {
            if (guide.id != 70) {
                // Remote cover from guide.imageURL, cropped to fill the box; default_poi shows
                // while loading and on failure. The black background under 0.9 alpha darkens the
                // photo slightly behind the white title.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(guide.imageURL)
                            .crossfade(true)
                            .scale(Scale.FILL)
                            .placeholder(R.drawable.default_poi)
                            .error(R.drawable.default_poi)
                            .build()
                    ),
                    contentDescription = "Guide cover photo",
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(Color.Black)
                        .alpha(.9f),
                    contentScale = ContentScale.Crop
                )
            } else {
                // For id 70, a bundled drawable goes through the same Coil request, fitted rather
                // than cropped, with no black backing or alpha.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(R.drawable.guide_card_placeholder)
                            .crossfade(true)
                            .scale(Scale.FILL)
                            .placeholder(R.drawable.default_poi)
                            .error(R.drawable.default_poi)
                            .build()
                    ),
                    contentDescription = "Guide cover photo",
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentScale = ContentScale.Fit
                )
            }
            // Declared after the image, so it is drawn above it. It navigates with
            // appNavController rather than navController, and its 270 dp height is taller than the
            // 250 dp box.
            GuideNavigationBackButton(
                appNavController,
                Modifier
                    .padding(10.dp)
                    .fillMaxWidth()
                    .height(270.dp)
            )
            if (guide.id != 70) {
                // For a guide named "Acadia", this shows "Acadia Resources" centred over the
                // photo.
                Text(
                    text = guide.name + " Resources",
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.titleLarge
                )
            }
        }
        // Reads the current state value directly, and passes null content
        // areas while the park guide is not yet loaded.
        ResourceButtonTileGroup(
            torraNorViewModel.parkGuideState.value.parkGuide?.content_areas,
            navController,
            guide.id,
            appNavController
        )
    }
    // The three dialogs sit outside the Column, so they are not part of the scrolled content. Each
    // one shows only for id 70 while its flag from campaignViewModel is true, and its lambda calls
    // the matching close method.
    if (guide.id == 70 && campaignViewModel.showAboutChallengeDialog().value) {
        CustomAboutChallengeDialog {
            campaignViewModel.closeAboutChallengeDialog()
        }
    }
    if (guide.id == 70 && campaignViewModel.showDiscoverDialog().value) {
        CustomDiscoverNikonDialog {
            campaignViewModel.closeDiscoverDialog()
        }
    }
    if (guide.id == 70 && campaignViewModel.showSponsorDialog().value) {
        CustomAramarkDialog {
            campaignViewModel.closeSponsorDialog()
        }
    }
}
