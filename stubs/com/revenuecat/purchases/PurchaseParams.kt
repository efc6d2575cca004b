// Stand-in for RevenueCat (purchases-android): PurchaseParams and its Builder, what a purchase takes.
package com.revenuecat.purchases

import android.app.Activity

class PurchaseParams private constructor(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build(): PurchaseParams = PurchaseParams(activity, packageToPurchase)
    }
}
