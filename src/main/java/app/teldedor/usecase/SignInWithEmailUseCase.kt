package app.teldedor.usecase

import app.auth.TeldedorSignInState
import app.repository.CampaignDataSource

/**
 * Use case that signs a user in with e-mail and password.
 */
class SignInWithEmailUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Credentials go to the data source as given, with no trimming or format check.
     */
    suspend fun signIn(email: String, password: String): TeldedorSignInState =
        teldedorRepository.signInWithEmail(email, password)
}
