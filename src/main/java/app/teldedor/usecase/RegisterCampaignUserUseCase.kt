package app.teldedor.usecase

import app.campaign.ui.CampaignFirebaseRegistration
import app.repository.CampaignDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Use case for campaign registration. It calls CampaignDataSource.signUp, not the e-mail account
 * sign-up.
 */
class RegisterCampaignUserUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Registers the user for the campaign with name and e-mail.
     */
    suspend fun register(name: String, email: String): Flow<CampaignFirebaseRegistration> =
        teldedorRepository.signUp(name, email)
}
