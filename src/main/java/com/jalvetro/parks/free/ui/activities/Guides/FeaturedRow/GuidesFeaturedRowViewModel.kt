/*
 * Backs a featured-guides row with three Compose states, each written from a viewModelScope
 * coroutine and exposed read-only. Creating the ViewModel starts loading the featured guides and
 * the campaign-hidden flag. The guides for featured items load only when a caller passes items to
 * loadFeaturedItems. drawableForGuideName is a pure lookup from an image name to a drawable
 * resource.
 */
package com.jalvetro.parks.free.ui.activities.Guides.FeaturedRow

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guide.IsCampaignHiddenUseCase
import app.guide.GetGuidesForFeaturedItemsUseCase
import app.guide.GetFeaturedGuidesUseCase
import app.guides.state.GuideState
import app.guides.state.FeaturedGuideItems
import com.jalvetro.parks.free.R
import app.guides.state.IsCampaignHidden
import com.jalvetro.parks.free.domain.entities.FeaturedItem
import kotlinx.coroutines.launch

class GuidesFeaturedRowViewModel(
    private val getFeaturedGuidesUseCase: GetFeaturedGuidesUseCase,
    private val isCampaignHiddenUseCase: IsCampaignHiddenUseCase,
    private val getGuidesForFeaturedItemsUseCase: GetGuidesForFeaturedItemsUseCase,
) : ViewModel() {

    private val _featuredState = mutableStateOf(GuideState())
    val featuredStateView: State<GuideState> = _featuredState

    private val _campaignHiddenState = mutableStateOf(IsCampaignHidden())
    val campaignHiddenStateView: State<IsCampaignHidden> = _campaignHiddenState

    private val _featuredGuideItemsState = mutableStateOf(FeaturedGuideItems())
    val featuredGuideItemsStateView: State<FeaturedGuideItems> = _featuredGuideItemsState

    /**
     * Both loads launch as separate coroutines when the ViewModel is created, so either state may
     * update first.
     */
    init {
        loadFeaturedGuides()
        loadCampaignHidden()
    }

    /**
     * Maps a guide image name to its bundled drawable, falling back to a placeholder.
     * */
    fun drawableForGuideName(name: String): Int {

        // Names are matched exactly, so any other spelling gets the placeholder;
        // "featured_guides_2" maps to the resource featured_guides2.
        return when (name) {
            "yose21323" -> R.drawable.yose21323
            "arch20026" -> R.drawable.arch20026
            "featured_guides_2" -> R.drawable.featured_guides2
            "featured_guides_3" -> R.drawable.featured_guides3
            "acad50796" -> R.drawable.acad50796
            else -> R.drawable.guide_card_placeholder
        }
    }


    fun loadFeaturedItems(
        featuredItems: List<FeaturedItem>,
        onLoaded: () -> Unit = {},
    ) {

        viewModelScope.launch {

            // The state receives the list that getGuidesForFeaturedItems returns, not the list passed in.
            val guides = getGuidesForFeaturedItemsUseCase.getGuidesForFeaturedItems(featuredItems)

            _featuredGuideItemsState.value = FeaturedGuideItems(
                isLoading = false,
                guideItems = guides,
            )
            // onLoaded runs only after the new state is assigned, so the callback can read
            // featuredGuideItemsStateView with the fetched guides; if the fetch throws, neither
            // the assignment nor the callback happens.
            onLoaded()

        }

    }

    fun loadFeaturedGuides() {

        viewModelScope.launch {

            val featuredGuides = getFeaturedGuidesUseCase.getFeaturedGuides()

            // Only featuredParks is set; every other GuideState field keeps its default.
            _featuredState.value = GuideState(featuredParks = featuredGuides)


        }

    }

    fun loadCampaignHidden() {
        viewModelScope.launch {


            // The use case is called directly through its invoke operator, and its result becomes
            // isHidden.
            val campaignHidden = isCampaignHiddenUseCase()

            _campaignHiddenState.value = IsCampaignHidden(
                isHidden = campaignHidden
            )


        }
    }

}
