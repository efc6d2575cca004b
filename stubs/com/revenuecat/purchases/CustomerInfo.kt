// Stand-in for RevenueCat (purchases-android): CustomerInfo, what the customer is entitled to.
package com.revenuecat.purchases

class CustomerInfo(val entitlements: EntitlementInfos)
