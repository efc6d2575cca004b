package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that loads teldedor summaries from the repository.
 */
class LoadTeldedorSummaries(private val teldedorRepository: CampaignDataSource) {
    suspend fun load(): Unit? = teldedorRepository.getSummaries()
}
