package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that loads the teldedor feed from the repository.
 */
class LoadTeldedorFeed(private val teldedorRepository: CampaignDataSource) {
    suspend fun load(): Unit? = teldedorRepository.getFeed()
}
