package app.guide

class ParksFetcher(
    private val parkRepository: GuideRepository
) {

    /**
     * Returns whatever the repository's loadFeatures yields, unchanged.
     */
    suspend operator fun invoke() = parkRepository.loadFeatures()
}
