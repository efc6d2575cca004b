// Stand-in for RevenueCat (purchases-android): PurchasesError, why a call failed.
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String
        get() = code.description
}
