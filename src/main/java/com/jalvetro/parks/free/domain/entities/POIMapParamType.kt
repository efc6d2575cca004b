/*
 * Lets a list of POIMinimal pass as a navigation argument, stored in a Bundle as a Parcelable
 * ArrayList and parsed from a JSON array string with Gson.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Bundle

import androidx.navigation.NavType

import com.google.gson.Gson

import java.util.ArrayList

class POIMapParamType : NavType<List<POIMinimal>>(isNullableAllowed = false) {

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): List<POIMinimal>? {
        return bundle.getParcelableArrayList<POIMinimal>(key)
    }

    override fun parseValue(value: String): List<POIMinimal> {
        return Gson().fromJson(value, Array<POIMinimal>::class.java).toList()
    }

    override fun put(bundle: Bundle, key: String, value: List<POIMinimal>) {
        // putParcelableArrayList takes an ArrayList, so the list is copied into one.
        bundle.putParcelableArrayList(key, ArrayList(value))
    }
}
