/*
 * Builds the detail page for one point of interest from a nullable POI and a Hilt-provided
 * GuidePOIDetailScreenViewModel, whose observable states feed the map, related points and badge
 * sections. A scrollable column stacks a header, social actions, a description, an optional static
 * map, contact rows, related points and badges, and shows each only when its data is present. Over
 * the bottom of the column, a Box draws up to two overlays: a badge dialog and a campaign reward
 * banner. shouldShowBadgeDialog and shouldShowRewardBanner choose them from the view model's
 * opt-in and accomplishment states. Closing the badge dialog writes showBadgeDialogState, which
 * hides the dialog on the next recomposition.
 */
package app.poi

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.badge.BadgeEarnedScreen
import app.badge.CampaignBadgeEarnedScreen
import app.badge.PoiBadges
import app.campaign.compose.JalvetroDivider
import app.campaign.compose.POIDescriptionText
import app.parks.helpers.ContactType
import app.parks.helpers.POIActionScreen
import app.parks.helpers.POIDetailViewHeader
import app.parks.helpers.RelatedPOIsScreen
import app.parks.helpers.TrackingReportScreen
import app.poimap.StaticPOIMap
import theme.AppColors
import app.ui.social.POISocialMainScreen
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.GuidePOIDetailScreen.GuidePOIDetailScreenViewModel

/**
 * Takes two controllers: navController handles moves inside this flow (header, social row, map
 * view, related points), and appNavController is passed only to the badge list.
 */
@Composable
fun GuidePOIDetailScreen(
    poi: POI?,
    navController: NavController,
    appNavController: NavController,
    scaffoldState: ScaffoldState
) {
    TrackingReportScreen("GuidePOIDetailScreen")
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse it. onPoiChanged is then called with the current poi on every
    // composition of this function.
    val guidesPOIVM: GuidePOIDetailScreenViewModel = hiltViewModel()
    guidesPOIVM.onPoiChanged(poi)

    val context = LocalContext.current

    // Read once at first composition: remember has no key here, so later changes to
    // headerImageState or to poi do not reach the header image passed below.
    val poiImageDetails = remember {
        guidesPOIVM.headerImageState.value.imageDetails
    }
    Box(modifier = Modifier.fillMaxSize()){
        // The 110 dp bottom padding keeps the last rows clear of the overlays that are aligned to
        // the bottom of the enclosing Box.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
                .padding(bottom = 110.dp)
        ) {
            item {

                POIDetailViewHeader(poi, navController = navController, poiImage = poiImageDetails)

                // False only when a coordinate is exactly 0.0. For a null poi both comparisons are
                // null != 0.0, so the flag is true.
                val hasPoiLatLon: Boolean =
                    (poi?.latitude != 0.0) && (poi?.longitude != 0.0)
                POISocialMainScreen(
                    poi = poi,
                    navController = navController,
                    enabled = hasPoiLatLon,
                    guideModel = guidesPOIVM,
                    scaffoldState = scaffoldState
                )
                POIDescriptionText(
                    Modifier.padding(15.dp),
                    poi?.poiDescription.orEmpty()
                )
                // Both holders are new MutableState objects seeded once from the view model's
                // current values and kept across recompositions. They are not tied to later
                // changes in visitedPlacesState or bookmarkedPoisState.
                val visitedPoisState = remember { mutableStateOf(guidesPOIVM.visitedPlacesState.value.value) }
                val bookmarkedPoisState = remember { mutableStateOf(guidesPOIVM.bookmarkedPoisState.value.allPOIS) }
                // Unlike hasPoiLatLon, this test also needs a non-null poi, so a null poi shows no
                // map. The click route embeds the coordinates, for example latitude 47.5 and
                // longitude -122.3 give POI_mapview/47.5/-122.3.
                if (poi != null && poi.latitude != 0.0 && poi.longitude != 0.0) {
                    StaticPOIMap(
                        poi = poi,
                        visitedPoisState,
                        bookmarkedPoisState,
                        onPoiClick = { navController.navigate("POI_mapview/${poi?.latitude}/${poi?.longitude}") },
                        poi?.name.orEmpty(),
                        showLocation = false,
                        showRadius = false
                    )
                    JalvetroDivider()
                }
                // Each contact row appears only when its field is neither null nor blank.
                // POIActionScreen takes address, phone, web address and hours in four fixed slots;
                // only the slot matching the ContactType is filled and the others get null.
                if (!poi?.address.isNullOrBlank()) POIActionScreen(
                    painterResource(R.drawable.ic_adress),
                    poi?.address.orEmpty(),
                    null,
                    null,
                    null,
                    context,
                    ContactType.ADDRESS
                )
                if (!poi?.phone.isNullOrBlank()) POIActionScreen(
                    painterResource(R.drawable.ic_phone),
                    null,
                    poi?.phone,
                    null,
                    null,
                    context,
                    ContactType.PHONE
                )
                if (!poi?.originURL.isNullOrBlank()) POIActionScreen(
                    painterResource(R.drawable.ic_website),
                    null,
                    null,
                    poi?.originURL,
                    null,
                    context,
                    ContactType.WEB
                )
                if (!poi?.hours.isNullOrBlank()) {
                    POIActionScreen(
                        painterResource(R.drawable.ic_hours),
                        null,
                        null,
                        null,
                        poi?.hours,
                        context,
                        ContactType.WORKINGTIME
                    )
                }
                if (!poi?.relatedPois.isNullOrEmpty()) {
                    // Related POIs are computed once per poi; a different poi passed later gets
                    // its own.
                    val related =
                        remember(poi) { guidesPOIVM.getRelatedPoisFor(poi) }
                    RelatedPOIsScreen(related, navController)
                }
                // Only the first entry's inner list decides whether badges appear, yet PoiBadges
                // receives the whole outer list.
                val accomplishmentInfo =
                    guidesPOIVM.poiAccomplishmentsState.value.accomplishments.firstOrNull()?.accomplishments
                if (!accomplishmentInfo.isNullOrEmpty()) PoiBadges(
                    accomplishments = guidesPOIVM.poiAccomplishmentsState.value.accomplishments,
                    appNavController,
                    guideViewModel = guidesPOIVM
                )

            }
        }

        // Badge overlays are drawn over the bottom of the list
        if (shouldShowBadgeDialog(poi ,guidesPOIVM)) {
            // Because padding comes before background, the grey card is inset 12 dp at the sides
            // and 46 dp (16 + 30) from the bottom of the Box; align then pins it to the bottom
            // center.
            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 16.dp)
                    .fillMaxWidth()
                    .padding(bottom = 30.dp)
                    .background(Color.LightGray, RoundedCornerShape(25.dp))
                    .align(Alignment.BottomCenter)
            ) {
                // isVerified is compared with == true, so both false and null take the plain
                // branch. A verified badge shows 50 points with a red accent; otherwise the badge
                // shows 2 points with black.
                if (guidesPOIVM.accomplishmentResultState.value.isVerified == true) {
                    BadgeEarnedScreen(
                        title = "You’ve earned a verified badge!\n" +
                                "Keep exploring to earn more!",
                        points = "50 points",
                        picture = guidesPOIVM.getBadgeDrawable(guidesPOIVM.accomplishmentResultState.value.accomplishmentName.orEmpty()),
                        onClose = { guidesPOIVM.showBadgeDialogState.value = false },
                        Color.Red,
                        isPOIBadge = true,
                        text = guidesPOIVM.accomplishmentResultState.value.accomplishmentDescription.orEmpty()
                    )
                } else {
                    BadgeEarnedScreen(
                        title = "You’ve earned a badge!\n" +
                                "Keep exploring to earn more!",
                        points = "2 points",
                        picture = guidesPOIVM.getBadgeDrawable(guidesPOIVM.accomplishmentResultState.value.accomplishmentName.orEmpty()),
                        onClose = { guidesPOIVM.showBadgeDialogState.value = false },
                        Color.Black,
                        isPOIBadge = false,
                        text = guidesPOIVM.accomplishmentResultState.value.accomplishmentDescription.orEmpty()
                    )
                }
            }
        }
        // Drawn after the badge dialog in the same Box, so when both conditions hold the banner
        // lies on top of the dialog at the bottom center.
        if (shouldShowRewardBanner(guidesPOIVM,poi)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.campaignBackground, RoundedCornerShape(25.dp))
                    .align(Alignment.BottomCenter)
            ) {
                CampaignBadgeEarnedScreen(guidesPOIVM)
            }
        }
    }
}

/**
 * Returns the receiver unchanged when it has characters and the empty string for both null and
 * empty input, so null becomes "" and "Park" stays "Park".
 */
fun String?.emptyIfNull(): String = if (this.isNullOrEmpty()) "" else this

/**
 * Both opt-in flags must hold. The campaign flag is compared with == true, so a null value there
 * hides the banner. Reading these State values during composition makes the screen recompose when
 * they change.
 */
fun shouldShowRewardBanner(
    guidesPOIVM: GuidePOIDetailScreenViewModel,
    poi: POI?
) = guidesPOIVM.accomplishmentResultState.value.isOptedIn &&
        guidesPOIVM.campaignOptInState.value.isOptedIn == true

/**
 * True while the opt-in flag and showBadgeDialogState are both true and the accomplishment name is
 * not the empty string; a null name also passes this last check.
 */
fun shouldShowBadgeDialog(
    poi: POI?,
    guidesPOIVM: GuidePOIDetailScreenViewModel
) =
    guidesPOIVM.accomplishmentResultState.value.isOptedIn &&
        guidesPOIVM.showBadgeDialogState.value &&
        guidesPOIVM.accomplishmentResultState.value.accomplishmentName != ""
