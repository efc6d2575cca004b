package usecase

import app.repository.CampaignDataSource
import com.revenuecat.purchases.Package
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Use case that gives the packages the paywall offers (annual, then lifetime).
 */
class GetSubscriptionOfferingsUseCase(private val teldedorRepository: CampaignDataSource) {
    /**
     * mapNotNull drops entries without a RevenueCat package, so the list can be shorter than the
     * offerings. The order is kept.
     */
    fun getOfferings(): Flow<List<Package>> =
        teldedorRepository.getOfferingsCallback().map { packages -> packages.mapNotNull { it.revenuecatPackage } }
}
