/*
 * The check-in status and the sheet's visibility live in two remembered states.
 * FabViewModel.performCheckIn receives both of them, and the sheet reads them. A LaunchedEffect
 * keyed on the POI id loads the earlier check-ins. The visited and bookmarked sets are taken once,
 * from the park model when it has a value and otherwise from the guide model. When the sheet's
 * button is pressed, both view models are called through safe calls, so only a supplied model
 * acts, and then the sheet closes.
 */
package app.ui.social

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.campaign.compose.fromHex
import app.parks.nearby.ShowCheckInScreen
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.GuidePOIDetailScreen.GuidePOIDetailScreenViewModel
import com.jalvetro.parks.free.ui.activities.Parks.FabButton.FabViewModel
import com.jalvetro.parks.free.ui.activities.Parks.ParkPOIDetailScreen.ParkPOIDetailScreenViewModel
import java.util.Date

/**
 * The check-in card of the POI social row. A tap runs the check-in of FabViewModel: signed out it
 * leads to sign-in, otherwise the check-in sheet opens with the status found. The sheet's button
 * writes the visit through whichever detail view model is given, verified only when near.
 */
@Composable
fun SocialCheckInMainScreen(
    poi: POI,
    navController: NavController,
    enabled: Boolean,
    parkModel: ParkPOIDetailScreenViewModel?,
    guideModel: GuidePOIDetailScreenViewModel?,
    scaffoldState: ScaffoldState
) {
    val context = LocalContext.current
    // This is an unchecked cast, so composing the card outside an AppCompatActivity throws a
    // ClassCastException.
    val activity = context as AppCompatActivity
    // Resolved from the nearest ViewModelStoreOwner, so cards under the same owner share one
    // FabViewModel.
    val fabViewModel: FabViewModel = hiltViewModel()
    // Starts at NEAR; the sheet shows whatever status the last tap left here.
    val checkInStatus = remember { mutableStateOf(CheckInStatus.NEAR) }
    // remember keeps these across recompositions, but they reset if the card leaves composition.
    val showCheckInScreen = remember { mutableStateOf(false) }
    // The earlier check-ins decide between a verified visit and the 24-hour limit.
    LaunchedEffect(poi.id) {
        // Because the effect is keyed on poi.id, the load runs again when another POI is shown and
        // not on recomposition.
        fabViewModel.loadAccomplishmentsForPoi(poi)
    }
    // Pin colours of the sheet's map, as the detail page last loaded them.
    val visitedPOIs = remember {
        // remember has no key, so this snapshot stays fixed for the card's lifetime and later
        // view-model loads do not update it. If both models are null, or neither has loaded, it is
        // null.
        mutableStateOf<Set<String>?>(parkModel?.visitedPlacesState?.value?.value ?: guideModel?.visitedPlacesState?.value?.value)
    }
    val bookmarkedPOIs = remember {
        // Same park-then-guide fallback for bookmarks, though the two models name their state
        // differently.
        mutableStateOf<List<POI>?>(parkModel?.bookmarksState?.value?.allPOIS ?: guideModel?.bookmarkedPoisState?.value?.allPOIS)
    }

    Card(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .width(110.dp)
            .height(80.dp)
            .clickable {
                // Both MutableStates are handed over, so performCheckIn can set the status and
                // open the sheet directly. Only the no-location case comes back through the
                // lambda, which sets LOCATIONNOTPROVIDED and then opens the sheet.
                fabViewModel.performCheckIn(
                    enabled,
                    fabViewModel,
                    context,
                    activity,
                    poi,
                    checkInStatus,
                    showCheckInScreen,
                    navController,
                    onCurrentLocationNotFound = {
                        checkInStatus.value = CheckInStatus.LOCATIONNOTPROVIDED
                        showCheckInScreen.value = true
                    }
                )
            },
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.fromHex("#B0B0B0"),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Card's 80 dp height passes down as the Column's minimum, so weights 2 and 1 give
            // about 53 dp to the icon row and 27 dp to the label.
            Row(modifier = Modifier.weight(2f).padding(3.dp)) {
                Box(modifier = Modifier.size(50.dp), contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(id = R.drawable.circle),
                        contentDescription = "",
                        modifier = Modifier.size(50.dp),
                        contentScale = ContentScale.Crop
                    )
                    // Drawn after the circle, so the 25 dp pin sits on top of it, centred by the
                    // Box.
                    Image(
                        painter = painterResource(id = R.drawable.location),
                        contentDescription = "",
                        modifier = Modifier.height(25.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Row(modifier = Modifier.weight(1f)) {
                Text(text = "Check In", fontWeight = FontWeight.Bold, color = Color.White)
            }
        }
    }

    if (showCheckInScreen.value) {
        // onClick passes isVerified true only for NEAR; NEARTIMELIMIT, NOTNEAR and the rest pass
        // false. A park model gets its dialog flag set through getIsDialogOpenState, and a guide
        // model gets showBadgeDialogState. Each call reads its own Date().time. The sheet closes
        // last.
        ShowCheckInScreen(
            openDialogCustom = showCheckInScreen,
            poi = poi,
            checkInStatus = checkInStatus.value,
            onClick = { status ->
                val isVerified = status == CheckInStatus.NEAR
                parkModel?.createAccomplishment(poi, Date().time, isVerified)
                parkModel?.getIsDialogOpenState()?.value = true
                guideModel?.createAccomplishment(poi, Date().time, isVerified)
                guideModel?.showBadgeDialogState?.value = true
                showCheckInScreen.value = false
            },
            visitedPOIs = visitedPOIs,
            bookmarkedPOIs = bookmarkedPOIs,
            activity = activity,
            navController = navController,
        )
    }
}
