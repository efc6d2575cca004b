// Stand-in for RevenueCat (purchases-android): StoreProduct, a product of the store with its price.
package com.revenuecat.purchases.models

data class StoreProduct(val id: String, val title: String, val price: Price)
