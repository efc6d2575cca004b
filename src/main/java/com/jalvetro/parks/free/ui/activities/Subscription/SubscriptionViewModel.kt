/*
 * ViewModel that holds Compose state for a subscription screen: a package list plus separate
 * purchase and restore UiState values. Each public method launches a coroutine in viewModelScope,
 * collects a Flow from its use case and writes every emission into a private MutableState. The UI
 * reads only the read-only State views.
 */
package com.jalvetro.parks.free.ui.activities.Subscription

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.teldedor.usecase.ClearFavorites
import usecase.GetSubscriptionOfferingsUseCase
import app.teldedor.usecase.PurchasePackage
import com.revenuecat.purchases.Package
import kotlinx.coroutines.launch
import subscription.UiState

class SubscriptionViewModel(
    private val getSubscriptionOfferingsUseCase: GetSubscriptionOfferingsUseCase,
    private val restorePurchaseUseCase: ClearFavorites,
    private val createPurchaseUseCase: PurchasePackage
) : ViewModel() {

    /**
     * Empty until the offerings flow emits; each emission replaces the whole list rather than
     * appending to it.
     */
    private val _offeringsState: MutableState<List<Package>> = mutableStateOf(listOf())
    val offeringsState: State<List<Package>> = _offeringsState

    private val _restoreState = mutableStateOf(UiState())
    val restoreState: State<UiState> = _restoreState

    private val _purchaseState = mutableStateOf(UiState())
    val purchaseState: State<UiState> = _purchaseState

    /**
     * Runs at construction, so loading starts before the screen calls anything.
     */
    init {
        loadOfferings()
    }

    fun loadOfferings() {
        viewModelScope.launch {
            getSubscriptionOfferingsUseCase.getOfferings().collect { packages ->
                _offeringsState.value = packages
            }
        }
    }

    /**
     * The nullable package goes to the use case unchanged; each result is wrapped in a new
     * UiState, so the latest emission wins.
     */
    fun purchase(packageToPurchase: Package?, activity: Activity) {
        viewModelScope.launch {
            createPurchaseUseCase.purchase(packageToPurchase, activity).collect { result ->
                _purchaseState.value = UiState(result)
            }
        }
    }

    /**
     * Each call launches another collector, and all of them write to the same restoreState.
     */
    fun restorePurchases() {
        viewModelScope.launch {
            restorePurchaseUseCase.clear().collect {result ->
                _restoreState.value = UiState(result)
            }
        }
    }
}
