/*
 * No-argument action that calls the view model's requestLastLocation each time it is invoked.
 */
package app.pridavia

import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.NearbyListParksViewModel

class NearbyRefreshAction(private val model: NearbyListParksViewModel) : () -> Unit {
    override fun invoke() {
        model.requestLastLocation()
    }
}
