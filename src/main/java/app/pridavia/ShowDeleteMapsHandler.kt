package app.pridavia

import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel

/**
 * Ignores the switch value: any change shows the delete-offline-maps dialog.
 */
class ShowDeleteMapsHandler(private val model: TeldedorMainProfileViewModel) : (Boolean) -> Unit {
    /**
     * The switch keeps whatever position the user set; only the dialog flag changes here.
     */
    override fun invoke(value: Boolean) {
        model.setShowDeleteMaps(true)
    }
}
