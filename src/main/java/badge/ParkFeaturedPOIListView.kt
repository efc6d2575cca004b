/*
 * Reports a screen view under a fixed name, then shows one scrolling list. The first row is the
 * back button, and the rows after it are the POIs in the given order.
 */
package badge

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import app.parks.helpers.BackNavigationButton
import app.parks.helpers.TrackingReportScreen
import app.search.browse.BrowseByPOIListItem
import com.jalvetro.parks.free.domain.entities.POI

/**
 * The POIs of one featured item, each opening its POI detail.
 */
@Composable
fun ParkFeaturedPOIListView(pois: MutableList<POI>, navController: NavHostController) {
    TrackingReportScreen("ParkFeaturedPOIListView")

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
    ) {
        item { BackNavigationButton(navController) }
        // Rows are keyed by position; an empty pois list leaves only the back-button row.
        items(pois) { poi -> BrowseByPOIListItem(navController, poi) }
    }
}
