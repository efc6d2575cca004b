/*
 * Draws a screen header: a clickable back icon with an optional title on the left pops the
 * NavController back stack, and a bold subtitle fills the right, followed by a divider. No state
 * is kept here. Navigation goes only through the caller's NavController.
 */
package app.parks.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalvetro.parks.free.R

@Composable
fun BackNavigationButton(
    navController: NavController,
    title: String? = null,
    subtitle: String? = null,
    color: Color = Color.Red
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 1f and 2f split the width one third to two thirds. For example, a 300dp row
        // minus 20dp padding gives about 93dp for the back control and 187dp for the subtitle.
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Row(
                modifier = Modifier
                    .clickable {
                        // Only this inner row reacts to taps, so empty space beside the icon does
                        // nothing.
                        navController.popBackStack()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The color parameter tints only the icon, and its default is red.
                Icon(
                    painter = painterResource(R.drawable.ic_back_browse_by),
                    contentDescription = "",
                    tint = color
                )
                if (title != null) {
                    Text(
                        text = title,
                        color = Color.Red
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .weight(2f),
        ) {
            // A null subtitle becomes an empty string, so the column keeps its width. The text is
            // yellow under the system dark theme and black otherwise.
            Text(
                text = subtitle ?: "",
                color = if (isSystemInDarkTheme()) Color.Yellow else Color.Black,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6
            )
        }
    }
    Divider(
        modifier = Modifier
            .padding(bottom = 5.dp)
    )
}
