package campaign

import app.campaign.ui.CampaignFirebaseRegistration
import app.campaign.ui.CampaignFirebaseRegistrationState

/**
 * The registration result as the screen's state.
 */
fun CampaignFirebaseRegistration.toCampaignState() = CampaignFirebaseRegistrationState(
    isLoading = isLoading,
    isSuccessful = isSuccessful,
    error = error,
    isAddedToCampaign = shouldAddToCampaign,
    userDetailsCampaign = userDetailsCampaign
)
