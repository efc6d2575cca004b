package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that refreshes travelogues through the repository.
 */
class RefreshTravelogues(private val teldedorRepository: CampaignDataSource) {
    suspend fun refresh(): Unit? = teldedorRepository.refreshTravelogues()
}
