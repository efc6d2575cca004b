/*
 * Holds Compose state for a region list: loadRegions fetches pois for a content area in
 * viewModelScope and publishes them through poisState, and filterPoisByRegion and loadGuideContent
 * build further states from that list. Those two calls read poisState at the moment they run, so
 * they must follow a finished loadRegions to see any data.
 */
package com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.TorraNorRegionList

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guide.GetParkForGuideUseCase
import app.guide.GetPoisForContentAreaUseCase
import app.guide.GetPoisForGuideUseCase
import app.guides.ui.DetailList
import app.torranor.GuideRegionState
import app.teldedor.usecase.LoadTeldedorProgress
import kotlinx.coroutines.launch

class TorraNorRegionListViewModel(
    private val getParkForGuideUseCase: GetParkForGuideUseCase,
    private val getPoisForGuideUseCase: GetPoisForGuideUseCase,
    private val getPoisForContentAreaUseCase: GetPoisForContentAreaUseCase,
    private val getCurrentSubscriptionInfoUseCase: LoadTeldedorProgress
) : ViewModel() {

    /**
     * Starts as a default GuideRegionState and is replaced only by filterPoisByRegion.
     */
    private val filteredPoisState = mutableStateOf(GuideRegionState())

    val filteredPois: State<GuideRegionState> = filteredPoisState

    /**
     * Starts as a default DetailList and receives a copy of the poi list in loadGuideContent.
     */
    private val guideContentState = mutableStateOf(DetailList())

    private val poisMutableState = mutableStateOf(GuideRegionState())

    /**
     * Exposes the state that loadRegions writes. filterPoisByRegion and loadGuideContent read
     * their poi list from here, so they see an empty default until loadRegions has finished.
     */
    val poisState: State<GuideRegionState> = poisMutableState

    private val guideContentStateView: State<DetailList> = guideContentState

    fun loadGuideContent() {

        viewModelScope.launch {
            // Copies whatever poi list poisState holds when this coroutine runs, marked as
            // loaded.
            guideContentState.value = DetailList(isLoading = false, pois = poisState.value.pois, error = "")
        }

    }

    fun filterPoisByRegion() {
        filteredPoisState.value.isLoading = true
        // Keeps only pois whose region is non-null: pois with regions A, null and B give two
        // entries, and an empty list stays empty.
        val filteredPois = poisState.value.pois.filter { it.region != null }
        filteredPoisState.value.isLoading = false
        // Assigning a new object to the state's value is what notifies readers of filteredPois.
        filteredPoisState.value = GuideRegionState(isLoading = false, pois = filteredPois, error = "")
    }

    fun loadRegions(contentArea: String) {
        viewModelScope.launch {
            // Suspends inside viewModelScope, so the work is cancelled if the ViewModel is cleared
            // before it returns.
            val poiList = getPoisForContentAreaUseCase.getPoisForContentArea(contentArea  )
            poisMutableState.value = GuideRegionState(
                isLoading = true,
                pois = poiList,
                error = ""
            )
            poisMutableState.value.isLoading = false
        }
    }
}
