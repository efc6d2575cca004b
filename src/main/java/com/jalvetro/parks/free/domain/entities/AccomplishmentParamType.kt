/*
 * Carries an Accomplishment as a non-nullable navigation argument. It is stored in a Bundle as a
 * Parcelable and built from route text as JSON.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson

class AccomplishmentParamType : NavType<Accomplishment>(isNullableAllowed = false) {
    override fun put(bundle: Bundle, key: String, value: Accomplishment) {
        bundle.putParcelable(key, value)
    }

    /**
     * Returns null when the bundle holds no value under this key.
     */
    override fun get(bundle: Bundle, key: String): Accomplishment? {
        return bundle.getParcelable<Accomplishment>(key)
    }

    override fun parseValue(value: String): Accomplishment {
        return Gson().fromJson(value, Accomplishment::class.java)
    }

}
