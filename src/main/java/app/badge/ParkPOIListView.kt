/*
 * Lists the POIs that carry one trip-planning tag, each shown as a browse item, under a back
 * button subtitled with the tag. The Hilt view model loads the tag's POIs, and the list reads them
 * from its state.
 */
package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.parks.helpers.BackNavigationButton
import app.parks.helpers.TrackingReportScreen
import app.search.browse.BrowseByPOIListItem
import com.jalvetro.parks.free.ui.activities.Helpers.TripPlaningTags.Park.ParkDetailViewTagsViewModel

/**
 * The parks that carry one trip-planning tag, each opening its POI detail.
 */
@Composable
fun ParkPOIListView(tag: String, navController: NavHostController) {
    TrackingReportScreen("ParkPOIListView")
    // hiltViewModel scopes the view model to the current navigation back-stack entry, so it
    // persists across recompositions of this screen.
    val tagsViewModel: ParkDetailViewTagsViewModel = hiltViewModel()
    // Keyed on tag, so loading runs on entry and again only when the tag changes.
    LaunchedEffect(tag) { tagsViewModel.loadTagPois(tag) }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
    ) {
        item { BackNavigationButton(navController, subtitle = tag) }
        // Each row opens its POI through BrowseByPOIListItem; until loadTagPois updates state, the
        // list shows whatever pois the state already holds.
        items(tagsViewModel.state.value.pois) { poi -> BrowseByPOIListItem(navController, poi) }
    }
}
