/*
 * Shows the social check-in screen for one place of interest inside a dialog that is not limited
 * to the platform's default dialog width.
 */
package app.parks.nearby

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.social.CheckInStatus
import app.ui.social.SocialCheckInScreen
import com.jalvetro.parks.free.domain.entities.POI
import androidx.navigation.NavController

/**
 * The same openDialogCustom state is used by the dialog's dismiss handler and handed to
 * SocialCheckInScreen as openCheckInScreen, so either one can close the screen. The visited and
 * bookmarked states are passed through unchanged so the inner screen can read and update them.
 */
@Composable
fun ShowCheckInScreen(
    openDialogCustom: MutableState<Boolean>,
    poi: POI?,
    checkInStatus: CheckInStatus,
    onClick: (CheckInStatus) -> Unit,
    visitedPOIs: MutableState<Set<String>?>,
    bookmarkedPOIs: MutableState<List<POI>?>,
    activity: Activity,
    navController: NavController,
) {
    // A dismiss request, such as a back press or a tap outside, only sets the shared flag to
    // false. The Dialog disappears once this composable is no longer called.
    Dialog(
        onDismissRequest = { openDialogCustom.value = false },
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = {
            SocialCheckInScreen(
                poi = poi,
                checkInStatus = checkInStatus,
                openCheckInScreen = openDialogCustom,
                onClick = { onClick(it) },
                visitedPOIs = visitedPOIs,
                bookmarkedPOIs = bookmarkedPOIs,
                activity = activity,
                navController = navController,
            )
        },
    )
}
