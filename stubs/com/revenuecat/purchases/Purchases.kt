// Stand-in for RevenueCat (purchases-android): Purchases, the billing client. There is no store here:
// it answers UNPAID. The customer holds no entitlement, a purchase ends as cancelled and a restore
// finds nothing. Only a test's own call to Purchases.setPaidProductForTests makes it answer paid.
// Its offering is the catalogue a paywall shows (monthly, annual and lifetime). Callbacks are called
// at once, on the calling thread.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import java.util.Calendar
import java.util.Date
import java.util.UUID

class Purchases private constructor(private val configuration: PurchasesConfiguration) {
    private val knownAppUserIds = HashSet<String>()

    /** Switches to the given customer; `created` tells whether the id was new. */
    fun logIn(newAppUserID: String, callback: LogInCallback) {
        // Only whether the id is new is tracked. Every user id sees the same paid state, which all
        // instances share, unlike RevenueCat, which keeps entitlements per customer.
        val created = synchronized(knownAppUserIds) { knownAppUserIds.add(newAppUserID) }
        callback.onReceived(customerInfo(), created)
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    fun getOfferings(listener: ReceiveOfferingsCallback) {
        listener.onReceived(Offerings(catalogue, mapOf(catalogue.identifier to catalogue)))
    }

    /** Unpaid: ends as cancelled by the user. Paid (tests only): the package's product is bought. */
    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        if (paidProductIdentifier == null) {
            callback.onError(PurchasesError(PurchasesErrorCode.PurchaseCancelledError), true)
            return
        }
        // No store dialog is shown and the activity in the params is never used: any package given
        // is bought at once.
        val product = purchaseParams.packageToPurchase.product
        val now = Date()
        paid(product.id, now)
        callback.onCompleted(
            StoreTransaction(UUID.randomUUID().toString(), listOf(product.id), now.time),
            customerInfo()
        )
    }

    /** The customer's purchases as the store knows them: none, unless a test made it paid. */
    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    private fun customerInfo(): CustomerInfo {
        val (productIdentifier, since) = synchronized(Companion) { paidProductIdentifier to paidSince }
        if (productIdentifier == null || since == null) return CustomerInfo(EntitlementInfos(emptyMap()))
        val packageType = catalogue.availablePackages.firstOrNull { it.product.id == productIdentifier }?.packageType
        val expiration = Calendar.getInstance().apply { time = since }
        val expirationDate = when (packageType) {
            PackageType.MONTHLY -> expiration.apply { add(Calendar.MONTH, 1) }.time
            PackageType.ANNUAL -> expiration.apply { add(Calendar.YEAR, 1) }.time
            else -> null
        }
        val entitlement = EntitlementInfo(
            PREMIUM_ENTITLEMENT,
            expirationDate == null || expirationDate.after(Date()),
            productIdentifier,
            expirationDate
        )
        return CustomerInfo(EntitlementInfos(mapOf(PREMIUM_ENTITLEMENT to entitlement)))
    }

    companion object {
        private const val PREMIUM_ENTITLEMENT = "premium"

        private val catalogue: Offering = Offering(
            "default",
            "Premium",
            listOf(
                storePackage("\$rc_monthly", PackageType.MONTHLY, "premium_monthly", "Premium (monthly)", "$2.99", 2_990_000),
                storePackage("\$rc_annual", PackageType.ANNUAL, "premium_annual", "Premium (annual)", "$19.99", 19_990_000),
                storePackage("\$rc_lifetime", PackageType.LIFETIME, "premium_lifetime", "Premium (lifetime)", "$49.99", 49_990_000)
            )
        )

        private fun storePackage(
            identifier: String, type: PackageType, productId: String, title: String, price: String, micros: Long
        ) = Package(identifier, type, StoreProduct(productId, title, Price(price, micros, "USD")), "default")

        private var instance: Purchases? = null
        private var paidProductIdentifier: String? = null
        private var paidSince: Date? = null

        @JvmStatic
        var debugLogsEnabled: Boolean = false

        @JvmStatic
        @Synchronized
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }

        @JvmStatic
        val sharedInstance: Purchases
            @Synchronized get() = instance
                ?: throw UninitializedPropertyAccessException("Purchases.configure has not been called")

        /**
         * For tests only: makes the store answer paid. The customer then holds the entitlement of this
         * product (bought now) and purchases go through; null makes it answer unpaid again.
         */
        @JvmStatic
        fun setPaidProductForTests(productIdentifier: String?) {
            paid(productIdentifier, if (productIdentifier == null) null else Date())
        }

        @Synchronized
        private fun paid(productIdentifier: String?, since: Date?) {
            paidProductIdentifier = productIdentifier
            paidSince = since
        }
    }
}
