package app.teldedor.usecase

import app.repository.CampaignDataSource
import com.jalvetro.parks.free.domain.entities.Accomplishment

/**
 * Use case that gives the badges the user has earned, newest first.
 */
class GetRecentBadgeUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Flattens all groups into one list, with a null group list counting as empty, then lets the
     * repository order it.
     */
    suspend fun execute(): MutableList<Accomplishment> = teldedorRepository.getOrderedAccomplishments(
        teldedorRepository.getAccomplishmentGroups().flatMap { it.accomplishments.orEmpty() }.toMutableList()
    )
}
