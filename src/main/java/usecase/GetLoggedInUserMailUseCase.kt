package usecase

import app.repository.CampaignDataSource

/**
 * Use case that gives the signed-in user's e-mail, empty when none.
 */
class GetLoggedInUserMailUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * The return type is non-null, so having no user means the empty string, never null.
     */
    suspend fun getMail(): String = teldedorRepository.getUserEmail()
}
