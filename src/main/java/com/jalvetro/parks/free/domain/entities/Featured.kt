/*
 * Describes a featured entry with an optional map center, an optional zoom level and an optional
 * list of items, and parcels them so the entry can travel in a Bundle. Each nullable number, and
 * the item list, is preceded by an int marker: 0 for null, 1 for present. The reader checks that
 * marker before reading the value. The item list also writes its size and then each FeaturedItem
 * inline, so reads must follow exactly the same order.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Featured(
	val id: Int,
	val title: String,
	var image: String?,
	@SerializedName("center_latitude") val centerLatitude: Double?,
	@SerializedName("center_longitude") val centerLongitude: Double?,
	@SerializedName("center_zoom_level") val centerZoomLevel: Int?,
	val items: List<FeaturedItem>?,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Featured> = object : Parcelable.Creator<Featured> {
			override fun createFromParcel(parcel: Parcel): Featured {
				return Featured(
					id = parcel.readInt(),
					title = parcel.readString()!!,
					image = parcel.readString(),
					centerLatitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
					centerLongitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
					centerZoomLevel = if (parcel.readInt() == 0) null else parcel.readInt(),
					items = if (parcel.readInt() == 0) null else mutableListOf<FeaturedItem>().apply {
						// Reads the count written by writeToParcel, then that many items from the
						// current parcel position. A count of 0 yields an empty list, not null.
						repeat(parcel.readInt()) {
							add(FeaturedItem.CREATOR.createFromParcel(parcel))
						}
					}
				)
			}

			override fun newArray(size: Int): Array<Featured?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(title)
		dest.writeString(image)
		if (centerLatitude == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(centerLatitude)
		}
		if (centerLongitude == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(centerLongitude)
		}
		if (centerZoomLevel == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(centerZoomLevel)
		}
		if (items == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(items.size)
			items.forEach {
				it.writeToParcel(dest, flags)
			}
		}
	}
}
