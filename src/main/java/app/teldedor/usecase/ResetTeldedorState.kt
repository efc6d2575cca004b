package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that resets teldedor state in the repository.
 */
class ResetTeldedorState(private val teldedorRepository: CampaignDataSource) {
    suspend fun reset() = teldedorRepository.resetState()
}
