/*
 * Holds sponsor ads for Compose screens: loading starts on construction, and each list the
 * loader's flow emits replaces the observable state.
 */
package com.jalvetro.parks.free.ui.activities.Helpers.Advertisment

import app.travel.TeldedorAdsLoader
import app.campaign2.SponsorAd
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AdvertismentViewModel(
    private val adsLoader: TeldedorAdsLoader
) : ViewModel() {

    private val adList = mutableStateOf(emptyList<SponsorAd>())
    /**
     * Read-only view, so only this class can change the list.
     */
    val adListState: State<List<SponsorAd>> = adList


    init {
        loadAds()
    }

    fun loadAds() {
        viewModelScope.launch {
            // Each call adds a collector that lives until the ViewModel is cleared.
            adsLoader.load().collect {
                adList.value = it
            }
        }
    }
}
