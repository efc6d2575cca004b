package state

/**
 * Whether the user takes part in campaigns; null until the flag is read.
 */
data class CampaignOptInState(
    val isOptedIn: Boolean? = null
)
