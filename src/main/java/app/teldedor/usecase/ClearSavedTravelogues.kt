package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that clears saved travelogues in the repository.
 */
class ClearSavedTravelogues(private val teldedorRepository: CampaignDataSource) {
    suspend fun clear(): Unit? = teldedorRepository.clearSavedTravelogues()
}
