package app.teldedor.usecase

import app.repository.CampaignDataSource
import app.repository.ParkRepository
import kotlinx.coroutines.flow.Flow

class LoadTeldedorGuides(
    private val teldedorRepository: CampaignDataSource,
    private val parkRepository: ParkRepository
) {
    /**
     * Deletes the check-ins of the place named parkCode on the day timeStamp; emits whether that
     * worked.
     */
    suspend fun loadGuide(id: Int, parkCode: String, timeStamp: String): Flow<Boolean> {
        // An unknown park code falls back to POI id 0 instead of failing.
        val poiId = parkRepository.findPoiIdByName(parkCode) ?: 0
        return teldedorRepository.deleteAccomplishment(poiId, parkCode, timeStamp)
    }
}
