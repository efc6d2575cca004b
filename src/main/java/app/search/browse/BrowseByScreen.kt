/*
 * Renders a "Browse by" heading, one clickable row for each category name from ResultCategory, and
 * a closing divider. The screen's source string is passed unchanged to every row. Tapping a row
 * navigates to a route built from that row's title and the source, so both strings become path
 * segments of the destination.
 */
package app.search.browse

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.campaign.compose.JalvetroDivider
import com.jalvetro.parks.free.R

@Composable
fun BrowseByScreen(
    navController: NavController,
    source: String,
) {
    Column {
        // The heading colour follows the system dark theme, while row titles are always gray.
        Text(
            "Browse by",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            modifier = Modifier.padding(10.dp)
        )
        // Rows appear in the order getAllCategories returns them.
        ResultCategory.getAllCategories().forEach { category ->
            SearchBrowseItem(title = category, navController, source)
        }
        JalvetroDivider()
    }
}

@Composable
fun SearchBrowseItem(
    title: String,
    navController: NavController,
    source: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable {
            // For example, title "State Parks" with source "home" navigates to
            // "browse_by_region/State Parks/home".
            navController.navigate("browse_by_region/${title}/${source}")
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold, color = Color.Gray,
            modifier = Modifier.padding(10.dp)
        )
        // The trailing arrow is drawn at half opacity and centred vertically, with end padding
        // only.
        Icon(
            painter = painterResource(id = R.drawable.material_ic_keyboard_arrow_right_black_24dp),
            contentDescription = "",
            modifier = Modifier.padding(
                end = 10.dp
            ).alpha(0.5f).align(Alignment.CenterVertically)
        )
    }
}
