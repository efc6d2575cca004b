/*
 * Exposes Compose state for a featured guides screen, filled by coroutines in viewModelScope that
 * call the injected use cases. Construction starts loads for guide categories, bookmarks and the
 * map onboarding flag. Visited places load only on request. Each load replaces its whole state
 * object instead of changing it, and every public load can be called again to refresh.
 */
package com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmarks.BookmarkedPoisState
import app.guides2.GuideCategories
import kotlinx.coroutines.launch
import app.guide.GetNationalParksUseCase
import app.guide.GetInternationalParksUseCase
import app.guide.StateGuidesFetcher
import app.guide.TopPopularGuidesFetcher
import app.teldedor.usecase.IsMapOnboardHiddenUseCase
import app.teldedor.usecase.GetAllBookmarksPOISUseCase
import app.teldedor.usecase.SetMapOnboardHiddenUseCase
import app.parks.usecase.GetVisitedPlacesSetUseCase
import app.poi.VisitedPoiState

class FeaturedGuideListViewModel(
    private val getNationalParksUseCase: GetNationalParksUseCase,
    private val getStateGuidesUseCase: StateGuidesFetcher,
    private val getInternationalParksUseCase: GetInternationalParksUseCase,
    private val getTopPopularGuidesUseCase: TopPopularGuidesFetcher,
    private val getVisitedPlacesSetUseCase: GetVisitedPlacesSetUseCase,
    private val getAllBookmarksPOISUseCase: GetAllBookmarksPOISUseCase,
    private val isMapOnboardHiddenUseCase: IsMapOnboardHiddenUseCase,
    private val setMapOnboardHiddenUseCase: SetMapOnboardHiddenUseCase

) : ViewModel() {

    /**
     * Holds a default GuideCategories until loadUiState finishes; callers get only the read-only
     * State view, so writes happen solely inside this class.
     */
    private val _uiState = mutableStateOf(GuideCategories())
    val uiState: State<GuideCategories> = _uiState

    private val _visitedPlacesState = mutableStateOf(VisitedPoiState())
    val visitedPlacesState: State<VisitedPoiState> = _visitedPlacesState

    private val _bookmarks = mutableStateOf(BookmarkedPoisState())
    val bookmarks: State<BookmarkedPoisState> = _bookmarks

    private val _isMapOnboardHidden = mutableStateOf(false)
    val isMapOnboardHidden: State<Boolean> = _isMapOnboardHidden

    /**
     * Each load launches its own coroutine, so the order of these calls does not fix which state
     * is filled first.
     */
    init {
        loadUiState()
        loadBookmarks()
        loadMapOnboardHidden()
    }

    fun setMapOnboardHidden(hidden: Boolean) {
        viewModelScope.launch {
            // The flag is read back after the write instead of being set from hidden directly, so the
            // exposed value always reflects what the store returned.
            setMapOnboardHiddenUseCase.setHidden(hidden)
            loadMapOnboardHidden()
        }
    }

    /**
     * Repeated calls can overlap, and whichever coroutine finishes last sets the bookmarks.
     */
    fun loadBookmarks() {
        viewModelScope.launch {
            val bookmarks = getAllBookmarksPOISUseCase.load()
            _bookmarks.value = BookmarkedPoisState(bookmarks)
        }
    }

    /**
     * The four fetches run one after another in one coroutine, and uiState is assigned once at the
     * end, so the screen never sees a partly filled GuideCategories from a single call; if any
     * fetch throws, no assignment happens.
     */
    fun loadUiState() {
        viewModelScope.launch {
            val nationalParks = getNationalParksUseCase()
            val stateGuides = getStateGuidesUseCase.getStateGuides()
            val internationalGuides = getInternationalParksUseCase.getInternationalParks()
            val top10Guides = getTopPopularGuidesUseCase.getTopPopularGuides()

            _uiState.value = GuideCategories(
                nationalParks = nationalParks,
                states = stateGuides,
                internationalParks = internationalGuides,
                top10Guides = top10Guides
            )
        }
    }

  /**
   * Called both from init and after each write in setMapOnboardHidden.
   */
  fun loadMapOnboardHidden() {
        viewModelScope.launch {
            _isMapOnboardHidden.value = isMapOnboardHiddenUseCase.isHidden()
        }
    }

    /**
     * This is not called from init, so visitedPlacesState keeps its default until a caller requests
     * it.
     */
    fun loadVisitedPlaces() {
        viewModelScope.launch {
            val visitedPlaces = getVisitedPlacesSetUseCase()
            _visitedPlacesState.value = VisitedPoiState(false, visitedPlaces, "")
        }
    }
}
