package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Holds the teldedor repository for callers.
 */
class TeldedorStore(
    private val teldedorRepository: CampaignDataSource,
)
