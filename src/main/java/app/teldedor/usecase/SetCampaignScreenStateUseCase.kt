package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Holds the user repository for callers.
 */
class SetCampaignScreenStateUseCase(
    private val teldedorRepository: CampaignDataSource,
)
