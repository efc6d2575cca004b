// Stand-in for RevenueCat (purchases-android): StoreTransaction, a completed purchase.
package com.revenuecat.purchases.models

class StoreTransaction(val orderId: String?, val productIds: List<String>, val purchaseTime: Long)
