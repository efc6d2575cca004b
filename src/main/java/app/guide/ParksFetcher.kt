package app.guide

import app.repository.GuideRepository

class ParksFetcher(
    private val parkRepository: GuideRepository
) {

    /**
     * Returns whatever the repository's loadFeatures yields, unchanged.
     */
    suspend fun fetchParks() = parkRepository.loadFeatures()
}
