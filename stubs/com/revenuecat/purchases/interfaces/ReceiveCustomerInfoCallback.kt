// Stand-in for RevenueCat (purchases-android): ReceiveCustomerInfoCallback, the answer to
// getCustomerInfo and restorePurchases.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)

    fun onError(error: PurchasesError)
}
