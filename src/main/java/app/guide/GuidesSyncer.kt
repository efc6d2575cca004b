package app.guide

import app.repository.GuideRepository

class GuidesSyncer(private val guideRepository: GuideRepository) {

    suspend fun syncGuides()
    {
    // Always sets the campaign-hidden flag to true; it performs no syncing here.
    guideRepository.setCampaignHidden(true)
    }

}
