package app.teldedor.usecase

import app.auth.TeldedorSignInState
import app.repository.CampaignDataSource

/**
 * Use case that signs a user in with the ID token of a Google sign-in.
 */
class SignInWithGoogleUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * The ID token string goes to the data source as given, with no check here.
     */
    suspend fun signIn(idToken: String): TeldedorSignInState = teldedorRepository.signInWithGoogle(idToken)
}
