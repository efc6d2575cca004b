package app.teldedor.usecase

import app.repository.CampaignDataSource

class SearchTravelogues(private val teldedorRepository: CampaignDataSource) {
    /**
     * Both the query text and the selected filter go unchanged to the repository.
     */
    suspend fun search(value: String, selected: String): Unit? =
        teldedorRepository.searchTravelogues(value, selected)
}
