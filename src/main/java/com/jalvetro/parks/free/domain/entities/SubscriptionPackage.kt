package com.jalvetro.parks.free.domain.entities

import androidx.compose.ui.graphics.Color
import com.revenuecat.purchases.Package

/**
 * Representative details for a subscription package available for purchase.
 * @property packagePrice The price string for the package.
 */
data class SubscriptionPackage(
    val revenuecatPackage: Package?,
    val packageType: SubscriptionsType?,
    val packagePrice: String?,
    val color: Color?
)
