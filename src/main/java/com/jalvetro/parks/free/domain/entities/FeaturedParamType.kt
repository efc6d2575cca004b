/*
 * Carries one Featured as a navigation argument: put and get keep it in a Bundle as a Parcelable,
 * while parseValue reads it from a JSON string with Gson.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Bundle
import com.google.gson.Gson
import androidx.navigation.NavType

class FeaturedParamType : NavType<Featured>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): Featured? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): Featured {
        val gson = Gson()
        return gson.fromJson(value, Featured::class.java)
    }

    override fun put(bundle: Bundle, key: String, value: Featured) {
        bundle.putParcelable(key, value)
    }
}
