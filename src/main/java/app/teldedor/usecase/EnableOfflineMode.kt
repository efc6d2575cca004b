package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that always turns offline mode on, never off.
 */
class EnableOfflineMode(private val teldedorRepository: CampaignDataSource) {
    suspend fun enable() = teldedorRepository.setOfflineMode(true)
}
