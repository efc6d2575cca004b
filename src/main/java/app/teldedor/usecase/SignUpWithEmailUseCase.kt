package app.teldedor.usecase

import app.auth.TeldedorSignInState
import app.repository.CampaignDataSource

/**
 * Use case that creates an account with e-mail and password and signs it in.
 */
class SignUpWithEmailUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Email and password pass through unchecked; the returned state comes straight from the data
     * source.
     */
    suspend fun signUp(email: String, password: String): TeldedorSignInState =
        teldedorRepository.signUpWithEmail(email, password)
}
