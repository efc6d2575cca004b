package app.campaign2

import android.app.Activity
import android.location.Location
import com.jalvetro.parks.free.domain.entities.Accomplishment
import com.jalvetro.parks.free.domain.entities.ActiveSubscription
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.domain.entities.RemoteConfigAppInfo
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.purchaseWith
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class CampaignRepository {

    var remoteConfigAppInfo: RemoteConfigAppInfo? = null

    // app info JSON read from remote config, and the fallback used when it cannot be parsed
    private var remoteConfigJson: String? = null
    private var defaultRemoteConfigJson: String? = null

    // subscriptions
    var activeSubscription: ActiveSubscription? = null
    var availablePackages: List<Package>? = null

    // location
    private var userLastKnownLocation: Location? = null

    // campaign entries
    var campaignMoments: List<CampaignEntry?>? = null
        private set
    private var pastCampaigns: List<CampaignEntry?>? = null
    private var otherCampaigns: List<CampaignEntry?>? = null
    internal var userCampaign: CampaignEntry? = null
    var captureType: CaptureTypeAccomplishment? = null


    val isUserCampaignActive: Boolean
        get() = userCampaign != null && userCampaign!!.isActive

    /**
     * Splits campaignMoments into past and other entries, leaving active ones out of both. When
     * campaignMoments is null, the existing lists are kept.
     */
    fun parsePastAndOtherCampaigns() {
        campaignMoments?.let {
            val pastList = mutableListOf<CampaignEntry?>()
            val otherList = mutableListOf<CampaignEntry?>()
            for (entry in it) {
                // active entries go into neither list
                if ( entry!!.isActive ) {
                } else if ( entry!!.isPast ) {
                    pastList.add(entry)
                } else {
                    otherList.add(entry)
                }
            }
            pastCampaigns = pastList
            otherCampaigns = otherList
        }
    }

    /**
     * Keeps the first "userCaptureEventEntry" entry as the user campaign, together with its first
     * capture type. Without such an entry, the previous user campaign and capture type are left in
     * place.
     */
    fun setCampaignEntries(arrayList: MutableList<CampaignEntry?>) {
        campaignMoments = arrayList
        val userCampaignEntry =
            this.campaignMoments?.stream()?.filter { obj -> obj!!.type == "userCaptureEventEntry" }
                ?.findFirst()
                ?.orElse(null)
        if (userCampaignEntry != null) {
            this.userCampaign = userCampaignEntry
            this.captureType = userCampaignEntry.captureTypes?.stream()
                ?.findFirst()
                ?.orElse(null)
        }
        parsePastAndOtherCampaigns()
    }

    // newest first
    fun getOrderedAccomplishments(mutableList: MutableList<Accomplishment>?): MutableList<Accomplishment> {
        // Sorts the caller's list in place, so the caller sees the new order as well.
        mutableList?.sortWith(compareByDescending { it.createdOn })
        return mutableList ?: mutableListOf()
    }

    fun removeBookmark(poi: POI): Flow<Boolean?> = channelFlow {
        // When the POI has no id, this sends false but the delete still runs, on a child path made
        // from the Boolean that trySend returned.
        val poiId = poi.id ?: trySend(false)
        Firebase.database.reference.child("userData").child(
            "uid-${getUserUuid()}"
        ).child("bookmarks").child(poiId.toString()).removeValue().addOnCompleteListener {
            trySend(it.isSuccessful)
        }
        // Keeps the channel open until the collector cancels, because the completion listener
        // fires after this block has returned; without it the flow would close before any result
        // could be sent.
        awaitClose { }
    }

    fun getOfferings(): Flow<Offerings?> = channelFlow {
        Purchases.sharedInstance.getOfferingsWith(
            { trySendBlocking(null) },
            { offerings -> trySendBlocking(offerings) }
        )
        awaitClose { }
    }

    // emits true for every active entitlement after a successful purchase, false on error
    fun purchasePackage(activity: Activity, pkg: Package?): Flow<Boolean> = channelFlow {
        val params = PurchaseParams.Builder(activity, pkg!!).build()
        Purchases.sharedInstance.purchaseWith(
            params,
            { _, _ -> trySendBlocking(false) },
            { _, customerInfo ->
                for (entry in customerInfo.entitlements.all) {
                    if (entry.value.isActive) {
                        val expirationDate = entry.value.expirationDate
                        // When more than one entitlement is active, each one overwrites this, so
                        // the last active entitlement iterated is the one kept.
                        activeSubscription = ActiveSubscription(
                            getSubscriptionType(entry.value.productIdentifier),
                            expirationDate,
                            expirationDate.toString()
                        )
                        // Emits once for each active entitlement, so a collector may see several
                        // true values or none at all; when nothing is active, no false is ever
                        // sent.
                        trySendBlocking(true)
                    }
                }
            }
        )
        awaitClose { }
    }

    // emits true for every active entitlement of the current customer, false on error
    fun getSubscriptionStatus(): Flow<Boolean> = channelFlow {
        // Emits true for each active entitlement and false on error. When the customer has no
        // active entitlement, nothing is emitted.
        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                trySendBlocking(false)
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                for (entry in customerInfo.entitlements.all) {
                    if (entry.value.isActive) {
                        val expirationDate = entry.value.expirationDate
                        activeSubscription = ActiveSubscription(
                            getSubscriptionType(entry.value.productIdentifier),
                            expirationDate,
                            expirationDate.toString()
                        )
                        trySendBlocking(true)
                    }
                }
            }
        })
        awaitClose { }
    }

    fun getSubscriptionType(productIdentifier: String): String {
        return productIdentifier
    }

    fun getAppInfo(): Flow<RemoteConfigAppInfo?> = channelFlow {
        Firebase.remoteConfig.apply {
            val configSettings: FirebaseRemoteConfigSettings =
                remoteConfigSettings { fetchTimeoutInSeconds = 30; minimumFetchIntervalInSeconds = 10 }
            setConfigSettingsAsync(configSettings)
            fetchAndActivate().addOnSuccessListener {
                // Parses remoteConfigJson, which nothing here assigns from the fetched config, so
                // the default JSON becomes the fallback whenever this parse gives null.
                val appInfo = Gson().fromJson(remoteConfigJson, RemoteConfigAppInfo::class.java)
                remoteConfigAppInfo = if (appInfo != null) {
                    // Parses the same string a second time rather than reusing the first result.
                    Gson().fromJson(remoteConfigJson, RemoteConfigAppInfo::class.java)
                } else {
                    Gson().fromJson(defaultRemoteConfigJson, RemoteConfigAppInfo::class.java)
                }
                trySend(remoteConfigAppInfo)
            }
        }
        // The flow only emits on a successful fetch; on failure a collector waits until it
        // cancels.
        awaitClose()
    }

    fun isAuthenticated(): Boolean {
        // Anonymous sign-ins do not count as authenticated.
        return Firebase.auth.currentUser != null && Firebase.auth.currentUser?.isAnonymous != true
    }

    private fun getUserUuid(): String {
        // Users who are not signed in all share the "anonymous" path segment.
        return Firebase.auth.currentUser?.uid ?: "anonymous"
    }

    fun getLastKnownLocation(): Location? {
        return userLastKnownLocation
    }

    fun setLastKnownLocation(location: Location?) {
        userLastKnownLocation = location
    }
}
