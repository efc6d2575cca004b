/*
 * Draws the Learn More landing page: a divider, then a full-width column whose background and
 * heading colour follow the system dark theme, holding a title and one rounded card. The card's
 * body is the shared image lambda from LearnMoreComposables, and tapping the card hands a fixed
 * route to the NavController.
 */
package app.ui.learnmore

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.campaign.compose.JalvetroDivider

// ============================================================
// LEARN MORE MAIN SCREEN
// ============================================================
@Composable
fun LearnMoreMainScreen(navController: NavController) {
    // The divider is emitted beside the Column rather than inside any wrapper of this function, so
    // where it lands relative to the column is decided by the caller's parent layout.
    JalvetroDivider()
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
                .padding(horizontal = 15.dp)
    ) {
        Text(
            text = "Learn More\nabout Teldedor",
            modifier = Modifier.fillMaxWidth().padding(vertical = 15.dp),
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4
        )

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The whole route, numeric segments included, is a literal string, so it only
                    // resolves if the navigation graph declares a matching pattern for it.
                    navController.navigate("learn_more/Learn about Teldedor/2131165438/2131755129")
                },
            shape = RoundedCornerShape(20.dp),
            elevation = 3.dp,
            content = LearnMoreComposables.getComposable()
        )
    }
}
