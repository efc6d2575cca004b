package app.pridavia

import androidx.navigation.NavController
import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel

class ResetAndNavigateAction(
    private val model: TeldedorMainProfileViewModel,
    private val navController: NavController
) : () -> Unit {
    /**
     * State is reset first, then the teldedor entry and everything above it are popped before
     * going to parks, so back does not return to the profile.
     */
    override fun invoke() {
        model.resetState()
        navController.popBackStack("teldedor", true)
        navController.navigate("parks")
    }
}
