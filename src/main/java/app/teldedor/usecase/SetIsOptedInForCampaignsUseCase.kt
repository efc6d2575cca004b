/*
 * Passes the campaign opt-in flag straight to the repository, without suspending.
 */
package app.teldedor.usecase

import app.repository.CampaignDataSource

class SetIsOptedInForCampaignsUseCase(private val teldedorRepository: CampaignDataSource) {
    fun setEnabled(enabled: Boolean) = teldedorRepository.setCampaignEnabled(enabled)
}
