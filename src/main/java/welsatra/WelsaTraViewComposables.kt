/*
 * Holds the guide map's location icon as a stored composable lambda.
 */
package welsatra

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalvetro.parks.free.R

object WelsaTraViewComposables {
    /**
     * Black "my location" icon shown on the guide map.
     */
    @JvmField
    val myLocationIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_my_location_24),
            contentDescription = null,
            tint = Color.Black
        )
    }

    /**
     * Returns the same stored lambda on every call, so callers share one composable instance.
     */
    @JvmStatic
    fun getComposable() = myLocationIcon
}
