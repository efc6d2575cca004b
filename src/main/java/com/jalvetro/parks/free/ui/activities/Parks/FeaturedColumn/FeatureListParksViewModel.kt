/*
 * Loads points of interest, visited places and bookmarks through three use cases and exposes each
 * as a read-only Compose State. Construction starts all three loads. Each loader launches its own
 * coroutine in viewModelScope, switches to Dispatchers.IO and replaces its private mutable state,
 * so results arrive independently and in no fixed order.
 */
package com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmarks.BookmarkedPoisState
import app.guides.state.ParkState
import app.poi.VisitedPoiState
import app.teldedor.usecase.GetAllBookmarksPOISUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poi.GetAllPoisUseCase
import app.parks.usecase.GetVisitedPlacesSetUseCase

class FeatureListParksViewModel(
    private val getAllPOISUseCase: GetAllPoisUseCase,
    private val getVisitedPlacesSetUseCase: GetVisitedPlacesSetUseCase,
    private val getAllBookmarksPOISUseCase: GetAllBookmarksPOISUseCase
) : ViewModel() {

    private val _parksState = mutableStateOf(ParkState())
    val parksStateView: State<ParkState>
        get() = _parksState

    private val _visitedState = mutableStateOf(VisitedPoiState())
    val visitedStateView: State<VisitedPoiState>
        get() = _visitedState

    private val _bookmarksState = mutableStateOf(BookmarkedPoisState())
    val bookmarksStateView: State<BookmarkedPoisState>
        get() = _bookmarksState


    /**
     * The outer IO context only starts the three launches and does not wait for them, because each
     * loader starts its own coroutine.
     */
    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadAllPois()
                loadBookmarks()
                loadVisitedParks()
            }
        }
    }

    private fun loadBookmarks() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Copies the current bookmark state so fields other than allPOIS keep their values;
                // only allPOIS is replaced.
                _bookmarksState.value = _bookmarksState.value.copy(
                    allPOIS = getAllBookmarksPOISUseCase.load()
                )
            }
        }
    }

    fun loadAllPois() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Builds a fresh ParkState, so fields not passed here return to their defaults;
                // isLoading becomes false once the list arrives.
                _parksState.value = ParkState(pois = getAllPOISUseCase.invoke(), isLoading = false)
            }
        }
    }

    /**
     * Each call launches another coroutine, so if calls overlap, the last one to finish sets the
     * state.
     */
    fun loadVisitedParks() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                _visitedState.value = VisitedPoiState(value = getVisitedPlacesSetUseCase.invoke(), isLoading = false, error = "")
            }
        }
    }
}
