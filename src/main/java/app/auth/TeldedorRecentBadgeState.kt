package app.auth

/**
 * value defaults to an empty list rather than null; loading starts false.
 */
data class TeldedorRecentBadgeState(
    var isLoading: Boolean = false,
    val value: ArrayList<TeldedorRecentBadgesModel>? = ArrayList(),
    val error: String = ""
)
