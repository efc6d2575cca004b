/*
 * Marks the campaign as hidden by writing true through setCampaignHidden.
 */
package app.guide

import app.repository.GuideRepository

class HideCampaignUseCase(private val guideRepository: GuideRepository) {

    suspend fun hideCampaign()
    {
    guideRepository.setCampaignHidden(true)
    }

}
