package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that loads teldedor history from the repository.
 */
class LoadTeldedorHistory(private val teldedorRepository: CampaignDataSource) {
    suspend fun load(): Unit? = teldedorRepository.getHistory()
}
