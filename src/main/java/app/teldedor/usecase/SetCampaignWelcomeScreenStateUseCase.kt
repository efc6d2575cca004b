package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Holds the user repository for callers.
 */
class SetCampaignWelcomeScreenStateUseCase(
    private val teldedorRepository: CampaignDataSource,
)
