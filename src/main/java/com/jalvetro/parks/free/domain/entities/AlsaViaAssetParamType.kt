/*
 * Lets a list of AlsaVia be a navigation argument, stored in a Bundle as a parcelable ArrayList or
 * parsed from a JSON array with Gson.
 */
package com.jalvetro.parks.free.domain.entities

import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson

class AlsaViaAssetParamType : NavType<List<AlsaVia>>(isNullableAllowed = false) {
	override fun get(bundle: Bundle, key: String): List<AlsaVia>? {
		return bundle.getParcelableArrayList<AlsaVia>(key)
	}

	override fun put(bundle: Bundle, key: String, value: List<AlsaVia>) {
		// The list is copied because the Bundle call takes an ArrayList.
		val list = ArrayList<AlsaVia>()
		for (item in value) {
			list.add(item)
		}
		bundle.putParcelableArrayList(key, list)
	}

	override fun parseValue(value: String): List<AlsaVia> {
		return Gson().fromJson(value, Array<AlsaVia>::class.java).asList()
	}
}
