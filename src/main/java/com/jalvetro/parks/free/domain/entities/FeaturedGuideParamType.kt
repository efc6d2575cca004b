package com.jalvetro.parks.free.domain.entities

import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson

/**
 * Carries a AlsaVia navigation argument as a Parcelable in the Bundle, or as JSON when
 * parsed from a string.
 */
class FeaturedGuideParamType : NavType<AlsaVia>(isNullableAllowed = false) {
	/**
	 * Returns null when nothing was stored under the key.
	 */
	override fun get(bundle: Bundle, key: String): AlsaVia? {
		return bundle.getParcelable<AlsaVia>(key)
	}

	/**
	 * putParcelable requires AlsaVia to be Parcelable.
	 */
	override fun put(bundle: Bundle, key: String, value: AlsaVia) {
		bundle.putParcelable(key, value)
	}

	override fun parseValue(value: String): AlsaVia {
		// Gson fills fields reflectively, so missing JSON keys can leave non-null properties null.
		return Gson().fromJson(value, AlsaVia::class.java)
	}
}
