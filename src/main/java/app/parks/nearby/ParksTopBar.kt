/*
 * Builds the parks tab's app bar from a shared title and three icon buttons, each of which
 * navigates to a fixed route string when tapped, over a background chosen from the system
 * dark-theme setting.
 */
package app.parks.nearby

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/**
 * Top bar of the parks tab: the centred "Parks" title, then the profile, search map and search
 * buttons.
 */
@Composable
fun ParksTopBar(navController: NavController) {
    // Elevation 0 leaves no shadow under the bar; the buttons sit in the order listed, and each
    // tap adds a destination to the back stack.
    TopAppBar(
        title = ParksTopBarComposables.title,
        actions = {
            IconButton(onClick = { navController.navigate("teldedor/PARK") }, content = ParksTopBarComposables.profileIcon)
            IconButton(onClick = { navController.navigate("search_map") }, content = ParksTopBarComposables.searchMapIcon)
            IconButton(onClick = { navController.navigate("search_screen") }, content = ParksTopBarComposables.searchIcon)
        },
        backgroundColor = if (isSystemInDarkTheme()) Color.Black else Color.White,
        elevation = 0.dp,
    )
}
