package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that syncs travelogues through the repository.
 */
class SyncTravelogues(private val teldedorRepository: CampaignDataSource) {
    suspend fun sync(): Unit? = teldedorRepository.syncTravelogues()
}
