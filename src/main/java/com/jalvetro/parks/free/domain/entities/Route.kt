/*
 * Holds a route's nullable id, name and url as a value that Parcelize makes Parcelable for Android
 * bundles.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Route (val id: Int?, val name: String?, val url: String?) : Parcelable
