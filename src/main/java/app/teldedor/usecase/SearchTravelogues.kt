package app.teldedor.usecase

import app.campaign.ui.CampaignFirebaseRegistration
import app.repository.CampaignDataSource
import kotlinx.coroutines.flow.Flow

class SearchTravelogues(private val teldedorRepository: CampaignDataSource) {
    /**
     * Registers the user for the campaign with name and e-mail.
     */
    suspend fun search(value: String, selected: String): Flow<CampaignFirebaseRegistration> =
        teldedorRepository.signUp(value, selected)
}
