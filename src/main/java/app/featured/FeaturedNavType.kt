/*
 * Lets navigation carry a non-null Featured argument. Bundles hold it as a Parcelable, while a
 * string value from a route is parsed as JSON with Gson.
 */
package app.featured

import android.os.Bundle
import androidx.navigation.NavType
import com.jalvetro.parks.free.domain.entities.Featured
import com.google.gson.Gson

class FeaturedNavType : NavType<Featured>(isNullableAllowed = false) {

    override fun get(bundle: Bundle, key: String): Featured? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): Featured {
        return Gson().fromJson(value, Featured::class.java)
    }

    override fun put(bundle: Bundle, key: String, value: Featured) {
        bundle.putParcelable(key, value)
    }
}
