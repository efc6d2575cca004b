package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that tells whether the campaign screen is hidden.
 */
class IsCampaignScreenHiddenUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Operator invoke, so callers use the instance as a function. The repository call does not
     * suspend.
     */
    suspend operator fun invoke(): Boolean = teldedorRepository.isCampaignScreenHidden()
}
