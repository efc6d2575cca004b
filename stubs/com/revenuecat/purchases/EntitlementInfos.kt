// Stand-in for RevenueCat (purchases-android): EntitlementInfos, the customer's entitlements by id.
package com.revenuecat.purchases

class EntitlementInfos(val all: Map<String, EntitlementInfo>)
