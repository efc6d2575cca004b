package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that loads teldedor ratings from the repository.
 */
class LoadTeldedorRatings(private val teldedorRepository: CampaignDataSource) {
    suspend fun load(): Unit? = teldedorRepository.getRatings()
}
