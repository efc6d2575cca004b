package app.campaign.ui

/**
 * Whether the campaign welcome screen shows.
 */
data class CampaignWelcomeScreenState(
    val shouldShow: Boolean = false
)
