/*
 * Zero-argument click handler used as the location button's onClick; it calls trackUserLocation
 * with the held view model.
 */
package app.poimap

import com.jalvetro.parks.free.ui.activities.Search.SearchScreen.SearchScreenViewModel

internal class TrackUserLocationAction(
    private val model: SearchScreenViewModel
) : () -> Unit {

    override operator fun invoke() {
        trackUserLocation(model)
    }
}
