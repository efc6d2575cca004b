/*
 * Loads featured-park data for a Compose UI and exposes each result as read-only State. Each
 * loader launches a coroutine in viewModelScope, calls one use case and writes a new state value.
 * Compose readers of that State recompose when the value is replaced. The constructor starts the
 * campaign, guide and featured-park loads. Parks by id, visited places and bookmarks load only
 * when a caller asks for them.
 */
package com.jalvetro.parks.free.ui.activities.Parks.FeaturedRow

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmarks.BookmarkedPoisState
import app.guide.IsCampaignHiddenUseCase
import app.guide.GetNationalParksUseCase
import app.guides.state.CampaignData
import app.guides.state.FeaturedParksState
import app.guides.state.IsAdScreenHidden
import app.guides.state.IsCampaignHidden
import app.guides.state.ParkState
import places.GetFeaturedParksUseCase
import places.GetFeaturedParksByIdUseCase
import app.parks.usecase.GetVisitedPlacesSetUseCase
import app.poi.VisitedPoiState
import app.teldedor.usecase.GetAllBookmarksPOISUseCase
import app.teldedor.usecase.IsCampaignScreenHiddenUseCase
import kotlinx.coroutines.launch

class FeaturedRowViewModel(
    private val getFeaturedParksUseCase: GetFeaturedParksUseCase,
    private val getFeaturedParksByIdUseCase: GetFeaturedParksByIdUseCase,
    private val isCampaignHiddenUseCase: IsCampaignHiddenUseCase,
    private val getNationalParksUseCase: GetNationalParksUseCase,
    private val getCampaignScreenStateUseCase: IsCampaignScreenHiddenUseCase,
    private val getVisitedPlacesSetUseCase: GetVisitedPlacesSetUseCase,
    private val getAllBookmarksPOISUseCase: GetAllBookmarksPOISUseCase
) : ViewModel() {

    /**
     * Each private mutable state is paired with a public State view, so only this class can assign
     * new values.
     */
    private val _featuredParks = mutableStateOf(ParkState())
    val featuredParks : State<ParkState> = _featuredParks
    private val _featuredParksById = mutableStateOf(FeaturedParksState())
    val featuredParksById : State<FeaturedParksState> = _featuredParksById
    private val _campaignHidden = mutableStateOf(IsCampaignHidden())
    val campaignHidden : State<IsCampaignHidden> = _campaignHidden
    private val _featuredGuide = mutableStateOf(CampaignData())
    val featuredGuide : State<CampaignData> = _featuredGuide
    private val _campaignScreen = mutableStateOf(IsAdScreenHidden())
    val campaignScreen : State<IsAdScreenHidden> = _campaignScreen
    private val _visitedPlaces = mutableStateOf(VisitedPoiState())
    val visitedPlaces : State<VisitedPoiState> = _visitedPlaces
    private val _allBookmarksPois = mutableStateOf(BookmarkedPoisState())
    val allBookmarksPois : State<BookmarkedPoisState> = _allBookmarksPois

    /**
     * These four launches run independently, so their results may arrive in any order.
     */
    init {
        loadCampaignHidden()
        loadCampaignScreenState()
        loadFeaturedGuide()
        loadFeaturedParks()
    }

    private fun loadCampaignHidden() {
        viewModelScope.launch {
            val isHidden = isCampaignHiddenUseCase.invoke()
            // copy keeps the other fields of the current state and replaces only isHidden.
            _campaignHidden.value = _campaignHidden.value.copy(
                isHidden = isHidden
            )
        }
    }

    private fun loadFeaturedGuide() {
        viewModelScope.launch {
            // only the guide with id 70 is featured
            val guides = getNationalParksUseCase()
                .filter {
                    it.id == 70
                }
            // If no guide has that id, firstOrNull leaves guide null rather than throwing.
            _featuredGuide.value = _featuredGuide.value.copy(
                guide = guides.firstOrNull()
            )
        }
    }

    fun loadCampaignScreenState() {
        viewModelScope.launch {
            val isHidden = getCampaignScreenStateUseCase()
            _campaignScreen.value = _campaignScreen.value.copy(
                isHidden =  isHidden
            )
        }
    }

    fun loadFeaturedParks() {
        viewModelScope.launch {
            // The result becomes a List through toList, because that is the type the state holds.
            val featured = getFeaturedParksUseCase()
            // isLoading turns false in the same assignment that sets the data, so readers never
            // see one without the other.
            _featuredParks.value = _featuredParks.value.copy(
                isLoading = false,
                featuredParks = featured.toList()
            )
        }
    }


    /**
     * The caller supplies the ids, and each call replaces the previous result.
     */
    fun loadFeaturedParksById(featuredIds: List<Int>) {
        viewModelScope.launch {
            val parks = getFeaturedParksByIdUseCase(featuredIds)
            // A null result is stored as an empty list, so readers can treat "none found" like an
            // empty result.
            _featuredParksById.value = _featuredParksById.value.copy(
                isLoading = false,
                featuredParks = parks ?: emptyList()
            )
        }
    }

    fun loadVisitedPlaces() {
        viewModelScope.launch {
            val results = getVisitedPlacesSetUseCase()
            _visitedPlaces.value = _visitedPlaces.value.copy(
                isLoading = false,
                value = results,
                ""
            )
        }
    }

    /**
     * Reloads what the featured guide lists mark on their maps: the visited places, the
     * bookmarks and the campaign flag.
     */
    fun refresh() {
        loadVisitedPlaces()
        loadBookmarks()
        loadCampaignHidden()
    }

    fun loadBookmarks() {
        viewModelScope.launch {
            // This builds a new state object instead of copying, so fields other than the first
            // are reset to their defaults.
            _allBookmarksPois.value = BookmarkedPoisState(getAllBookmarksPOISUseCase.load())
        }
    }

    /**
     * Returns the same State object as visitedPlaces. This accessor and the two below give
     * function-style access to the existing properties.
     */
    fun visitedPoisState() = visitedPlaces

    fun bookmarkedPoisState() = allBookmarksPois

    fun campaignHiddenState() = campaignHidden
}
