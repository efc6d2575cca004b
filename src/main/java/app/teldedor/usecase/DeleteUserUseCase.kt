package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that deletes the user's account and data.
 */
class DeleteUserUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Suspends until the repository finishes. There is no result to check.
     */
    suspend fun delete() = teldedorRepository.deleteUser()
}
