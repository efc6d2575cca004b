/*
 * Shows the guide map to users with access and otherwise sends them to the paywall. With access,
 * effects load the guide data into the view model, and the map reads the park guide from the view
 * model's state, so its first frames draw with no guide at origin coordinates and update as the
 * loads finish.
 */
package welsatra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.torranor.hasActiveSubscription
import app.parks.helpers.TrackingReportScreen
import com.jalvetro.parks.free.domain.entities.AlsaVia
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorViewModel

// ============================================================
// GUIDE MAP SCREEN
// ============================================================
@Composable
fun WelsaTraScreen(
    guide: AlsaVia,
    navController: NavController
) {
    TrackingReportScreen("WelsaTraScreen")
    val model = hiltViewModel<TorraNorViewModel>()

    // Guide 70 is always accessible
    val hasAccess = remember { hasActiveSubscription(model) || guide.id == 70 }

    // hasAccess is remembered without keys, so a subscription that becomes active while this
    // screen stays composed is not noticed until the screen leaves composition and returns.
    if (hasAccess) {
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Loads run once per guide; the park guide is read from the state below, so it is
            // null until loadParkGuide has finished.
            LaunchedEffect(guide) {
                model.loadParkGuide(guide.db, guide.jsonFolder)
                model.loadPoisForGuide(guide.db, guide.jsonFolder)
            }
            val parkGuide =
                model.parkGuideState.value.parkGuide
            // Keyed on parkGuide, so regions load once with an empty name while the guide is still
            // null, and again when it arrives, using the name of its last content area, or empty
            // if it has none.
            LaunchedEffect(parkGuide) {
                val lastContentAreaName = model.parkGuideState.value.parkGuide?.content_areas?.lastOrNull()?.name ?: ""
                model.loadRegions(lastContentAreaName)
            }
            val zoomLevel = 5.0

            WelsaTraView(
                model = model,
                guide = guide,
                currentGuide = parkGuide,
                latStart = parkGuide?.centerLatitude ?: 0.0,
                longStart = parkGuide?.centerLongitude ?: 0.0,
                navController = navController,
                zoomLevel = zoomLevel
            )
        }
    } else {
        // Keyed on Unit, so the navigate call runs once while this branch stays composed instead
        // of on every recomposition.
        LaunchedEffect(Unit) {
            navController.navigate("paywall")
        }
    }
}
