/*
 * Requests a password reset, but a blank (whitespace-only) address returns a failed, unshown
 * AuthOutcome without calling the repository.
 */
package app.teldedor.usecase

import app.auth.AuthOutcome
import app.repository.CampaignDataSource

class ResetPasswordUseCase(private val teldedorRepository: CampaignDataSource) {
    suspend fun reset(email: String) =
        if (email.isBlank())
            AuthOutcome(
                success = false,
                shown = false,
                message = "You need to enter email"
            )
        else
            teldedorRepository.sendPasswordReset(email)
}
