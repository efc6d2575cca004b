/*
 * Works as an AndroidView factory: it ignores the Context and returns the MapView already stored
 * in the view model's map state, so no new map is built here.
 */
package app.poimap

import android.content.Context
import com.jalvetro.parks.free.ui.activities.Search.SearchScreen.SearchScreenViewModel
import com.mapbox.maps.MapView

internal class MapViewProvider(
    private val model: SearchScreenViewModel
) : (Context) -> MapView {

    override operator fun invoke(it: Context): MapView =
        model.mapViewState().value
}
