/*
 * Reads, through the invoke operator, the campaign-hidden flag that HideCampaignUseCase sets.
 */
package app.guide

import app.repository.GuideRepository

class IsCampaignHiddenUseCase(
    private val guideRepository: GuideRepository
) {

    suspend operator fun invoke()
    = guideRepository.isCampaignHidden()
}
