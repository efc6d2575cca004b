package app.teldedor.usecase

import app.repository.CampaignDataSource
import com.jalvetro.parks.free.domain.entities.AccomplishmentsFAB
import kotlinx.coroutines.flow.Flow

/**
 * Use case that streams the accomplishments of one POI by its id.
 */
class GetAccomplishmentsByIdUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Each emission is a whole list of that POI's accomplishments, keyed by POI id.
     */
    suspend fun load(poiId: Int): Flow<ArrayList<AccomplishmentsFAB>> = teldedorRepository.getAccomplishmentListener(poiId)
}
