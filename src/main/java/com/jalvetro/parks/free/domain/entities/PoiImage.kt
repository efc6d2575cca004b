/*
 * Makes an image entry Parcelable: its id, title, attribution, gallery flag and several string
 * variants. writeToParcel emits the fields in declaration order, and createFromParcel reads them
 * back in that same order. Adding or reordering a field therefore needs matching edits in both
 * methods.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class PoiImage(
    val id: Int?,
    val title: String?,
    val attribution: String?,
    val gallery: Boolean?,
    val hint: String?,
    val thumb: String?,
    val small: String?,
    val medium: String?,
    val icon: String?
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nullable id is stored as a presence flag, then the value only when it is present.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(title)
        out.writeString(attribution)
        // The nullable Boolean takes up to two Ints: a presence flag, then 1 for true or 0 for
        // false. A null gallery writes just 0, and true writes 1 then 1.
        if (gallery == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (gallery) 1 else 0)
        }
        out.writeString(hint)
        out.writeString(thumb)
        out.writeString(small)
        out.writeString(medium)
        out.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<PoiImage> {
        /**
         * Argument order mirrors writeToParcel. When its flag is set, gallery is true for any
         * nonzero second Int.
         */
        override fun createFromParcel(parcel: Parcel): PoiImage {
            return PoiImage(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PoiImage?> {
            return arrayOfNulls(size)
        }
    }
}
