package repository

import app.campaign2.SponsorAd
import app.campaign2.OnboardModel
import kotlinx.coroutines.flow.Flow

/**
 * The bundled onboarding pages and ads. Implemented by app.campaign2.OnboardRepository.
 */
interface OnboardDataSource {
    /**
     * Pages may arrive as a null list.
     */
    suspend fun loadPages(force: Boolean, hideAll: Boolean): Flow<List<OnboardModel>?>
    /**
     * Ads always arrive as a non-null list.
     */
    suspend fun loadAds(campaignEnabled: Boolean, campaignAvailable: Boolean): Flow<List<SponsorAd>>
}
