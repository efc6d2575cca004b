package app.guide

class GuidesSaver(
    private val guideRepository: GuideRepository
) {

    /**
     * Hands the list straight to matchAlsaVia, with no filtering or copying.
     */
    suspend operator fun invoke(guides: List<Any>)
    = guideRepository.matchAlsaVia(guides)
}
