/*
 * Holds a loading flag, an untyped POI list and an error.
 */
package app.campaign.ui

data class PackJsonState(
    var isLoading: Boolean = true,
    var pois : ArrayList<Any> = arrayListOf(),
    var error: String = ""
)
