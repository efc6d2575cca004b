/*
 * Passes the package, which may be null, and the Activity to the repository purchase in swapped
 * argument order; the flow emits a Boolean result.
 */
package app.teldedor.usecase

import android.app.Activity
import app.repository.CampaignDataSource
import com.revenuecat.purchases.Package
import kotlinx.coroutines.flow.Flow

class PurchasePackage(private val teldedorRepository: CampaignDataSource) {
    suspend fun purchase(pkg: Package?, activity: Activity): Flow<Boolean> =
        teldedorRepository.purchasePackage(activity, pkg)
}
