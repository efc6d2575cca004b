/*
 * Both entry points return the same repository flow: invoke lets callers call the instance like a
 * function, while load keeps a named call.
 */
package app.teldedor.usecase

import app.repository.CampaignDataSource
import com.jalvetro.parks.free.domain.entities.ActiveSubscription
import kotlinx.coroutines.flow.Flow

/**
 * Use case that streams the user's current subscription.
 */
class LoadTeldedorProgress(private val teldedorRepository: CampaignDataSource) {
    suspend fun load(): Flow<ActiveSubscription?> = teldedorRepository.getCurrentSubscription()

    suspend operator fun invoke(): Flow<ActiveSubscription?> = load()
}
