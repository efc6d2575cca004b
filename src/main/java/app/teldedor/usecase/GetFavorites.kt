package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that tells whether the map onboarding is hidden.
 */
class GetFavorites(private val teldedorRepository: CampaignDataSource) {
    suspend fun fetch(): Boolean =
        teldedorRepository.isMapOnboardHidden()

    suspend operator fun invoke(): Boolean = fetch()
}
