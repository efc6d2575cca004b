package app.guide

class GuidesSyncer(private val guideRepository: GuideRepository) {

    suspend operator fun invoke()
    {
    // Always sets the campaign-hidden flag to true; it performs no syncing here.
    guideRepository.setCampaignHidden(true)
    }

}
