/*
 * Holds the guide search result; by default it is still loading, with no guides and no error.
 */
package app.search

import com.jalvetro.parks.free.domain.entities.AlsaVia

data class SearchGuidesScreenState (
    val isLoading: Boolean = true,
    val guides: List<AlsaVia> = emptyList(),
    val error: String = "")
