/*
 * Forwards to the repository's bookmark flow unchanged; the use case adds no filtering or mapping
 * of its own.
 */
package app.teldedor.usecase

import app.repository.CampaignDataSource
import com.jalvetro.parks.free.domain.entities.Bookmark
import kotlinx.coroutines.flow.Flow

/**
 * Use case that streams the user's bookmarks.
 */
class GetAllBookmarksUseCase(private val teldedorRepository: CampaignDataSource) {
    suspend fun load(): Flow<ArrayList<Bookmark>> = teldedorRepository.getBookmarksFlow()
}
