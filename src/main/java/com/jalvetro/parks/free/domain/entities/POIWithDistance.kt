/*
 * Pairs a POI with a distance and unit. distanceFormatted truncates, so 3.9 with "km" reads "3
 * km".
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class POIWithDistance(val poi: POI, val distance: Double, val distanceUnit: String): Parcelable {
    val distanceFormatted get() = "${distance.toInt()} $distanceUnit"
}
