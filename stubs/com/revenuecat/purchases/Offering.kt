// Stand-in for RevenueCat (purchases-android): Offering, a set of packages shown together on a paywall.
package com.revenuecat.purchases

class Offering(val identifier: String, val serverDescription: String, val availablePackages: List<Package>) {
    val monthly: Package?
        get() = availablePackages.firstOrNull { it.packageType == PackageType.MONTHLY }

    val annual: Package?
        get() = availablePackages.firstOrNull { it.packageType == PackageType.ANNUAL }

    val lifetime: Package?
        get() = availablePackages.firstOrNull { it.packageType == PackageType.LIFETIME }
}
