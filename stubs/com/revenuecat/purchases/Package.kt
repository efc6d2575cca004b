// Stand-in for RevenueCat (purchases-android): Package, one way to buy a product in an offering.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

data class Package(
    val identifier: String,
    val packageType: PackageType,
    val product: StoreProduct,
    val offering: String
)
