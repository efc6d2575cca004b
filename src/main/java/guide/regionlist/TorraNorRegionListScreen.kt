/*
 * Shows one content area's regions as a tappable list under a back button. On entry the screen
 * asks the view model to load that area's POIs. The region names are then derived from the POI
 * state on each recomposition, so the list fills in once the state updates. A tap navigates the
 * inner guide graph to the POI list of that region, passing the area, the region and the park id
 * in the route.
 */
package guide.regionlist

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.parks.helpers.BackNavigationButton
import app.parks.helpers.TrackingReportScreen
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.TorraNorRegionList.TorraNorRegionListViewModel

/**
 * The regions of one content area of a guide; a region opens the list of its POIs
 * (guide_poi_list/{region}/{regionItemName}/{parkID}).
 */
@Composable
fun TorraNorRegionListScreen(
    contentArea: String,
    navController: NavController,
    appNavController: NavController,
    parkID: Int,
) {
    TrackingReportScreen("TorraNorRegionListScreen")
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so the loaded
    // POIs survive recomposition.
    val model = hiltViewModel<TorraNorRegionListViewModel>()
    // Keyed on contentArea, the load runs once on entry and again only when a different area is
    // passed, not on every recomposition.
    LaunchedEffect(contentArea) {
        model.loadRegions(contentArea)
    }
    // Each region once, in the order its first POI comes in the content area.
    val regionNames = model.poisState.value.pois.mapNotNull { it.region?.name }.distinct()

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
            .padding(top = 10.dp)
    ) {
        // The header item carries the content area as its subtitle, so it stays above the regions
        // and scrolls with them.
        item { BackNavigationButton(navController = navController, subtitle = contentArea) }
        items(regionNames) { regionName ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The area and region names are encoded so each stays one route segment;
                        // for example, the region "North / East" becomes North%20%2F%20East.
                        // parkID is an Int and needs no encoding.
                        navController.navigate("guide_poi_list/${Uri.encode(contentArea)}/${Uri.encode(regionName)}/$parkID")
                    }
                    .padding(horizontal = 15.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = regionName,
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h6
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "",
                    modifier = Modifier.height(30.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
            // A faded grey line follows each region row, inset 15dp to line up with the row text.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .alpha(0.4f),
                color = Color.Gray
            )
        }
    }
}
