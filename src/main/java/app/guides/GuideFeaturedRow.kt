/*
 * Shows a horizontally scrolling row of featured park cards, skipping entries with id 0. Tapping a
 * card asks the view model to load that card's items, then navigates with the loaded guide list
 * encoded as JSON in the route.
 */
package app.guides

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.jalvetro.parks.free.domain.entities.Featured
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedRow.GuidesFeaturedRowViewModel
import com.google.gson.Gson

/**
 * Keeps only entries whose id is not 0, in order; ids [0, 5, 7] yield [5, 7], and an empty list
 * stays empty.
 */
fun filterValidParks(list: List<Featured>): List<Featured> {
    return list.filter {
        it.id != 0
    }
}

@Composable
fun GuideFeaturedRowScreen(
    featuredParks: List<Featured>,
    navController: NavController,
) {

    // Obtained through Hilt; supplies the guide-items state, the loading call and the drawable
    // lookup used below.
    val viewModel: GuidesFeaturedRowViewModel = hiltViewModel()

    val isHidden = viewModel.campaignHiddenStateView.value.isHidden == true

    val filteredParks = filterValidParks(featuredParks)

    // Scrolling is on the outer column so the row of fixed 370 dp cards can extend past the screen
    // width.
    Column(modifier = androidx.compose.ui.Modifier
        .horizontalScroll(rememberScrollState())) {
        Row(
        ) {
            filteredParks.forEach { item ->
                Surface(
                    modifier = androidx.compose.ui.Modifier
                        .width(370.dp)
                        .height(255.dp)
                        .padding(9.dp)
                        .clickable {
                            // A null item list is sent as empty; navigation happens only in the
                            // callback, and only once the guide-items state stops reporting
                            // loading.
                            viewModel.loadFeaturedItems(item.items ?: emptyList()) {
                                // Navigate only once the selected guide items are available
                                if(viewModel.featuredGuideItemsStateView.value.isLoading == false){
                                    // Guides travel as Gson JSON, URI-encoded so characters like
                                    // slashes cannot split the route segment.
                                    navController.navigate("featured_guide_detail_list/" + Uri.encode(Gson().toJson(viewModel.featuredGuideItemsStateView.value.guideItems)))
                                }
                            }
                        },
                    shape = RoundedCornerShape(10.dp),
                    color = Color.Transparent
                ) {
                    // A missing image name becomes an empty string, which the view model maps to a
                    // drawable resource id.
                    Image(
                        painter = painterResource(viewModel.drawableForGuideName(item.image?: "")),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.CenterEnd
                    )
                }
            }

        }
    }
}
