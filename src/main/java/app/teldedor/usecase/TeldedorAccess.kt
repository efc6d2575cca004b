package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Holds the teldedor repository for callers.
 */
class TeldedorAccess(
    private val teldedorRepository: CampaignDataSource,
)
