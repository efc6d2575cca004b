// Stand-in for RevenueCat (purchases-android): EntitlementInfo, one entitlement and the product that
// gave it; the expiration date is null for a lifetime purchase.
package com.revenuecat.purchases

import java.util.Date

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val productIdentifier: String,
    val expirationDate: Date?
)
