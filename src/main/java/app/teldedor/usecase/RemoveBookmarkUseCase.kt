package app.teldedor.usecase

import app.repository.CampaignDataSource
import com.jalvetro.parks.free.domain.entities.POI
import kotlinx.coroutines.flow.Flow

/**
 * Use case that removes the bookmark of the given POI.
 */
class RemoveBookmarkUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * The flow may emit null as well as true or false.
     */
    suspend fun remove(poi: POI): Flow<Boolean?> = teldedorRepository.removeBookmark(poi)
}
