package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that clears teldedor history in the repository.
 */
class ClearTeldedorHistory(private val teldedorRepository: CampaignDataSource) {
    suspend fun clear() = teldedorRepository.clearHistory()
}
