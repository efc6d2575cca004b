package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Must be called from a coroutine; the flag passes through unchanged, false included.
 */
class SetMapOnboardHiddenUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Stores whether the map onboarding is hidden.
     */
    suspend fun setHidden(hidden: Boolean) = teldedorRepository.setMapOnboardHidden(hidden)
}
