package app.pridavia

import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel

/**
 * Each invocation shows the delete-account dialog; it never hides it.
 */
class ShowDeleteAccountAction(private val model: TeldedorMainProfileViewModel) : () -> Unit {
    /**
     * The profile screen's dialog clears the flag on both confirm and dismiss.
     */
    override fun invoke() {
        model.setShowDeleteAccount(true)
    }
}
