/*
 * Carries an AccomplishmentProgressModel as a non-nullable navigation argument. put and get pass
 * it through a Bundle as a Parcelable, and parseValue reads route text as JSON with Gson.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson

class AccomplishmentProgressModelParamType : NavType<AccomplishmentProgressModel>(isNullableAllowed = false) {
    override fun put(bundle: Bundle, key: String, value: AccomplishmentProgressModel) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): AccomplishmentProgressModel? {
        return bundle.getParcelable<AccomplishmentProgressModel>(key)
    }

    /**
     * A new Gson instance is created on every call.
     */
    override fun parseValue(value: String): AccomplishmentProgressModel {
        return Gson().fromJson(value, AccomplishmentProgressModel::class.java)
    }

}
