package app.teldedor.usecase

import app.repository.CampaignDataSource

class SetTeldedorBookmark(private val teldedorRepository: CampaignDataSource) {
    /**
     * Passes the bookmark flag unchanged to the repository.
     */
    suspend fun setBookmarked(value: Boolean) = teldedorRepository.setBookmarked(value)
}
