package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that tells whether the age verification is hidden.
 */
class IsAgeVerificationHiddenUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Suspend only by signature. The repository call itself does not suspend.
     */
    suspend fun isHidden(): Boolean = teldedorRepository.isAgeVerificationHidden()
}
