/*
 * Slider change callback that writes the value both to the local slider state and to the view
 * model's nearby radius. The value is divided by DistanceConversion.factor() whenever the model is
 * not in kilometers.
 */
package app.pridavia

import androidx.compose.runtime.MutableFloatState
import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel
import app.campaign2.DistanceConversion

class DistanceSliderChangeHandler(
    private val sliderState: MutableFloatState,
    private val model: TeldedorMainProfileViewModel
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        sliderState.floatValue = if (model.isKilometers()) value else value / DistanceConversion.factor()
        model.setNearbyRadius(if (model.isKilometers()) value else value / DistanceConversion.factor())
    }
}
