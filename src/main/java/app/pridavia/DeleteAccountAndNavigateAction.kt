package app.pridavia

import androidx.navigation.NavController
import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel

class DeleteAccountAndNavigateAction(
    private val model: TeldedorMainProfileViewModel,
    private val navController: NavController
) : () -> Unit {
    /**
     * The account is deleted first, then the teldedor entry and everything above it are popped before
     * going to parks, so back does not return to the profile.
     */
    override fun invoke() {
        model.deleteAccount()
        // Inclusive pop removes the teldedor entry too; if no such entry is on the stack, nothing
        // is popped and navigation to parks still happens.
        navController.popBackStack("teldedor", true)
        navController.navigate("parks")
    }
}
