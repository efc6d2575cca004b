package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that loads teldedor ids from the repository.
 */
class LoadTeldedorIds(private val teldedorRepository: CampaignDataSource) {
    suspend fun load(): Unit? = teldedorRepository.getIds()
}
