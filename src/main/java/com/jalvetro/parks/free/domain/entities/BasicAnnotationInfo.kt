/*
 * Parcelable id and name pair; writeToParcel and CREATOR must write and read the fields in the
 * same order.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class BasicAnnotationInfo (
    val id: Int?,
    val name: String?,
): Parcelable
{
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable Int cannot be written as is, so an int flag comes first (0 for null, 1 for
        // present, followed by the id); createFromParcel reads this flag before deciding to read
        // the id.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<BasicAnnotationInfo> {
        override fun createFromParcel(parcel: Parcel): BasicAnnotationInfo {
            return BasicAnnotationInfo(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<BasicAnnotationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
