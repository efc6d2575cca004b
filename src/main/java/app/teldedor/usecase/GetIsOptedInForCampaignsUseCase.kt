package app.teldedor.usecase

import app.repository.CampaignDataSource

/**
 * Use case that tells whether the user takes part in campaigns; callers reach it as isOptedIn(),
 * invoke(), execute() and load().
 */
class GetIsOptedInForCampaignsUseCase(private val teldedorRepository: CampaignDataSource) {
    fun isOptedIn(): Boolean = teldedorRepository.isCampaignEnabled()

    operator fun invoke(): Boolean = isOptedIn()

    fun execute(): Boolean = isOptedIn()

    fun load(): Boolean = isOptedIn()
}
