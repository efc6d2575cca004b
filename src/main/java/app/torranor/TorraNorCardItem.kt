/*
 * Draws one square card for a content area and decides what a tap on it does. The size comes from
 * the screen width. The image and colours depend on whether the area name is in the configured
 * supported list. A tap is routed by sign-in state, active subscription, area type and campaign
 * registration, read from three Hilt view models. It can show a registration dialog, go to the
 * paywall or sign-in screen, or reach handleContentAreaClick. That function chooses by id between
 * an external web page, a campaign view model screen, or loading regions and then navigating to a
 * region or POI list.
 */
package app.torranor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.ActiveSubscription
import com.jalvetro.parks.free.domain.entities.Route
import com.jalvetro.parks.free.ui.activities.Guides.Campaign.CampaignViewModel
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorViewModel
import com.jalvetro.parks.free.ui.activities.Teldedor.TeldedorSignInViewModel

import campaign.campaignRegistrationDialog
import config.AppConfig
import app.auth.TeldedorSource
import app.auth.toSourceString

@Composable
fun TorraNorCardItem(
    contentArea: Route,
    navController: NavController,
    contentAreaType: Int,
    appNavController: NavController
) {
    // hiltViewModel returns the instance held by the current ViewModel store owner, so cards
    // composed under the same owner share these view models and their state.
    val guidesHomeVM: TorraNorViewModel = hiltViewModel()
    val campaignViewModel : CampaignViewModel = hiltViewModel()
    val teldedorViewModel: TeldedorSignInViewModel = hiltViewModel()
    val configuration = LocalConfiguration.current

    // The card side is half the screen width minus padding. For example, a 360dp wide screen gives
    // 180 - 10 = 170dp per side.
    val screenWidth = configuration.screenWidthDp.dp
    val padding = 10.dp

    val contentAreaName = contentArea.name
    // A null name is replaced by an empty string here and in the contentAreaImages lookup below,
    // so the load request and the map key stay the same.
    guidesHomeVM.loadContentArea(contentAreaName ?: "")

    // A null name is not supported unless the configured list holds null. Unsupported cards get a
    // black background, 0.8 alpha, gray icon and text, and other fallback images.
    val supported = isContentAreaSupported(contentAreaName)

    // remember keeps the flag across recompositions. A tap sets it to true, and the dialog's
    // dismiss callback sets it back to false.
    val isShowDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    val isShowDialogCampaign: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Campaign dialog for type 70 areas while the campaign value is not set
    if (isShowDialog.value && contentAreaType == 70 && getCampaignValue(campaignViewModel) != true) {
        // A registration value of null counts as not registered here, because the check is !=
        // true.
        campaignRegistrationDialog {
            isShowDialog.value = false
        }
    }

    val context = LocalContext.current
    // Built once and remembered, then started by handleContentAreaClick for id 1625.
    val discoverPacifico = remember {
        Intent(
            Intent.ACTION_VIEW,
            "https://shop.example/pages/buy-online".toUri()
        )
    }
    // Remembered the same way and started for id 1626.
    val logeCamps = remember {
        Intent(
            Intent.ACTION_VIEW,
            "https://lodging.example/".toUri()
        )
    }
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // Reads this card's entry of the image map, so the card shows its own content area's
        // image once it has loaded.
        val imageUrl = guidesHomeVM.contentAreaImages[contentAreaName ?: ""]
        // Until imageUrl loads, the placeholder drawable shows. If the map has no entry, the
        // fallback is used instead. The tap handler has three paths. A signed-in user on a non-70
        // card needs a subscription or goes to the paywall. A type 70 card only checks campaign
        // registration. Anyone else goes to the sign-in route.
        Image(
            modifier = Modifier
                .width(screenWidth / 2 - padding)
                .height(screenWidth / 2 - padding)
                .background(if (supported) Color.White else Color.Black)
                .alpha(if (supported) 1.0f else 0.8f)
                .clickable(
                    enabled = true,
                    onClick = {
                        // Signed-in users outside type 70 need an active subscription
                        if (isSignedIn(teldedorViewModel) &&
                            contentAreaType != 70
                        ) {
                            // A user without an active subscription is sent to the "paywall" route
                            // on the inner navController.
                            if (hasActiveSubscription(guidesHomeVM)) {
                                if (getCampaignFlag(campaignViewModel) == true &&
                                    getCampaignValue(campaignViewModel) != true &&
                                    contentAreaType == 70
                                ) {
                                    isShowDialog.value = true
                                } else {
                                    handleContentAreaClick(
                                        contentArea,
                                        context,
                                        campaignViewModel,
                                        guidesHomeVM,
                                        navController,
                                        discoverPacifico,
                                        logeCamps,
                                        contentAreaType,
                                    )
                                }
                            } else {
                                navController.navigate("paywall")
                            }
                        } else if (contentAreaType == 70) {
                            // Type 70 cards skip both the sign-in and the subscription checks.
                            // Only a registration value of true lets the tap through; false or
                            // null opens the dialog.
                            if (getCampaignValue(campaignViewModel) != true &&
                                contentAreaType == 70) {
                                isShowDialog.value = true
                            } else {
                                handleContentAreaClick(
                                    contentArea,
                                    context,
                                    campaignViewModel,
                                    guidesHomeVM,
                                    navController,
                                    discoverPacifico,
                                    logeCamps,
                                    contentAreaType,
                                )
                            }
                        } else {
                            // The sign-in screen goes through appNavController, not the card's own
                            // navController. Its source argument is built from
                            // TeldedorSource.OTHER.
                            appNavController.navigate("teldedor/${toSourceString(TeldedorSource.OTHER)}")
                        }
                    }
                ),
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .placeholder(R.drawable.guide_card_placeholder)
                    .scale(Scale.FILL)
                    .fallback(if (supported) R.drawable.card_placeholder
                            else R.drawable.guide_card_placeholder)
                    .build()
            ),
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            contentDescription = "parkImage",
        )
        Column {
            // The 50dp icon loads from contentArea.url and is tinted by support state. A null url
            // shows the fallback drawable.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(contentArea.url)
                        .crossfade(true)
                        .scale(Scale.FILL)
                        .fallback(if (supported) cardPlaceholderFor(contentAreaName ?: "")
                                else R.drawable.navigation_empty_icon)
                        .build()
                ),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(50.dp)
                    .height(50.dp),
                colorFilter = ColorFilter.tint(if (supported) Color.Black else Color.Gray),
            )

            // The text is 30dp narrower than half the screen and limited to two lines, so long
            // names stay inside the card.
            Text(
                text = contentAreaName ?: "",
                modifier = Modifier
                    .width(screenWidth / 2 - 30.dp),
                color = if (supported) Color.Black else Color.Gray,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.body1,
            )

        }
    }
}

/**
 * Gives the same drawable whatever name is passed.
 */
fun cardPlaceholderFor(contentAreaName: String): Int {
    return R.drawable.guide_card_placeholder
}

/**
 * Returns the current snapshot of the opt-in state, which can be null. Callers compare with ==
 * true, so null behaves as false.
 */
fun getCampaignFlag(campaignViewModel: CampaignViewModel): Boolean? {
    return campaignViewModel.campaignFlagState.value.isOptedIn
}

/**
 * A plain membership test against the configured list, so the match is exact and case-sensitive.
 */
fun isContentAreaSupported(contentAreaName: String?): Boolean {
    return AppConfig.supportedContentAreas.contains(contentAreaName)
}

/**
 * Returns the current registration snapshot, which can be null. Callers treat anything but true as
 * not registered.
 */
fun getCampaignValue(campaignViewModel: CampaignViewModel): Boolean? {
    return campaignViewModel.campaignRegistrationState.value.isRegistered
}

/**
 * The == true check turns a null isSignedIn into false.
 */
fun isSignedIn(teldedorViewModel: TeldedorSignInViewModel): Boolean {
    return teldedorViewModel.loginState.value.isSignedIn == true
}

/**
 * A subscription counts as active only when it exists and has a non-null packageType. A missing
 * subscription or a null type both give false.
 */
fun hasActiveSubscription(torraNorViewModel: TorraNorViewModel): Boolean {
    val subscription: ActiveSubscription? = torraNorViewModel.subscriptionStateFlow.value.activeSubscription
    return subscription?.packageType != null
}

/**
 * Runs only from the card's tap handler, after the sign-in, subscription and registration checks
 * there have passed.
 */
@SuppressLint("UseKtx")
fun handleContentAreaClick(
    contentArea: Route, context: Context, campaignViewModel: CampaignViewModel, guidesHomeVM: TorraNorViewModel,
    navController: NavController, discoverPacifico: Intent, logeCamps: Intent, contentAreaType: Int
) {
    // Fixed ids go to external pages or campaign screens. Every other id falls through to loading
    // regions by area name.
    when (contentArea.id) {
        1625 -> {
            context.startActivity(discoverPacifico)
        }
        1626 -> {
            context.startActivity(logeCamps)
        }
        1621 -> {
           campaignViewModel.openHowToPlay()
        }
        1620 -> {
            campaignViewModel.openAboutChallenge()
        }
        1639 -> campaignViewModel.openDiscover()
        1640 -> campaignViewModel.openDestinations()
        else -> {
            // The navigation runs inside the completion callback, so it waits for the regions to
            // load. Resetting and filtering must happen before filteredPoisState is read, or the
            // list from an earlier area would decide the route.
            guidesHomeVM.loadRegions(contentArea.name ?: "") {
                guidesHomeVM.resetContentArea()
                guidesHomeVM.filterPoisWithRegion()
                val resultRegions = guidesHomeVM.filteredPoisState.value.pois
                // Without regions the POI list opens directly
                if(resultRegions.isNullOrEmpty()) {
                    // With no region POIs left after filtering, the POI list opens directly with
                    // the area name and type in the route.
                    navController.navigate("guide_poi_list_without_region/${contentArea.name}/${contentAreaType}")
                } else {
                    // Otherwise the region list opens with the same two route arguments.
                    navController.navigate("guide_region_list/${contentArea.name}/${contentAreaType}")
                }
            }
        }
    }
}
