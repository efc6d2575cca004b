/*
 * Carries a FeaturedItem list as a navigation argument: put and get keep it in a Bundle as a
 * parcelable array list, while parseValue reads it from a JSON array string with Gson.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Bundle
import com.google.gson.Gson
import androidx.navigation.NavType

class FeaturedItemParamType : NavType<List<FeaturedItem>>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): List<FeaturedItem>? {
        return bundle.getParcelableArrayList(key)
    }

    override fun parseValue(value: String): List<FeaturedItem> {
        val gson = Gson()
        val items: Array<FeaturedItem> = gson.fromJson(value, Array<FeaturedItem>::class.java)
        return items.toList()
    }

    override fun put(bundle: Bundle, key: String, value: List<FeaturedItem>) {
        // putParcelableArrayList takes an ArrayList, so the list is copied into one first.
        bundle.putParcelableArrayList(key, ArrayList(value))
    }
}
