package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that signs the user out.
 */
class SignOutUserUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Suspends; any exception from the data source reaches the caller unchanged.
     */
    suspend fun signOut() = teldedorRepository.signOut()
}
