/*
 * Nullable campaign hidden flag; the featured row treats only true as hidden.
 */
package app.guides.state

data class IsCampaignHidden(
    val isHidden :Boolean? = null
)
