/*
 * Loads park listings for the browse screen, either by category or by region, through two use
 * cases, and publishes each into its own Compose state so the two lists never overwrite each
 * other. Screens read categoryUiState and regionUiState; selectCategory or loadCategory fill the
 * first, and loadRegion fills the second. Each load runs in viewModelScope and replaces the whole
 * BrowseByState when the use case returns, with isLoading false and error empty.
 */
package com.jalvetro.parks.free.ui.activities.Search.BrowseBy

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.browse.BrowseByState
import app.search.browse.ParkCategory
import app.usecase.GetBrowseByUseCase
import app.usecase.GetListForRegionUseCase
import kotlinx.coroutines.launch

class BrowseByViewModel(
    private val getBrowseByUseCase: GetBrowseByUseCase,
    private val getListForRegionUseCase: GetListForRegionUseCase
) : ViewModel() {
    private val categoryMutableState = mutableStateOf(
        BrowseByState()
    )
    val categoryUiState: State<BrowseByState> = categoryMutableState

    private val regionMutableState = mutableStateOf(
        BrowseByState()
    )
    val regionUiState: State<BrowseByState> = regionMutableState

    fun selectCategory(
        category: ParkCategory
    ) {
        // Only the six listed categories trigger a load, each passing the same value through; any
        // other category leaves the state unchanged.
        when (category) {
            ParkCategory.NATIONALPARKS      -> loadCategory(category = ParkCategory.NATIONALPARKS)
            ParkCategory.NATIONALFORESTS    -> loadCategory(category = ParkCategory.NATIONALFORESTS)
            ParkCategory.WILDLIFEREFUGES    -> loadCategory(category = ParkCategory.WILDLIFEREFUGES)
            ParkCategory.NATIONALMONUMENTS  -> loadCategory(category = ParkCategory.NATIONALMONUMENTS)
            ParkCategory.STATEPARKS         -> loadCategory(category = ParkCategory.STATEPARKS)
            ParkCategory.COMMERCIALLOCAL    -> loadCategory(category = ParkCategory.COMMERCIALLOCAL)
            else -> {}
        }
    }

    fun loadRegion(
        regionId: Int,
        regionName: String,
        category: String
    ) {
        viewModelScope.launch  {
            // A null result from the region lookup becomes an empty list, so pois is never null
            // here; when calls overlap, whichever finishes last sets the state.
            getListForRegionUseCase.findByRegion(
                regionId = regionId,
                regionName = regionName,
                category = category
            ).also { result ->
                regionMutableState.value = BrowseByState(
                    isLoading = false,
                    pois = result ?: listOf(),
                    error = ""
                )
            }
        }
    }

    fun loadCategory(
        category: ParkCategory
    ) {
        viewModelScope.launch  {
            // Unlike loadRegion, the result is stored exactly as returned, with no empty-list
            // fallback.
            getBrowseByUseCase.findByCategory(
                category = category
            ).also { result ->
                categoryMutableState.value = BrowseByState(
                    isLoading = false,
                    pois = result,
                    error = ""
                )
            }
        }
    }
}
