package app.teldedor.usecase

import app.repository.CampaignDataSource

class FetchTeldedorDetails(private val teldedorRepository: CampaignDataSource) {
    /**
     * All paging and refresh arguments go unchanged to the repository.
     */
    suspend fun fetch(id: Int, slug: String, page: Int, forceRefresh: Boolean, pageSize: Long): Unit? =
        teldedorRepository.fetchTeldedorDetails(id, slug, page, forceRefresh, pageSize)
}
