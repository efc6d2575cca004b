/*
 * Draws the empty-state view for bookmarks: an icon, a title and a short hint stacked and centered
 * both ways in a full-size column with 30dp padding.
 */
package app.bookmarks

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.jalvetro.parks.free.R

@Composable
fun BookmarkNoDataScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize().padding(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Fixed 100dp height with FillHeight scaling, so the drawable's width follows its own
        // aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.multiple_bookmarks),
            contentDescription = "",
            modifier = Modifier.height(100.dp),
            contentScale = ContentScale.FillHeight,
        )
        // Text colors follow the system dark-theme setting rather than the Material theme's
        // colors: white in dark mode, and black for the title in light mode.
        Text(
            text = "No bookmarks",
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6,
            fontWeight = FontWeight.Medium
        )
        // The hint is light gray in light mode, set apart from the black title, and wraps within
        // the column's 30dp padding.
        Text(
            text = "Bookmark your favorite places you visited or you're planning to",
            modifier = Modifier,
            textAlign = TextAlign.Center,
            color = if (isSystemInDarkTheme()) Color.White else Color.LightGray
        )
    }
}
