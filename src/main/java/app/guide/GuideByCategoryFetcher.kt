package app.guide

class GuideByCategoryFetcher(
    private val guideRepository: GuideRepository
) {
    /**
     * Category and code are passed, in that order, to loadPark.
     */
    suspend operator fun invoke(category: String, code: String)
            = guideRepository.loadPark(category, code)
}
