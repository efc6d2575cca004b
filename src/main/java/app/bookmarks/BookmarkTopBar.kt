/*
 * Draws the bookmarks screen header. It is a transparent, flat app bar with a back button on the
 * left and a bold title, followed by a full-width divider. The NavController is only passed
 * through to the back button.
 */
package app.bookmarks

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.campaign.compose.GuideNavigationBackButton

@Composable
fun BookmarkTopBar(
    navController: NavController
) {
    // Transparent background and zero elevation leave no shadow, so the Divider below is what
    // separates the bar from the content.
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights 1 and 2.5 split the row: the back-button column gets 1/3.5 (about 29%)
                // of the width, and the title gets about 71%.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    GuideNavigationBackButton(
                        navController = navController,
                        Modifier.padding(10.dp).fillMaxWidth()
                    )
                }
                Column(
                    modifier = Modifier.weight(2.5f)
                ) {
                    // Centred within its own column rather than the whole bar. Its colour follows
                    // the system dark setting, not the Material theme.
                    Text(
                        text = "Bookmarks",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        style = MaterialTheme.typography.h6
                    )
                }
            }
        })
    Divider(modifier = Modifier.fillMaxWidth())
}
