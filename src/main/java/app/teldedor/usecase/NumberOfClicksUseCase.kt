package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that counts one more click and gives the count so far.
 */
class NumberOfClicksUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * Each call adds one click, so call it once per click.
     */
    suspend fun execute(): Int = teldedorRepository.incrementNumberOfClicks()
}
