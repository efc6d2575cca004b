package app.guide

class GuideFetcher(
    private val guideRepository: GuideRepository
) {

    /**
     * The id is passed as the hint to findImagesByHint.
     */
    suspend operator fun invoke(id: String)
    = guideRepository.findImagesByHint(id)
}
