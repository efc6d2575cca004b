/*
 * Models a point of interest with optional text, numeric, coordinate and media fields. It is read
 * from JSON through Gson's SerializedName mappings and passed between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor are a matched pair: the constructor
 * reads values in exactly the order writeToParcel writes them, so adding, removing or reordering a
 * property means changing both in step. Android rebuilds a POI from a parcel through the static
 * CREATOR field, whose Creator calls that constructor.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Yields false when tags is null; otherwise it is the result of a case-insensitive equals against
 * the literal in the lambda.
 */
fun POI.hasCampaignTag() = tags?.let { tags ->
    "".equals(tags, true)
} ?: false

/**
 * Every property is nullable, and a null value survives parceling as null. SerializedName maps
 * JSON keys such as park_id where they differ from the Kotlin name; the other properties use their
 * own names as keys.
 */
data class POI(
    val id: Int?,
    val name: String?,
    val summary: String?,
    val discount: String?,
    val promoCode: String?,
    val featured: Boolean?,
    @SerializedName("park_id") val parkID: Int?,
    @SerializedName("description") val poiDescription: String?,
    val address: String?,
    val customView: String?,
    val layout: String?,
    val difficulty: String?,
    val distance: String?,
    val displayOrder: Int?,
    val elevationGain: String?,
    val estimatedTime: String?,
    val trailType: String?,
    val hours: String?,
    val latitude: Double?,
    val longitude: Double?,
    val altitude: Int?,
    val phone: String?,
    val tideStation: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val tags: String?,

    @SerializedName("origin_url") val originURL: String?,

    //Relations
    @SerializedName("trip_planning_tags") val tripPlanningTags: List<String>?,

    val region: Region?,
    val images: List<PoiImage>?,
    val audios: List<PoiAudio>?,
    val videos: List<PoiVideo>?,
    @SerializedName("content_areas") val contentAreas: List<Route>?,
    @SerializedName("related_pois") val relatedPois: List<Region>?,

    val url: String?,
    val route: Route?
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order. A nullable Int, Boolean or Double is preceded by a
     * presence flag: 0 means null and nothing follows, while any other value means the value comes
     * next. So id 7 is read as the ints 1, 7, and a null id as just 0. Strings need no flag
     * because readString returns null for a null written by writeString.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readParcelable(Region::class.java.classLoader),
        if (parcel.readInt() == 0) null else arrayListOf<PoiImage>().apply {
            // The element count written after the flag sets how many items are read, and each item
            // is read with its type's class loader so the parcel can instantiate it.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(PoiImage::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<PoiAudio>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(PoiAudio::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<PoiVideo>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(PoiVideo::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<Route>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(Route::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<Region>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(Region::class.java.classLoader)!!)
            }
        },
        parcel.readString(),
        parcel.readParcelable(Route::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by the value; the constructor's first readInt for this
        // field consumes the flag.
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(summary)
        parcel.writeString(discount)
        parcel.writeString(promoCode)
        if (featured == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // When present, featured takes two ints: the flag 1, then 1 for true or 0 for false,
            // which the constructor turns back into a Boolean with != 0.
            parcel.writeInt(if (featured) 1 else 0)
        }
        if (parkID == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(parkID)
        }
        parcel.writeString(poiDescription)
        parcel.writeString(address)
        parcel.writeString(customView)
        parcel.writeString(layout)
        parcel.writeString(difficulty)
        parcel.writeString(distance)
        if (displayOrder == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(displayOrder)
        }
        parcel.writeString(elevationGain)
        parcel.writeString(estimatedTime)
        parcel.writeString(trailType)
        parcel.writeString(hours)
        if (latitude == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (altitude == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(altitude)
        }
        parcel.writeString(phone)
        parcel.writeString(tideStation)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(tags)
        parcel.writeString(originURL)
        // writeStringList records null by itself, so no flag is written here;
        // createStringArrayList reads the value back as null or as an ArrayList.
        parcel.writeStringList(tripPlanningTags)
        // region and route are single nested Parcelables; writeParcelable stores their class name
        // so readParcelable can find their CREATOR.
        parcel.writeParcelable(region, flags)
        // Each list is written as flag, size, then each element. An empty list gives 1, 0 and
        // comes back as an empty list, not null.
        if (images == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (audios == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(audios.size)
            audios.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (videos == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            videos.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (contentAreas == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(contentAreas.size)
            contentAreas.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (relatedPois == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(relatedPois.size)
            relatedPois.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeString(url)
        parcel.writeParcelable(route, flags)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a POI by handing the parcel to the private constructor, and allocates typed arrays
     * for Parcelable array support.
     */
    class Creator : Parcelable.Creator<POI> {
        override fun createFromParcel(parcel: Parcel): POI {
            return POI(parcel)
        }

        override fun newArray(size: Int): Array<POI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<POI> = Creator()
    }

}
