package app.teldedor.usecase

import app.repository.CampaignDataSource

class SetTeldedorBookmark(private val teldedorRepository: CampaignDataSource) {
    /**
     * Stores whether the map onboarding is hidden.
     */
    suspend fun setBookmarked(value: Boolean) = teldedorRepository.setMapOnboardHidden(value)

    suspend operator fun invoke(value: Boolean) = setBookmarked(value)
}
