package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that tells whether a user is signed in.
 */
class IsUserLoggedInUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Suspend only by signature. isAuthenticated does not suspend.
     */
    suspend fun isLoggedIn(): Boolean = teldedorRepository.isAuthenticated()
}
