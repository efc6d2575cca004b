package app.badge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.campaign.CampaignEarnedBadgeReminder
import app.campaign.BadgeReminderChoice
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.GuidePOIDetailScreen.GuidePOIDetailScreenViewModel
import com.jalvetro.parks.free.ui.activities.Parks.ParkPOIDetailScreen.ParkPOIDetailScreenViewModel

/**
 * The campaign banner of a park POI page after a check-in: "Maybe later" schedules the campaign
 * reminder; any answer closes the banner.
 */
@Composable
fun CampaignBadgeEarnedScreen(model: ParkPOIDetailScreenViewModel) {
    CampaignBadgeEarnedReminder(onLater = { model.scheduleCampaignReminder() })
}

/**
 * The same banner on a guide POI page, whose view model keeps no campaign reminder.
 */
@Composable
fun CampaignBadgeEarnedScreen(model: GuidePOIDetailScreenViewModel) {
    // Here "Maybe later" only closes the banner.
    CampaignBadgeEarnedReminder(onLater = {})
}

@Composable
private fun CampaignBadgeEarnedReminder(onLater: () -> Unit) {
    // Plain remember, so a closed banner shows again once the composable leaves composition and
    // returns, as after a configuration change.
    var isShown by remember { mutableStateOf(true) }
    if (isShown) {
        // Every choice closes the banner; only LATER calls onLater first.
        CampaignEarnedBadgeReminder { choice ->
            if (choice == BadgeReminderChoice.LATER) onLater()
            isShown = false
        }
    }
}
