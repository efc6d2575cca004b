package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that loads the user's campaign points; null when not registered.
 */
class GetCampaignPointsUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Callers must treat null separately from zero points.
     */
    suspend fun load(): Int? = teldedorRepository.getCampaignPoints()
}
