/*
 * Lays out one fixed-height card per content area of a park guide in a centred, wrapping row. Each
 * card passes its area, both navigation controllers and the guide id to TorraNorCardItem. Areas
 * whose name appears in CampaignExclusions.excludedContentAreas() get no card. A null guide or a
 * null area list yields an empty row.
 */
package app.guides.home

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
import com.jalvetro.parks.free.domain.entities.ParkGuide
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

@Composable
fun TorraNorCards(
    guide: ParkGuide?,
    navController: NavController,
    guideId: Int,
    appNavController: NavController,
) {
    // Parity of the full area count, excluded areas included. 6 areas give 0 and a centred last
    // line, and 5 give 1 and a left-aligned last line. A null guide or list gives null, which also
    // falls to Start.
    val gridCellRemainder = guide?.content_areas?.size?.rem(2)

    FlowRow(
        modifier = Modifier
            .fillMaxWidth(),
        mainAxisAlignment = MainAxisAlignment.Center,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        lastLineMainAxisAlignment =
            if (gridCellRemainder == 0) {
                MainAxisAlignment.Center
            } else {
                MainAxisAlignment.Start
            },
        content = {
            if (guide?.content_areas != null) {

                for (contentArea in guide.content_areas) {
                    // Check if the content area's name is among the excluded content areas
                    val shouldExclude = contentArea.name in CampaignExclusions.excludedContentAreas()

                    if (!shouldExclude) {
                        // Each card is 130 dp tall with 3 dp around it; with no width modifier,
                        // its width comes from the item content.
                        Card(
                            modifier = Modifier
                                .height(130.dp)
                                .padding(3.dp),
                            shape = RoundedCornerShape(10.dp),
                            content = {
                                TorraNorCardItem(
                                    contentArea,
                                    navController,
                                    guideId,
                                    appNavController,
                                )
                            },
                        )
                    }
                }
            }
        },
    )
}
