package app.teldedor.usecase

import app.repository.CampaignDataSource

class SetTeldedorVisibility(private val teldedorRepository: CampaignDataSource) {
    /**
     * This call is not suspending, so it can be made from outside a coroutine.
     */
    fun setVisible(value: Boolean) = teldedorRepository.setUserSeenOverlay(value)
}
