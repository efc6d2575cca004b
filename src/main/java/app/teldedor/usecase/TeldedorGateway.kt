package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Holds the teldedor repository for callers.
 */
class TeldedorGateway(
    private val teldedorRepository: CampaignDataSource,
)
