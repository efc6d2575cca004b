// Stand-in for RevenueCat (purchases-android): Offerings, the offerings of the app, with the current one.
package com.revenuecat.purchases

class Offerings(val current: Offering?, val all: Map<String, Offering>)
