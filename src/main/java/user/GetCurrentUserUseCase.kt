package user

import app.auth.TeldedorUser
import app.repository.CampaignDataSource

/**
 * Use case that gives the signed-in user; null when nobody is signed in.
 */
class GetCurrentUserUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * isAuthenticated is checked first, so getUserEmail is only called for a signed-in user.
     */
    operator fun invoke(): TeldedorUser? =
        if (teldedorRepository.isAuthenticated()) TeldedorUser(email = teldedorRepository.getUserEmail()) else null
}
