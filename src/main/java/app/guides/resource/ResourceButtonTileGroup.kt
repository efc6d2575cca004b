package app.guides.resource

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.campaign.CampaignExclusions
import app.torranor.TorraNorCardItem
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.jalvetro.parks.free.domain.entities.Route

/**
 * The guide's resources: the content areas the guide home leaves out (the campaign menu), as
 * tiles that open their area the way a home card does. Null content areas draw no tiles.
 */
@Composable
fun ResourceButtonTileGroup(
    contentAreas: List<Route>?,
    navController: NavController,
    guideId: Int,
    appNavController: NavController,
) {
    // Only areas named in excludedContentAreas are kept, in their list order, and all the others
    // are dropped.
    val resources = contentAreas.orEmpty().filter { it.name in CampaignExclusions.excludedContentAreas() }
    // FlowRow wraps the tiles onto new centred lines, so any number of them fits the width.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        mainAxisAlignment = MainAxisAlignment.Center,
    ) {
        resources.forEach { contentArea ->
            Card(
                modifier = Modifier
                    .height(130.dp)
                    .padding(3.dp),
                shape = RoundedCornerShape(10.dp),
            ) {
                TorraNorCardItem(contentArea, navController, guideId, appNavController)
            }
        }
    }
}
