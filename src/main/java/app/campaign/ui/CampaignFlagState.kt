package app.campaign.ui

/**
 * Whether the user takes part in campaigns; null until it has been read.
 */
data class CampaignFlagState(
    val isOptedIn: Boolean? = null
)
