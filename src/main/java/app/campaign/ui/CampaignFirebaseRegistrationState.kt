package app.campaign.ui

import com.jalvetro.parks.free.domain.entities.Campaign

data class CampaignFirebaseRegistrationState(
    var isLoading: Boolean = true,
    val isSuccessful: Boolean? = null,
    var error: String = "",
    val isAddedToCampaign: Boolean = false,
    val userDetailsCampaign: Campaign? = null
){
    /**
     * Set once at construction, so later changes to error leave isExisting unchanged.
     */
    var isExisting = error == "EXISTS"

    /**
     * Registered: the sign-up went through, or the existing account's campaign record was saved.
     */
    val registered: Boolean?
        get() = if (isAddedToCampaign) true else isSuccessful
}
