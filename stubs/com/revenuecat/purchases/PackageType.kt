// Stand-in for RevenueCat (purchases-android): PackageType, the period a package buys.
package com.revenuecat.purchases

enum class PackageType {
    MONTHLY,
    ANNUAL,
    LIFETIME
}
