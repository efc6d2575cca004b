// Stand-in for RevenueCat (purchases-android): PurchaseCallback, the answer to Purchases.purchase.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction

interface PurchaseCallback {
    fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo)

    fun onError(error: PurchasesError, userCancelled: Boolean)
}
