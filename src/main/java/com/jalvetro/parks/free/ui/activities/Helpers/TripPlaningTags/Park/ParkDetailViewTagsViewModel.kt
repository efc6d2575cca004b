/*
 * Loads points of interest for a park tag through the injected use case and publishes the result
 * as Compose-observable state.
 */
package com.jalvetro.parks.free.ui.activities.Helpers.TripPlaningTags.Park

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.jalvetro.parks.free.ui.activities.Helpers.TripPlaningTags.PoiTagsUiState
import app.parks.usecase.GetPoisForParkTagUseCase

class ParkDetailViewTagsViewModel(private val getPOISforParkTagUseCase: GetPoisForParkTagUseCase) : ViewModel() {
    private val mutableState = mutableStateOf(PoiTagsUiState())
    val state: State<PoiTagsUiState> = mutableState

    fun loadTagPois(tag: String) {
        // Runs in viewModelScope, so the work is cancelled when this view model is cleared.
        viewModelScope.launch {
            // Assigning a new state object notifies Compose readers and carries the use case
            // result for the given tag.
            mutableState.value = PoiTagsUiState(true, getPOISforParkTagUseCase(tag))
            mutableState.value.isLoading = false
        }
    }
}
