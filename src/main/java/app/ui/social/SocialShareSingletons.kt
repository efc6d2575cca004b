/*
 * Holds a share button stored as a composable lambda, so the same content can be passed to any
 * slot that expects a composable () -> Unit. The lambda stacks a smaller share image on a circular
 * image, then a bold white label; it adds no click handling, so the caller supplies any action.
 */
package app.ui.social

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.jalvetro.parks.free.R

internal object SocialShareSingletons {
    // Share icon drawn over a circle, with the "Share" label below it
    val shareButton: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weights 2 and 1 split the column's full height, so the icon row takes two thirds and
            // the label row one third; for example, 90 dp gives 60 and 30.
            Row(modifier = Modifier
                .weight(2f)
                .padding(3.dp)) {
                // Box draws its children in order, so the circle comes first and the 25 dp share
                // icon sits centered on top of it.
                Box(modifier = Modifier
                    .height(50.dp)
                    .width(50.dp),
                    contentAlignment = Alignment.Center) {
                    Image(painter = painterResource(R.drawable.circle),
                        contentDescription = "",
                        modifier = Modifier
                            .height(50.dp)
                            .width(50.dp),
                        contentScale = ContentScale.FillHeight)
                    Image(painter = painterResource(R.drawable.share),
                        contentDescription = "",
                        modifier = Modifier.height(25.dp),
                        contentScale = ContentScale.FillHeight)
                }
            }
            Row(modifier = Modifier.weight(1f)) {
                Text("Share",
                    color = Color.White,
                    fontWeight = FontWeight.Bold)
            }
        }
    }
}
