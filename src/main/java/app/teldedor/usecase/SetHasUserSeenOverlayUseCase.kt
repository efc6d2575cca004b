/*
 * Stores the overlay-seen flag through the repository, without suspending.
 */
package app.teldedor.usecase

import app.repository.CampaignDataSource

class SetHasUserSeenOverlayUseCase(private val teldedorRepository: CampaignDataSource) {
    fun setSeen(seen: Boolean) = teldedorRepository.setUserSeenOverlay(seen)
}
