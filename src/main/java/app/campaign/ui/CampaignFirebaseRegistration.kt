package app.campaign.ui

import com.jalvetro.parks.free.domain.entities.Campaign

/**
 * Holds a campaign registration's loading flag, nullable success result, error text,
 * add-to-campaign flag and campaign details.
 */
data class CampaignFirebaseRegistration(
    var isLoading: Boolean = true,
    val isSuccessful: Boolean? = null,
    val error: String = "",
    val shouldAddToCampaign: Boolean = false,
    val userDetailsCampaign: Campaign? = null
)
