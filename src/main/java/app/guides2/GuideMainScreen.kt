/*
 * Builds the guides home screen as a scrolling page with a top bar, a featured row, four titled
 * guide lists and an ad, with a divider between sections. Content comes from two Hilt view models,
 * one for the featured parks and one for the category lists. Their current values are read on each
 * composition and passed down with the NavController so each section can navigate.
 */
package app.guides2

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ads.AdScreen
import app.campaign.compose.JalvetroDivider
import app.campaign.compose.AdPlacement
import app.guides.GuideFeaturedRowScreen
import app.guides.state.GuideState
import app.guides.ui.FeaturedGuideListCardItemScreen
import app.parks.helpers.TrackingReportScreen
import app.parks.nearby.GuideTopBar
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.FeaturedGuideListViewModel
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedRow.GuidesFeaturedRowViewModel

@Composable
fun GuideMainScreen(navController: NavController) {

    TrackingReportScreen("GuideMainScreen")

    // hiltViewModel() ties each view model to the current view model store owner, so both keep
    // their state across recompositions instead of being rebuilt.
    var viewModel: GuidesFeaturedRowViewModel = hiltViewModel()
    val guideListViewModel: FeaturedGuideListViewModel = hiltViewModel()

    var guideState: GuideState =
        viewModel.featuredStateView.value
    var alsaViaCategoryListState: GuideCategories =
        guideListViewModel.uiState.value

    // The background is applied before the padding, so the colour fills the whole screen while the
    // content stops 60 dp short of the bottom. Dark theme picks black, otherwise white.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
            .padding(bottom = 60.dp)
    ) {
        // All sections sit in one lazy item, so they are composed and measured together as a
        // single block rather than one by one as they scroll into view.
        item {

            GuideTopBar(navController)

            GuideFeaturedRowScreen(
                guideState.featuredParks,
                navController
            )

            JalvetroDivider()

            FeaturedGuideListCardItemScreen(
                "National Parks",
                alsaViaCategoryListState.nationalParks,
                navController
            )

            JalvetroDivider()

            FeaturedGuideListCardItemScreen(
                "State Parks",
                alsaViaCategoryListState.states,
                navController
            )

            JalvetroDivider()

            FeaturedGuideListCardItemScreen(
                "International Parks",
                alsaViaCategoryListState.internationalParks,
                navController
            )

            JalvetroDivider()

            FeaturedGuideListCardItemScreen(
                "Top 10 Guides",
                alsaViaCategoryListState.top10Guides,
                navController
            )

            JalvetroDivider()

            AdScreen(
                null,
                appNavController = navController,
                placement = AdPlacement.GUIDE
            )

        }
    }

}
