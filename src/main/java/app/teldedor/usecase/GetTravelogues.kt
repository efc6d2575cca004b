package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that loads travelogues from the repository.
 */
class GetTravelogues(private val teldedorRepository: CampaignDataSource) {
    suspend fun load(): Unit? = teldedorRepository.getTravelogues()
}
