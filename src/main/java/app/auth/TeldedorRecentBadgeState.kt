/*
 * Holds a mutable loading flag, an accomplishment list that starts empty, and an error message.
 */
package app.auth

import com.jalvetro.parks.free.domain.entities.Accomplishment

data class TeldedorRecentBadgeState(
    var isLoading: Boolean = false,
    val value: List<Accomplishment>? = ArrayList(),
    val error: String = ""
)
