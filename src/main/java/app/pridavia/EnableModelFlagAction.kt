package app.pridavia

import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel

/**
 * Each invocation turns the model flag on; it never turns it off.
 */
class EnableModelFlagAction(private val model: TeldedorMainProfileViewModel) : () -> Unit {
    override fun invoke() {
        model.setFlagEnabled(true)
    }
}
