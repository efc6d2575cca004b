package usecase

import app.repository.CampaignDataSource
import com.jalvetro.parks.free.domain.entities.RemoteConfigAppInfo
import kotlinx.coroutines.flow.Flow

/**
 * Use case that gives the app info from Remote Config, or the default the app ships.
 */
class RemoteConfigAppInfoUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * The flow's values are nullable, so collectors must handle app info that is absent.
     */
    operator fun invoke(): Flow<RemoteConfigAppInfo?> = teldedorRepository.getAppInfo()
}
