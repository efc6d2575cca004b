package app.guide

class GuidesByStateFetcher(
    private val guideRepository: GuideRepository
) {
    /**
     * The state string is passed as the argument to findPoisByRoute.
     */
    suspend operator fun invoke(state: String) = guideRepository.findPoisByRoute(state)
}
