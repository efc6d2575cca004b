/*
 * Holds a loading flag, error text and a nullable AccomplishmentProgressModel list that defaults
 * to empty rather than null.
 */
package app.auth

import com.jalvetro.parks.free.domain.entities.AccomplishmentProgressModel

data class TeldedorCircleIndicatorState(
    var isLoading: Boolean = false,
    val value: List<AccomplishmentProgressModel>? = emptyList(),
    val error: String = "",
)
