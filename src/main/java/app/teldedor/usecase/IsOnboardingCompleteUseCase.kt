package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that tells whether the onboarding is complete (the splash screen's caller names it
 * getOnboardScreenStateUseCase).
 */
class IsOnboardingCompleteUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Not suspend, so the splash screen can call the instance directly.
     */
    operator fun invoke(): Boolean? = teldedorRepository.isOnboardingComplete()
}
