package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Holds the user repository for callers.
 */
class SetAgeVerificationUseCase(
    private val teldedorRepository: CampaignDataSource,
)
