/*
 * Holds Compose-observable tag UI state for a POI detail view, starting from a default
 * PoiTagsUiState and exposing it only as read-only State.
 */
package com.jalvetro.parks.free.ui.activities.Helpers.TripPlaningTags

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.jalvetro.parks.free.ui.activities.Helpers.TripPlaningTags.PoiTagsUiState
import app.guide.GetPoisForTagUseCase

class POIDetailViewTagsViewModel(private val getPOISforTagUseCase: GetPoisForTagUseCase) : ViewModel() {
    /**
     * Writable holder kept private so that only this view model can replace the state.
     */
    private val mutableState = mutableStateOf(PoiTagsUiState())
    val state: State<PoiTagsUiState> = mutableState // Property accessible from outside the class.



}
