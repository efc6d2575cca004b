package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that loads teldedor progress from the repository.
 */
class LoadTeldedorProgress(private val teldedorRepository: CampaignDataSource) {
    suspend fun load(): Unit? = teldedorRepository.getProgress()
}
