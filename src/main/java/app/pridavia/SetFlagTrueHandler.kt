package app.pridavia

import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel

/**
 * Ignores the switch value: any change sets offline guides removed to true.
 */
class SetFlagTrueHandler(private val model: TeldedorMainProfileViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        model.setOfflineGuidesRemoved(true)
    }
}
