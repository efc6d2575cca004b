package app.teldedor.usecase

import app.campaign2.CampaignRepository
import app.repository.CampaignDataSource

/**
 * Use case that loads the user's badge summary.
 */
class GetBadgeSummaryUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * The summary type is CampaignRepository.PointsData, which ties callers to that
     * implementation.
     */
    suspend fun load(): CampaignRepository.PointsData = teldedorRepository.getPointsData()
}
