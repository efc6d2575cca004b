package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that reloads travelogues through the repository.
 */
class ReloadTravelogues(private val teldedorRepository: CampaignDataSource) {
    suspend fun reload(): Unit? = teldedorRepository.reloadTravelogues()
}
