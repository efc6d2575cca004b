package app.teldedor.usecase

import app.repository.CampaignDataSource
import app.repository.ParkRepository

class LoadTeldedorGuides(
    private val teldedorRepository: CampaignDataSource,
    private val parkRepository: ParkRepository
) {
    suspend fun loadGuide(id: Int, parkCode: String, timeStamp: String): Unit? {
        // An unknown park code falls back to POI id 0 instead of failing.
        val poiId = parkRepository.findParkId(parkCode) ?: 0
        return teldedorRepository.getGuides(poiId, parkCode, timeStamp)
    }
}
