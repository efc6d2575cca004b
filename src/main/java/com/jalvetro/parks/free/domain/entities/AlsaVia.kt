/*
 * Holds one map area's descriptive fields, its center coordinates and its starting zoom, and
 * flattens them to and from an Android Parcel so that instances can travel in Bundles. A Parcel
 * carries no field names, so writeToParcel and createFromParcel must keep the same field order.
 * Reordering either side shifts every later read.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class AlsaVia(
	val name: String,
	val category: String,
	val city: String,
	val state: String,
	val country: String,
	val id: Int,
	val db: String,
	val jsonFolder: String,
	val isFeatured: Boolean,
	val popularity: Int,
	val centerLatitude: Double,
	val centerLongitude: Double,
	val initialZoomLevel: Double,
	val description: String,
	val imageURL: String,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AlsaVia> = object : Parcelable.Creator<AlsaVia> {
			override fun createFromParcel(parcel: Parcel): AlsaVia {
				// Each string read is asserted non-null, which matches the non-null properties
				// that writeToParcel writes.
				return AlsaVia(
					name = parcel.readString()!!,
					category = parcel.readString()!!,
					city = parcel.readString()!!,
					state = parcel.readString()!!,
					country = parcel.readString()!!,
					id = parcel.readInt(),
					db = parcel.readString()!!,
					jsonFolder = parcel.readString()!!,
					isFeatured = parcel.readInt() != 0,
					popularity = parcel.readInt(),
					centerLatitude = parcel.readDouble(),
					centerLongitude = parcel.readDouble(),
					initialZoomLevel = parcel.readDouble(),
					description = parcel.readString()!!,
					imageURL = parcel.readString()!!
				)
			}

			override fun newArray(size: Int): Array<AlsaVia?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * No special contents, such as file descriptors, are flagged.
	 */
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
		dest.writeString(category)
		dest.writeString(city)
		dest.writeString(state)
		dest.writeString(country)
		dest.writeInt(id)
		dest.writeString(db)
		dest.writeString(jsonFolder)
		// The Boolean is stored as an int, 1 or 0, and createFromParcel treats any nonzero value
		// as true.
		dest.writeInt(if (isFeatured) 1 else 0)
		dest.writeInt(popularity)
		dest.writeDouble(centerLatitude)
		dest.writeDouble(centerLongitude)
		dest.writeDouble(initialZoomLevel)
		dest.writeString(description)
		dest.writeString(imageURL)
	}
}
