/*
 * Holds a region's nullable id and name as a value that Parcelize makes Parcelable for Android
 * bundles.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Region(val id: Int?, val name: String?) : Parcelable
