package app.teldedor.usecase

import app.repository.CampaignDataSource
import app.repository.ParkRepository

class LoadAllGuides(
    private val teldedorRepository: CampaignDataSource,
    private val parkRepository: ParkRepository
) {
    suspend fun load(): Unit? {
        // Parks are read first and passed on as the input for loading guides.
        val summaries = parkRepository.getParks()
        return teldedorRepository.loadGuides(summaries)
    }
}
