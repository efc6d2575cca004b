/*
 * Makes a video entry Parcelable. Both fields are nullable Ints, and each is written as a presence
 * flag plus an optional value, then read back in the same order.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class PoiVideo(
    val id: Int?,
    val videoUrl: Int?
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        // videoUrl is an Int, so it uses the same flag scheme as id; null writes only 0.
        if (videoUrl == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(videoUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<PoiVideo> {
        /**
         * Each argument reads its own flag, so the id is fully read before the videoUrl flag is
         * read.
         */
        override fun createFromParcel(parcel: Parcel): PoiVideo {
            return PoiVideo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PoiVideo?> {
            return arrayOfNulls(size)
        }
    }
}
