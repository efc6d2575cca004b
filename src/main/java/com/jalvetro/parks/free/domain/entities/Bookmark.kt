/*
 * Parcelable bookmark record; writeToParcel writes the fields in declaration order and
 * createFromParcel reads them back in that same order, so the two must change together.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class Bookmark (
    var createdOn: Long?,
    var itemClass: String?,
    var itemId : Int?,
    var itemName: String?,
    var parkId: Int?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable number is preceded by a 0/1 presence flag; a null writes only the flag, so
        // the reader checks it before reading a value.
        out.writeInt(if (createdOn == null) 0 else 1)
        createdOn?.let { out.writeLong(it) }
        out.writeString(itemClass)
        out.writeInt(if (itemId == null) 0 else 1)
        itemId?.let { out.writeInt(it) }
        out.writeString(itemName)
        out.writeInt(if (parkId == null) 0 else 1)
        parkId?.let { out.writeInt(it) }
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Bookmark> {
        override fun createFromParcel(parcel: Parcel): Bookmark {
            // Named arguments are evaluated in written order, which matches the write sequence of
            // flags, strings and values.
            return Bookmark(
                createdOn = if (parcel.readInt() == 0) null else parcel.readLong(),
                itemClass = parcel.readString(),
                itemId = if (parcel.readInt() == 0) null else parcel.readInt(),
                itemName = parcel.readString(),
                parkId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }
        override fun newArray(size: Int): Array<Bookmark?> {
            return arrayOfNulls(size)
        }
    }
}
