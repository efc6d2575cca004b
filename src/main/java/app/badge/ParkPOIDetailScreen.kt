/*
 * Builds the park POI page from ParkPOIDetailScreenViewModel state: a launched effect loads the
 * POI by id, and the page reads the model's POI, image, visited, bookmark, related and
 * accomplishment states. Most sections appear only once their data is present, so a POI still
 * loading shows little beyond the header. Two overlays sit at the bottom of the Box. One is the
 * check-in badge, which shouldShowParkBadgeDialog governs and which closes by clearing the model's
 * dialog-open flag. The other is the campaign banner, which needs both opt-in states. Tag cards
 * lead to the route park_poi_list/<tag>.
 */
package app.badge

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.campaign.compose.JalvetroDivider
import app.campaign.compose.POIDescriptionText
import app.parks.helpers.ContactType
import app.parks.helpers.POIActionScreen
import app.parks.helpers.POIDetailViewHeader
import app.parks.helpers.RelatedPOIsScreen
import app.parks.helpers.TrackingReportScreen
import app.poimap.StaticPOIMap
import app.ui.social.POISocialMainScreen
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.Parks.ParkPOIDetailScreen.ParkPOIDetailScreenViewModel

/**
 * The park point-of-interest page, laid out like GuidePOIDetailScreen: header photo, social row,
 * description, mini-map, contact rows, trip-planning tags, related destinations and previous
 * visits, with the badge and campaign overlays at the bottom.
 */
@Composable
fun ParkPOIDetailScreen(
    poiId: Int,
    navController: NavHostController,
    context: Context,
    model: ParkPOIDetailScreenViewModel
) {
    TrackingReportScreen("ParkPOIDetailScreen")
    // Keyed on poiId, so the load runs when the page enters composition and again only if the id
    // changes, not on every recomposition.
    LaunchedEffect(poiId) {
        model.loadPoiDetail(poiId)
    }
    // poi can be null, as before the lookup by id completes; every section below that needs it
    // checks for null first.
    val poi = model.poiDetailState.value.poi
    // Remembered, so the social row gets the same scaffold state across recompositions.
    val scaffoldState = rememberScaffoldState()

    Box(modifier = Modifier.fillMaxSize()) {
        // The 110 dp bottom padding leaves room below the last rows, where the badge and campaign
        // overlays are aligned.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
                .padding(bottom = 110.dp)
        ) {
            // A single item holds every section, so the page is composed as one list entry rather
            // than section by section.
            item {
                POIDetailViewHeader(poi, navController = navController, poiImage = model.imageState.value.imageDetails)

                // The social row needs the POI itself, and the description its text, so both wait
                // for the lookup by id.
                if (poi != null) {
                    // A coordinate of exactly 0.0 on either axis counts as missing, so a POI at
                    // (0.0, 12.5) is treated as having no position.
                    val hasPoiLatLon: Boolean = (poi.latitude != 0.0) && (poi.longitude != 0.0)
                    POISocialMainScreen(poi, navController, hasPoiLatLon, parkModel = model, scaffoldState = scaffoldState)
                    POIDescriptionText(
                        Modifier.padding(15.dp),
                        poi.poiDescription.orEmpty()
                    )
                }
                // Both remember calls capture their list once, when this item first composes.
                // Later changes to visitedPlacesState or bookmarksState do not reach the map
                // unless the item leaves and re-enters composition.
                val visitedPoisState = remember { mutableStateOf(model.visitedPlacesState.value.value) }
                val bookmarkedPoisState = remember { mutableStateOf(model.bookmarksState.value.allPOIS) }
                // Uses the same zero-coordinate test as hasPoiLatLon. A tap opens
                // POI_mapview/<lat>/<lon>, for example POI_mapview/44.6/-110.5.
                if (poi != null && poi.latitude != 0.0 && poi.longitude != 0.0) {
                    StaticPOIMap(
                        poi = poi,
                        visitedPOIs = visitedPoisState,
                        bookmarkedPOIs = bookmarkedPoisState,
                        onPoiClick = { navController.navigate("POI_mapview/${poi.latitude}/${poi.longitude}") },
                        poiName = poi.name.orEmpty(),
                        showLocation = false,
                        showRadius = false
                    )
                    JalvetroDivider()
                }
                // Each contact row appears only for a non-blank value, and a null POI counts as
                // blank through poi?. The four values go in separate positional slots of
                // POIActionScreen, with the other three slots null and a matching ContactType.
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
                if (!poi?.hours.isNullOrBlank()) POIActionScreen(
                    painterResource(R.drawable.ic_hours),
                    null,
                    null,
                    null,
                    poi?.hours,
                    context,
                    ContactType.WORKINGTIME
                )
                // Hides the section for a null POI, a null tag list or an empty one.
                if (!poi?.tripPlanningTags.isNullOrEmpty()) {
                    ParkDetailViewTags(poi?.tripPlanningTags.orEmpty(), navController)
                }
                if (!poi?.relatedPois.isNullOrEmpty()) {
                    // Keyed on poi, so getRelatedPois runs again only when the POI object changes,
                    // not on every recomposition.
                    val related = remember(poi) { model.getRelatedPois(poi) }
                    RelatedPOIsScreen(related, navController)
                }
                // Badges depend only on hasAccomplishmentsState, not on whether poi has loaded.
                if (model.hasAccomplishmentsState.value) PoiBadges(
                    model.accomplishmentsListState.value.accomplishments,
                    navController,
                    parkViewModel = model
                )
            }
        }

        // Badge overlays are drawn over the bottom of the list
        if (shouldShowParkBadgeDialog(model)) {
            // Aligned to BottomCenter inside the Box, the panel floats over the list. The padding
            // comes before background, so the grey rounded panel is inset from the screen edges.
            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 16.dp)
                    .fillMaxWidth()
                    .padding(bottom = 30.dp)
                    .background(Color.LightGray, RoundedCornerShape(25.dp))
                    .align(Alignment.BottomCenter)
            ) {
                // Either close action sets the model's dialog-open flag to false, which makes
                // shouldShowParkBadgeDialog false and drops this overlay. A null accomplishment
                // name becomes an empty string for getBadgeDrawable.
                val checkInResult = model.checkInResultState.value
                // isVerified is nullable, and only an explicit true gives the red, 50-point
                // variant. Both false and null fall to the black, 2-point badge.
                if (checkInResult.isVerified == true) {
                    BadgeEarnedScreen(
                        title = "You’ve earned a verified badge!\n" +
                                "Keep exploring to earn more!",
                        points = "50 points",
                        picture = model.getBadgeDrawable(checkInResult.accomplishmentName.orEmpty()),
                        onClose = { model.getIsDialogOpenState().value = false },
                        Color.Red,
                        isPOIBadge = true,
                        text = checkInResult.accomplishmentDescription.orEmpty()
                    )
                } else {
                    BadgeEarnedScreen(
                        title = "You’ve earned a badge!\n" +
                                "Keep exploring to earn more!",
                        points = "2 points",
                        picture = model.getBadgeDrawable(checkInResult.accomplishmentName.orEmpty()),
                        onClose = { model.getIsDialogOpenState().value = false },
                        Color.Black,
                        isPOIBadge = false,
                        text = checkInResult.accomplishmentDescription.orEmpty()
                    )
                }
            }
        }
        // Requires isOptedIn on the check-in result and an explicit true on the nullable campaign
        // opt-in. Neither condition depends on the badge overlay, so both overlays can show at the
        // bottom at once.
        if (model.checkInResultState.value.isOptedIn && model.campaignOptInState.value.isOptedIn == true) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // Resolves to the ParkPOIDetailScreenViewModel overload, so "Maybe later"
                // schedules the model's campaign reminder.
                CampaignBadgeEarnedScreen(model)
            }
        }
    }
}

/**
 * The badge of a check-in shows once its result is in and until its close icon is tapped.
 */
fun shouldShowParkBadgeDialog(model: ParkPOIDetailScreenViewModel) =
    model.checkInResultState.value.isSuccess &&
        model.getIsDialogOpenState().value &&
        model.checkInResultState.value.accomplishmentName != ""

/**
 * The POI's trip-planning tags; each opens the list of the POIs that share it.
 */
@Composable
fun ParkDetailViewTags(tags: List<String>, navController: NavController) {
    JalvetroDivider()
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp).padding(bottom = 10.dp)) {
        Text(
            text = "Trip Planning",
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            style = MaterialTheme.typography.h6
        )
    }
    LazyRow(modifier = Modifier.padding(start = 10.dp, bottom = 10.dp)) {
        // Each card navigates to park_poi_list/<tag> with the tag inserted as it is, for example
        // park_poi_list/Hiking.
        items(tags) { tag ->
            Card(
                modifier = Modifier
                    .padding(5.dp)
                    .clickable { navController.navigate("park_poi_list/$tag") },
                shape = RoundedCornerShape(10.dp)
            ) {
                Text(text = tag, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
            }
        }
    }
}
