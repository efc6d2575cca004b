package app.teldedor.usecase

import app.repository.CampaignDataSource
import app.repository.ParkRepository

/**
 * Groups the repositories a teldedor screen needs.
 */
class GetAccomplishmentsForPoisUseCase(
    val parkRepository: ParkRepository,
    val teldedorRepository: CampaignDataSource,
)
