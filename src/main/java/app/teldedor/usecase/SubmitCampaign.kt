/*
 * Sends the campaign to the repository unchanged; the returned flow emits a Boolean outcome of the
 * submission.
 */
package app.teldedor.usecase

import app.repository.CampaignDataSource
import com.jalvetro.parks.free.domain.entities.Campaign
import kotlinx.coroutines.flow.Flow

class SubmitCampaign(private val teldedorRepository: CampaignDataSource) {
    suspend fun submit(campaign: Campaign): Flow<Boolean> = teldedorRepository.submitCampaign(campaign)
}
