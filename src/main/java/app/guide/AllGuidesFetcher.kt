package app.guide

class AllGuidesFetcher(
    private val guideRepository: GuideRepository
) {

    /**
     * Returns the campaign-hidden flag, not any guides.
     */
    suspend operator fun invoke()
    = guideRepository.isCampaignHidden()
}
