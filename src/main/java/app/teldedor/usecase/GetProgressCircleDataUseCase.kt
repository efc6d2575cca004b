package app.teldedor.usecase

import app.repository.CampaignDataSource
import com.jalvetro.parks.free.domain.entities.AccomplishmentProgressModel

/**
 * Use case that gives the profile's progress circles, one per badge category.
 */
class GetProgressCircleDataUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * The list comes straight from the repository, in the repository's order.
     */
    suspend fun execute(): List<AccomplishmentProgressModel>? = teldedorRepository.getProgressCircleData()
}
