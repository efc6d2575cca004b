package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that loads recent travelogues from the repository.
 */
class LoadRecentTravelogues(private val teldedorRepository: CampaignDataSource) {
    suspend fun load(): Unit? = teldedorRepository.getRecentTravelogues()
}
