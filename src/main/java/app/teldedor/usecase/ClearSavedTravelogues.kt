package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that tells whether a user is signed in.
 */
class ClearSavedTravelogues(private val teldedorRepository: CampaignDataSource) {
    suspend fun clear(): Boolean = teldedorRepository.isAuthenticated()
}
