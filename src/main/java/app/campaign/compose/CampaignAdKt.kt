/*
 * Renders a tappable campaign card that shows an animated logo, and manages two dialogs around it.
 * CampaignAdScreen gets CampaignViewModel from Hilt and keeps a local flag for the registration
 * dialog. The view model's showHowToPlay state drives the how-to-play dialog. A tap calls
 * onAdClicked and sets the local flag; the view model's registration state can still hold that
 * dialog back. GifImage loads the drawable through a Coil loader with an ImageDecoderDecoder so
 * animated frames are decoded, and sizes it to the screen width.
 */
package app.campaign.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Scale
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.Guides.Campaign.CampaignViewModel
import app.guides.home.CustomHowToPlayDialog
import app.guides.home.CustomRegistrationDialog

@Composable
fun CampaignAdScreen(
    logoRes: Int = R.drawable.ic_logo,
    navigator: NavController?,
    onDismiss: () -> Unit = {},
) {
    val viewModel: CampaignViewModel = hiltViewModel()

    // Dialog visibility state
    val showRegistration = remember { mutableStateOf(false) }
    // The width is an Int in dp read from the current configuration, so it is read again when the
    // configuration changes, for example on rotation.
    val screenWidthDp = with(LocalConfiguration.current) { screenWidthDp }

    // Show registration dialog when needed
    if (showRegistration.value && viewModel.campaignRegistrationState.value.isRegistered != true) {
        CustomRegistrationDialog(onDone = { showRegistration.value = false })
    }

    // Show "How to Play" dialog when needed
    if (viewModel.showHowToPlay.value) {
        // onClick only hides this dialog, while onStart also calls onDismiss so the caller can
        // close the ad screen.
        CustomHowToPlayDialog(
            navController = navigator,
            onClick = { viewModel.dismissHowToPlay() },
            onStart = {
                viewModel.dismissHowToPlay()
                onDismiss()
            }
        )
    }
    // Tapping the card defers to the view model, which decides which dialog state to raise; the
    // registration shows only while the user is not registered.
    Card(
        modifier = Modifier.clickable { viewModel.onAdClicked(); showRegistration.value = true },
        elevation = 10.dp,
        content = {
            GifImage(logoRes,screenWidthDp.dp)
        },
    )

}

@Composable
fun GifImage(
    logoRes: Int,
    width: Dp
) {
    val context = LocalContext.current
    // The ImageDecoderDecoder factory lets Coil decode animated images through the platform
    // ImageDecoder instead of only a single still frame.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(
                ImageDecoderDecoder.Factory()
            )
        }
        .build()

    // The data is the raw drawable resource id. Scale.FIT loads the image to fit inside the target
    // size.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(logoRes)
            .scale(Scale.FIT)
            .build(),
        imageLoader = imageLoader
    )

    // The width is fixed by the caller and the height follows the painter. Crop fills the bounds
    // and trims any overflow around the centre.
    Image(
        modifier = Modifier
            .width(width),
        painter = painter,
        contentDescription = null,
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}
