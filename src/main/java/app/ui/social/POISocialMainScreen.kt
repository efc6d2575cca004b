package app.ui.social

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.GuidePOIDetailScreen.GuidePOIDetailScreenViewModel
import com.jalvetro.parks.free.ui.activities.Parks.ParkPOIDetailScreen.ParkPOIDetailScreenViewModel

/**
 * Lays out the social row for a POI: share card, bookmark control and check-in entry, side by side and
 * centered.
 */
@Composable
fun POISocialMainScreen(poi: POI?, navController: NavController, enabled:Boolean, parkModel:ParkPOIDetailScreenViewModel? = null, guideModel:GuidePOIDetailScreenViewModel? = null, scaffoldState: ScaffoldState) {

    // Used only by the share card, which needs it to start the chooser.
    val context = LocalContext.current

    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center) {


        // Share and check-in cards each take 130dp of width, 110dp plus 10dp padding per side; the
        // row centers whatever fits.
        app.ui.social.SocialShareScreen(context,poi)

        app.ui.social.SocialBookmarkScreen(poi,navController)

        // A null poi leaves out the check-in card, which needs one; the header and bookmark calls above
        // accept it as nullable.
        if (poi != null)
            // parkModel and guideModel are passed on as they are; either, both or neither may be
            // null.
            SocialCheckInMainScreen(poi,navController,enabled,parkModel,guideModel,scaffoldState)






    }







}
