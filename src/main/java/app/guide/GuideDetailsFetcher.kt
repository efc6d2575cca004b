package app.guide

class GuideDetailsFetcher(
    private val guideRepository: GuideRepository
) {
    /**
     * The id is forwarded unchanged to findRouteIcon.
     */
    suspend operator fun invoke(id: String) = guideRepository.findRouteIcon(id)
}
