/*
 * Bundles a loading flag, a radius value of 400 "mi" by default, and error text.
 */
package app.auth

data class RadiusState(
    var isLoading: Boolean = false,
    var value: Float = 400f,
    var unit: String = "mi",
    val error: String = "",
)
