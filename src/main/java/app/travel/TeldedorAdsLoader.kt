/*
 * Loads ads using the campaign source's two flags.
 */
package app.travel

import app.repository.CampaignDataSource
import repository.OnboardDataSource

class TeldedorAdsLoader(
    val teldedorRepository: CampaignDataSource,
    val adsRepository: OnboardDataSource
) {
    /**
     * isCampaignEnabled() is called before isUserCampaignActive is read.
     */
    suspend fun load() = adsRepository.loadAds(teldedorRepository.isCampaignEnabled(), teldedorRepository.isUserCampaignActive)
}
