/*
 * One entry inside a Featured item list, parceled as id, name, then a nullable image. Featured
 * writes these inline, so this order must match createFromParcel.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class FeaturedItem(
	val id: Int,
	val name: String,
	var image: String?,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FeaturedItem> = object : Parcelable.Creator<FeaturedItem> {
			override fun createFromParcel(parcel: Parcel): FeaturedItem {
				// The image may be null, while the name is asserted non-null.
				return FeaturedItem(
					id = parcel.readInt(),
					name = parcel.readString()!!,
					image = parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<FeaturedItem?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(name)
		dest.writeString(image)
	}
}
