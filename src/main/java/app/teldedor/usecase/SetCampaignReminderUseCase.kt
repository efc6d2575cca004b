package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that schedules the campaign reminder; it always turns it on, never off.
 */
class SetCampaignReminderUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Returns whatever the data source's setCampaignReminder returns, unchanged.
     */
    suspend fun enable() = teldedorRepository.setCampaignReminder(true)
}
