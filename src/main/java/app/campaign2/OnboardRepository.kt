/*
 * Supplies onboarding pages and sponsor ads to callers as Kotlin flows. Pages come from
 * OnboardingPages.pages and ads from SponsorAds.sponsors, both static lists that are filtered or
 * sliced on each request.
 */
package app.campaign2

import android.content.Context
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf
import repository.OnboardDataSource

class OnboardRepository(val context: Context) : OnboardDataSource {
    private val pages = OnboardingPages.pages

    override suspend fun loadPages(force: Boolean, hideAll: Boolean): Flow<List<OnboardModel>?> {

        return channelFlow {
            if (hideAll) {
                // With hideAll an empty list is sent rather than null, so collectors still get
                // exactly one emission.
                trySendBlocking(emptyList())
            } else {
                // Only the first four pages are sent, so pages needs at least four entries for
                // subList to succeed.
                trySendBlocking(pages.subList(0, 4))
            }
            // awaitClose keeps the flow open after its single emission until the collector
            // cancels.
            awaitClose { }
        }
    }

    /**
     * Emits the active sponsors once; campaign ads only while the campaign is both enabled and
     * available.
     */
    override suspend fun loadAds(campaignEnabled: Boolean, campaignAvailable: Boolean): Flow<List<SponsorAd>> {
        val showCampaign = campaignEnabled && campaignAvailable
        return flowOf(SponsorAds.sponsors.filter { ad ->
            ad.active && (showCampaign || (ad.type != AdKind.CAMPAIGN && ad.type != AdKind.CAMPAIGNACTION))
        })
    }
}
