/*
 * Shows a full-screen page split into two stacked colored halves, each holding one "Example" text,
 * after passing the screen's name to TrackingReportScreen. The top half bottom-aligns a large
 * headline and the bottom half top-aligns a small grey caption, so the two texts meet near the
 * middle.
 */
package app.campaign.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.parks.helpers.TrackingReportScreen

@Composable
fun CampaignEarnedBadgeScreen(
    navController: NavController
) {
    TrackingReportScreen("CampaignEarnedBadgeScreen")
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Both boxes use weight(1f) inside the full-size column, so each takes half the height;
        // for example, an 800 dp screen gives each 400 dp.
        Box(modifier = Modifier
            .fillMaxWidth().background(Color.Green).weight(1f)
            .padding(8.dp), contentAlignment = Alignment.BottomCenter){
            Column {
                Text(text = "Example", fontSize = 44.sp)
            }
        }
        Box(modifier = Modifier
            .fillMaxWidth().background(Color.Red).weight(1f)
            .padding(8.dp), contentAlignment = Alignment.TopCenter){
            Column {
                // TextAlign.Center only changes the layout when the caption wraps onto more than
                // one line.
                Text(text = "Example", color = Color.Gray, fontSize = 12.sp, textAlign = TextAlign.Center)
            }
        }
    }
}
