package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that records that the user finished the onboarding pages.
 */
class SetOnboardingCompleteUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Takes no flag, so it can only mark completion; callers invoke it as useCase().
     */
    operator fun invoke() = teldedorRepository.setOnboardingComplete()
}
