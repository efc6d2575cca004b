package bookmarking

import app.repository.CampaignDataSource
import com.jalvetro.parks.free.domain.entities.POI
import kotlinx.coroutines.flow.Flow

/**
 * Use case that bookmarks a POI for the signed-in user.
 */
class AddBookmarkUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Passes the POI straight to the repository and returns its flow unchanged.
     */
    suspend fun add(poi: POI): Flow<Boolean> = teldedorRepository.addBookmark(poi)
}
