/*
 * Tracks an exists flag, a point counter that starts as null, and error text.
 */
package app.auth

data class TeldedorCampaignBadgeState(
    var exists: Boolean = false,
    val currentPointCounter: Int? = null,
    val error: String = "",
)
