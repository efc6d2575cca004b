package app.teldedor.usecase

import app.repository.CampaignDataSource
import app.repository.ParkRepository
import kotlinx.coroutines.flow.Flow

/**
 * Takes the park repository only to turn itemName into the POI id that the deletion needs.
 */
class DeleteAccomplishmentUseCase(
    private val teldedorRepository: CampaignDataSource,
    private val parkRepository: ParkRepository
) {
    /**
     * Deletes the check-ins of the place named itemName whose year of visit is yearOfVisit; emits whether that
     * worked.
     */
    suspend fun delete(parkId: Int, itemName: String, yearOfVisit: String): Flow<Boolean> {
        // An unknown item name falls back to POI id 0 instead of failing.
        val poiId = parkRepository.findPoiIdByName(itemName) ?: 0
        // Both the resolved id and the name go to the repository.
        return teldedorRepository.deleteAccomplishment(poiId, itemName, yearOfVisit)
    }
}
