/*
 * Makes an audio entry with an id and a URL Parcelable. writeToParcel and createFromParcel must
 * handle the fields in the same order.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class PoiAudio(
    val id: Int?,
    val audioURL: String?
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag, 0 for null, or 1 followed by the value.
        // For example, id 7 writes 1 then 7.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(audioURL)
    }

    companion object CREATOR : Parcelable.Creator<PoiAudio> {
        /**
         * A flag of 0 yields null without reading a value; otherwise the next Int is the id.
         */
        override fun createFromParcel(parcel: Parcel): PoiAudio {
            return PoiAudio(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PoiAudio?> {
            return arrayOfNulls(size)
        }
    }
}
