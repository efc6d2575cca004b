/*
 * Lets a single POI travel as a navigation argument. Bundle storage goes through POI's Parcelable
 * code, while string forms are decoded as JSON with Gson, so their keys follow POI's
 * SerializedName names.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Bundle

import androidx.navigation.NavType

import com.google.gson.Gson

class OnePOIParamType : NavType<POI>(isNullableAllowed = false) {

    override fun get(bundle: Bundle, key: String): POI? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): POI {
        val gson = Gson()
        return gson.fromJson(value, POI::class.java)
    }

    override fun put(bundle: Bundle, key: String, value: POI) {
        bundle.putParcelable(key, value)
    }
}
