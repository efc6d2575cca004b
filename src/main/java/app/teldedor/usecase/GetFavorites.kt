package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that loads favorites from the repository.
 */
class GetFavorites(private val teldedorRepository: CampaignDataSource) {
    suspend fun fetch(): Unit? =
        teldedorRepository.getFavorites()
}
