package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that gives the points the user has earned.
 */
class SyncTravelogues(private val teldedorRepository: CampaignDataSource) {
    suspend fun sync(): Int = teldedorRepository.getEarnedPoints()
}
