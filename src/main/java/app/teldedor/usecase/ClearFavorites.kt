package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that clears favorites in the repository.
 */
class ClearFavorites(private val teldedorRepository: CampaignDataSource) {
    suspend fun clear(): Unit? = teldedorRepository.clearFavorites()
}
