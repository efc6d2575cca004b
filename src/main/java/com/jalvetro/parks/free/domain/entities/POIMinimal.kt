/*
 * A reduced POI holding an id, park id, name and coordinates; Parcelize generates its Parcelable
 * code.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class POIMinimal(
    val id: Int?,
    val parkID: Int?,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?,
) : Parcelable
