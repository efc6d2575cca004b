// Stand-in for RevenueCat (purchases-android): the Kotlin lambda forms of the Purchases calls.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreTransaction

/**
 * Unlike the library, where onError defaults to a handler that ignores the error, none of these
 * functions gives onError a default here, so every caller must pass one.
 */
fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    val errorHandler = onError
    val successHandler = onSuccess
    getOfferings(object : ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) = successHandler(offerings)
        override fun onError(error: PurchasesError) = errorHandler(error)
    })
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (storeTransaction: StoreTransaction?, customerInfo: CustomerInfo) -> Unit
) {
    val errorHandler = onError
    val successHandler = onSuccess
    purchase(purchaseParams, object : PurchaseCallback {
        override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) =
            successHandler(storeTransaction, customerInfo)
        override fun onError(error: PurchasesError, userCancelled: Boolean) = errorHandler(error, userCancelled)
    })
}

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    restorePurchases(customerInfoCallback(onError, onSuccess))
}

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    getCustomerInfo(customerInfoCallback(onError, onSuccess))
}

private fun customerInfoCallback(errorHandler: (PurchasesError) -> Unit, successHandler: (CustomerInfo) -> Unit) =
    object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) = successHandler(customerInfo)
        override fun onError(error: PurchasesError) = errorHandler(error)
    }
