// Stand-in for RevenueCat (purchases-android): Price, a store price as shown and in micro-units.
package com.revenuecat.purchases.models

data class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)
