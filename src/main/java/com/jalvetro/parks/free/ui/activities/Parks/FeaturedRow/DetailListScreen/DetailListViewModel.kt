package com.jalvetro.parks.free.ui.activities.Parks.FeaturedRow.DetailListScreen

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.featured.DetailListState
import app.usecase.GetParkFromAllParksUseCase
import com.jalvetro.parks.free.domain.entities.POI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailListViewModel(
    private val getParkFromAllParksUseCase: GetParkFromAllParksUseCase
) : ViewModel() {
    private val _uiState = mutableStateOf(
        DetailListState()
    )
    val uiState: State<DetailListState> = _uiState

    /**
     * Filters allPois by poiId; each call replaces the whole state rather than merging
     * with the previous result.
     */
    fun loadPark(
        poiId: Int,
        allPois: List<POI>
    ){
        // The loading state is set before the coroutine starts, so the screen shows loading at
        // once, and any earlier parks list is dropped while the new lookup runs.
        _uiState.value = DetailListState(isLoading = true)

        viewModelScope.launch {
            // The lookup and the state update both run on the IO dispatcher
            withContext(Dispatchers.IO) {
                _uiState.value = DetailListState(
                    isLoading = false,
                    poi = getParkFromAllParksUseCase.findById(poiId, allPois )
                )
            }
        }
    }
}
