package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that tells whether the map onboarding is hidden.
 */
class IsMapOnboardHiddenUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Suspend only by signature. isMapOnboardHidden does not suspend.
     */
    suspend fun isHidden(): Boolean =
        teldedorRepository.isMapOnboardHidden()
}
