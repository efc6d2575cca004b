package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that tells whether the user takes part in campaigns.
 */
class GetIsOptedInForCampaignsUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Not suspend, unlike the sibling use cases, because it reads the campaign-enabled flag
     * directly.
     */
    fun isOptedIn(): Boolean = teldedorRepository.isCampaignEnabled()
}
