/*
 * Same handling as for a single POI, but for a list: stored as a Parcelable ArrayList and parsed
 * from a JSON array.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Bundle

import androidx.navigation.NavType

import com.google.gson.Gson

import java.util.ArrayList

class POIParamType : NavType<List<POI>>(isNullableAllowed = false) {

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): List<POI>? {
        return bundle.getParcelableArrayList<POI>(key)
    }

    override fun parseValue(value: String): List<POI> {
        // Decoding into Array<POI> gives Gson a concrete element type without a TypeToken, and
        // toList then wraps the result as a List.
        return Gson().fromJson(value, Array<POI>::class.java).toList()
    }

    override fun put(bundle: Bundle, key: String, value: List<POI>) {
        bundle.putParcelableArrayList(key, ArrayList(value))
    }
}
