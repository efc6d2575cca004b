package usecase

import app.repository.CampaignDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Use case that streams whether the user has seen the overlay.
 */
class HasUserSeenOverlayUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Nothing is cached here; each collector gets the repository's flow as it is.
     */
    operator fun invoke(): Flow<Boolean> = teldedorRepository.hasUserSeenOverlay()
}
