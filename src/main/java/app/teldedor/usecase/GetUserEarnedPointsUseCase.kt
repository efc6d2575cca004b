package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that gives the points the user has earned.
 */
class GetUserEarnedPointsUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Unlike campaign points, earned points are never null.
     */
    suspend fun load(): Int = teldedorRepository.getEarnedPoints()
}
