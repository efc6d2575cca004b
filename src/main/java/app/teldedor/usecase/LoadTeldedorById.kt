package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that loads one teldedor by its id.
 */
class LoadTeldedorById(private val teldedorRepository: CampaignDataSource) {
    suspend fun load(id: Int): Unit? = teldedorRepository.getTeldedorById(id)
}
