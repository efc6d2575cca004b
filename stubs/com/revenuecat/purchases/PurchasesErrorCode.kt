// Stand-in for RevenueCat (purchases-android): PurchasesErrorCode, the kinds of PurchasesError.
package com.revenuecat.purchases

enum class PurchasesErrorCode(val description: String) {
    PurchaseCancelledError("Purchase was cancelled.")
}
