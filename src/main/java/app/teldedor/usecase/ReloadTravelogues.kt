package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that tells whether the age verification is hidden.
 */
class ReloadTravelogues(private val teldedorRepository: CampaignDataSource) {
    suspend fun reload(): Boolean = teldedorRepository.isAgeVerificationHidden()
}
