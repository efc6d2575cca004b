package app.campaign.ui

/**
 * Whether the user is registered for the campaign; null until it has been read.
 */
data class CampaignRegistrationState(
    val isRegistered: Boolean? = null
)
