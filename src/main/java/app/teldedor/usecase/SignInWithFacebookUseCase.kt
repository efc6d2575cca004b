package app.teldedor.usecase

import app.auth.TeldedorSignInState
import app.repository.CampaignDataSource
import com.facebook.AccessToken

/**
 * Use case that signs a user in with the access token of a Facebook login.
 */
class SignInWithFacebookUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Only the token string of the AccessToken is passed on; its other fields are dropped.
     */
    suspend fun signIn(accessToken: AccessToken): TeldedorSignInState =
        teldedorRepository.signInWithFacebook(accessToken.token)
}
