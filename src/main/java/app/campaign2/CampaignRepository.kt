/*
 * Connects the app's user features to Firebase Realtime Database, Firebase Auth, Firebase Remote
 * Config, RevenueCat purchases and one private SharedPreferences file. Every database path is
 * built under userData/uid-<stored uid>, and that uid is read from preferences at call time, so
 * sign-up, sign-in, sign-out and deletion change which node later reads and writes reach. The
 * listener flows fill in-memory caches (bookmarkList, fabAccomplishments, accomplishmentGroups),
 * and synchronous getters such as getBookmarkedPois, getEarnedPoints and createAccomplishment read
 * those caches, so they see only what a collected listener last delivered. Callback APIs are
 * wrapped in callbackFlow or channelFlow, which emit from the callbacks and stay open until the
 * collector cancels.
 */
package app.campaign2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.util.Log
import com.jalvetro.parks.free.domain.entities.Accomplishment
import com.jalvetro.parks.free.domain.entities.AccomplishmentProgressModel
import com.jalvetro.parks.free.domain.entities.AccomplishmentsFAB
import com.jalvetro.parks.free.domain.entities.Accomplishments
import com.jalvetro.parks.free.domain.entities.ActiveSubscription
import com.jalvetro.parks.free.domain.entities.Bookmark
import com.jalvetro.parks.free.domain.entities.BookmarkFirebase
import com.jalvetro.parks.free.domain.entities.Bookmarks
import com.jalvetro.parks.free.domain.entities.Campaign
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.domain.entities.RemoteConfigAppInfo
import com.jalvetro.parks.free.domain.entities.SubscriptionPackage
import com.jalvetro.parks.free.domain.entities.SubscriptionsType
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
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
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.purchaseWith
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.tasks.await
import app.campaign.ui.CampaignFirebaseRegistration
import app.auth.AuthOutcome
import app.auth.TeldedorSignInState
import repository.UserRepository
import com.jalvetro.parks.free.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.UUID
import state.AccomplishmentSyncResult

/**
 * Implements UserRepository over shared Firebase and Purchases singletons; the Context is used
 * only to open the "campaigne" preferences file and the raw remote config resource.
 */
class CampaignRepository(private val context: Context) : UserRepository {

    /**
     * Null until the completion listener in getAppInfo assigns it; each later getAppInfo
     * completion replaces it.
     */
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
        /**
         * Only setCampaignEntries replaces the list, and it keeps the caller's list instance
         * rather than a copy.
         */
        private set
    /**
     * Both lists are rebuilt by parsePastAndOtherCampaigns and stay null until campaignMoments has
     * been set at least once.
     */
    private var pastCampaigns: List<CampaignEntry?>? = null
    private var otherCampaigns: List<CampaignEntry?>? = null
    /**
     * The first entry of type "userCaptureEventEntry"; when a new list has no such entry, the
     * previous value is kept.
     */
    internal var userCampaign: CampaignEntry? = null
    /**
     * The first capture type of userCampaign, or null when that entry lists none.
     */
    var captureType: CaptureTypeAccomplishment? = null


    /**
     * False before any entries are set and false while the user entry is inactive.
     */
    override val isUserCampaignActive: Boolean
        get() = userCampaign != null && userCampaign!!.isActive

    /**
     * Emits true only on success; a failed write sends nothing here and the failure surfaces
     * through task.await instead.
     */
    private fun completeBookmarkTask(
        scope: ProducerScope<Boolean>,
        task: Task<Void>
    ) {
        if (task.isSuccessful) {
            scope.trySendBlocking(task.isSuccessful)
        }
    }

    private suspend fun addBookmarkCoroutine(
        poi: POI,
        scope: ProducerScope<Boolean>
    ) {
        // The POI id becomes the child key, so bookmarking the same POI again overwrites its entry
        // rather than adding a second one.
        val uuid = poi.id.toString()
        // Milliseconds since the epoch, stored as the bookmark's date.
        val date = System.currentTimeMillis()

        val databaseReference = Firebase.database.reference
        val postValues = BookmarkFirebase(
            date,
            // type tag stored together with the bookmark
            "class com.jalvetro.models.PointOfInterest",
            poi.id,
            poi.name,
            poi.parkID
        )

        // Writes to userData/uid-<uid>/bookmarks/<poi id>; with no stored uid the path uses
        // uid-anonymous.
        val task = databaseReference
            .child("userData")
            .child("uid-" + getUserUuid())
            .child("bookmarks")
            .child(uuid)
            .setValue(postValues).addOnCompleteListener {
                completeBookmarkTask(scope, it)
            }
        // Suspends until the write settles; on failure await throws the task's exception, which
        // ends the flow with that error.
        task.await()
        // callbackFlow fails with an IllegalStateException if its block returns without
        // awaitClose, so this keeps the channel open after the single emission.
        scope.awaitClose { }
    }

    /**
     * Emits true once when the write succeeds, then stays open until the collector cancels.
     */
    override fun addBookmark(poi: POI): Flow<Boolean> = callbackFlow {
        addBookmarkCoroutine(poi, scope = this)
    }

    /**
     * On a successful account creation, marks the campaign enabled, stores the new uid and writes
     * the campaign record; a failed task does nothing here because onSignUpFailed handles it.
     */
    private fun onSignUpAccountCreated(
        campaign: Campaign,
        scope: ProducerScope<CampaignFirebaseRegistration>,
        task: Task<AuthResult>
    ) {
        if (task.isSuccessful) {
            setCampaignEnabled(true)
            val user = task.result.user
            // Must come before the path below is built: getUserUuid reads preferences, and apply()
            // updates the in-memory value at once, so the write lands under the new uid.
            storeUserUuid(user?.uid)
            val databaseReference = Firebase.database.reference
            databaseReference
                .child("userData")
                .child("uid-" + getUserUuid())
                .child("campaign")
                .child("")
                .setValue(campaign)
                .addOnCompleteListener { onCampaignSaved(scope, it) }
        }
    }

    /**
     * Sends exactly one registration result whose second field is the write's success; both
     * preference flags are set only when the write succeeded.
     */
    private fun onCampaignSaved(
        scope: ProducerScope<CampaignFirebaseRegistration>,
        it: Task<Void>
    ) {
        if (it.isSuccessful) {
            setCampaignEnabled(true)
            setCampaignRegistrationDone(true)
        }
        scope.trySend(CampaignFirebaseRegistration(false, it.isSuccessful, ""))
    }

    /**
     * Maps the auth exception type to a registration result; an exception of any other type sends
     * nothing from here.
     */
    private fun onSignUpFailed(
        scope: ProducerScope<CampaignFirebaseRegistration>,
        campaign: Campaign,
        it: Exception
    ) {
        if (it is FirebaseAuthUserCollisionException) {
            // An account collision with a uid already stored on this device also carries true and
            // the campaign, so the receiver gets the record that was about to be saved.
            val uuid = storedUserUuid()
            if (uuid == null) {
                scope.trySend(
                    CampaignFirebaseRegistration(
                        false, false, "EXISTS"
                    )
                )
            } else {
                scope.trySend(
                    CampaignFirebaseRegistration(
                        false, false, "EXISTS", true, campaign
                    )
                )
            }
        } else if (it is FirebaseAuthInvalidCredentialsException) {
            scope.trySend(
                CampaignFirebaseRegistration(
                    false, false, it.message
                        ?: ""
                )
            )
        } else if (it is FirebaseAuthInvalidUserException) {
            scope.trySend(
                CampaignFirebaseRegistration(
                    false, false, it.message ?: ""
                )
            )
        }
    }

    /**
     * Builds the campaign record and creates the Firebase account; the listeners on the returned
     * task continue the work, and this function only waits and keeps the flow open.
     */
    private suspend fun signUpCoroutine(
        name: String,
        email: String,
        scope: ProducerScope<CampaignFirebaseRegistration>
    ) {
        // The pattern gives the abbreviated month name, two-digit day and four-digit year, with
        // the month name in the device's default locale.
        val current = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
        val formattedDate = current.format(formatter)
        // The record gets a fresh random id, an empty second field, the name, the email and the
        // formatted day.
        val campaign = Campaign(
            UUID.randomUUID().toString(),
            "", name, email, formattedDate
        )

        // The account password is a random UUID string that this class neither returns nor stores.
        val password = getRandomId()
        try {
            val task = Firebase.auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener {
                    onSignUpAccountCreated(campaign, scope, it)
                }.addOnFailureListener {
                    onSignUpFailed(scope, campaign, it)
                }
            // await rethrows the task's failure, so a failed sign-up also reaches the catch below,
            // which sends a result carrying the exception's message.
            task.await()
        }catch (e:Exception){
            scope.trySend(
                CampaignFirebaseRegistration(false, false, e.message?:"")
            )
        }
        scope.awaitClose { }
    }

    /**
     * Emits registration results as the listeners above produce them, then stays open until the
     * collector cancels.
     */
    override suspend fun signUp(
        name: String,
        email: String
    ): Flow<CampaignFirebaseRegistration> = callbackFlow {
        signUpCoroutine(
            name, email, scope = this
        )
    }

    /**
     * Listens to the user's bookmarks node and keeps the repository's bookmark cache in step with
     * it, emitting the cache list after each change.
     */
    private class BookmarksListener(
        private val repository: CampaignRepository,
        private val scope: ProducerScope<ArrayList<Bookmark>>
    ) : ValueEventListener {
        /**
         * Cancellation is only logged; the flow emits nothing and stays open.
         */
        override fun onCancelled(error: DatabaseError) {
            Log.w(
                "ContentValues", "loadPost:onCancelled",
                error.toException()
            )
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            // Clearing first empties the list object emitted last time, so a consumer still
            // holding that earlier list sees it become empty.
            repository.getBookmarks().clear()
            val newBookmarks = Bookmarks(snapshot)
            val bookmarks = newBookmarks.bookmarks
            // Throws a NullPointerException in the listener when Bookmarks yields no list.
            repository.setBookmarks(bookmarks!!)
            // The emitted list is the cache instance itself, the same one getBookmarkedPois reads.
            scope.trySendBlocking(repository.getBookmarks())
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getBookmarksFlow(): Flow<ArrayList<Bookmark>> = callbackFlow {
        val bookmarksListener = BookmarksListener(this@CampaignRepository, scope = this)
        // getUserUuid already returns "anonymous" when no uid is stored, so the !! here never
        // fails.
        val ref = Firebase.database.getReference("userData")
        // Kept for the close below: sign-out changes the stored uid, and with it the path.
        val bookmarksRef = ref.child("uid-" + getUserUuid()!!).child("bookmarks")
        bookmarksRef
            .addValueEventListener(bookmarksListener)
        // Removes this listener from the same reference it was added to when the collector
        // cancels.
        awaitClose { bookmarksRef.removeEventListener(bookmarksListener) }
    }

    /**
     * Detaches an accomplishment listener when its flow closes; the path is rebuilt from the uid
     * stored at close time, not from the uid used to register.
     */
    private class RemoveAccomplishmentsListenerAction(
        private val repository: CampaignRepository,
        private val id: Int,
        private val accomplishmentsListener: ValueEventListener
    ) : () -> Unit {
        override fun invoke() {
            val ref = Firebase.database.reference
            ref.child("userData")
                .child("uid-" + repository.getUserUuid())
                .child("accomplishments")
                .child(id.toString())
                .removeEventListener(accomplishmentsListener)
        }
    }

    /**
     * Listens to one POI's check-in node; each change replaces the FAB cache with a single entry
     * parsed from that snapshot, so the cache holds only the POI most recently delivered across
     * all collectors.
     */
    private class AccomplishmentsListener(
        private val repository: CampaignRepository,
        private val scope: ProducerScope<ArrayList<AccomplishmentsFAB>>
    ) : ValueEventListener {

        override fun onCancelled(error: DatabaseError) {
            Log.w(
                "ContentValues", "loadPost:onCancelled",
                error.toException()
            )
            // On cancellation the collector gets an empty list rather than nothing.
            scope.trySendBlocking(arrayListOf())
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            repository.getFabAccomplishments().clear()
            val accomplishment = AccomplishmentsFAB(snapshot)
            repository.getFabAccomplishments().add(accomplishment)
            scope.trySendBlocking(repository.getFabAccomplishments())
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getAccomplishmentListener(id: Int): Flow<ArrayList<AccomplishmentsFAB>> = callbackFlow {
        val accomplishmentsListener = AccomplishmentsListener(this@CampaignRepository, scope = this)
        Firebase.database.getReference("userData").child("uid-"+getUserUuid()!!)
            .child("accomplishments")
            .child(id.toString())
            .addValueEventListener(accomplishmentsListener)
        awaitClose(
            RemoveAccomplishmentsListenerAction(this@CampaignRepository, id, accomplishmentsListener)
        )
    }

    /**
     * Detaches the count listener from userData/uid-<uid>/accomplishments, using the uid stored at
     * close time.
     */
    private class RemoveAccomplishmentsCountListenerAction(
        private val repository: CampaignRepository,
        private val accomplishmentsCountListener: ValueEventListener
    ) : () -> Unit {
        override fun invoke() {
            val ref = Firebase.database.reference
            ref.child("userData").child("uid-" + repository.getUserUuid())
                .child("accomplishments")
                .removeEventListener(accomplishmentsCountListener)
        }
    }

    /**
     * Rebuilds accomplishmentGroups from every child of the accomplishments node (one group per
     * child) and emits true; cancellation emits false.
     */
    private class AccomplishmentsCountListener(
        private val repository: CampaignRepository,
        private val scope: ProducerScope<Boolean>
    ) : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            Log.w(
                "ContentValues", "loadPost:onCancelled",
                error.toException()
            )
            scope.trySendBlocking(false)
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            // loadCampaignStatus reads the database asynchronously, so the registration flag may
            // update after the true below has been sent.
            repository.loadCampaignStatus()
            repository.getAccomplishmentGroups().clear()
            for (child in snapshot.children) {
                val group = Accomplishments(child)
                repository.getAccomplishmentGroups().add(group)
            }

            scope.trySendBlocking(true)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getAccomplishmentCountListener(): Flow<Boolean> = callbackFlow {
        val accomplishmentsCountListener = AccomplishmentsCountListener(this@CampaignRepository, scope = this)
        Firebase.database.getReference("userData").child("uid-"+getUserUuid()!!)
            .child("accomplishments")
            .addValueEventListener(accomplishmentsCountListener)
        awaitClose(
            RemoveAccomplishmentsCountListenerAction(this@CampaignRepository, accomplishmentsCountListener)
        )
    }

    /**
     * Unregisters the preference listener when its flow closes.
     */
    private class UnregisterPreferenceListenerAction(
        private val repository: CampaignRepository,
        private val listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) : () -> Unit {
        override fun invoke() {
            repository.getPrefs().unregisterOnSharedPreferenceChangeListener(
                listener
            )
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getPreferencesListener(): Flow<String?> = callbackFlow {
        val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                trySend(key)
            }
        getPrefs().registerOnSharedPreferenceChangeListener(
            listener
        )
        // SharedPreferences keeps registered listeners only weakly; the close action holds a
        // strong reference to the listener for the flow's lifetime, which keeps it registered.
        awaitClose(UnregisterPreferenceListenerAction(this@CampaignRepository, listener))
    }

    /**
     * Handles the RevenueCat log-in result: on error it re-emits the cached subscription, which
     * may be null; otherwise it stores and emits each active entitlement.
     */
    private class SubscriptionLogInCallback(
        private val scope: ProducerScope<ActiveSubscription?>,
        private val repository: CampaignRepository
    ) : LogInCallback {
        override fun onError(error: PurchasesError) {
            scope.trySendBlocking(repository.activeSubscription)
            return
        }

        override fun onReceived(
            customerInfo: CustomerInfo,
            created: Boolean
        ) {
            val list = customerInfo.entitlements.all
            // With two active entitlements this emits twice, and activeSubscription ends as the
            // second; with none active nothing is emitted and the flow just stays open.
            for ((_, value) in list) {
                if (value.isActive) {
                    val expirationDate = value.expirationDate
                    // A null expiration date, as with a lifetime entitlement, stores the string
                    // "null", since toString on a null reference gives that text.
                    repository.activeSubscription = ActiveSubscription(
                        repository.getSubscriptionType(value.productIdentifier),
                        expirationDate,
                        expirationDate.toString()
                    )
                    scope.trySendBlocking(repository.activeSubscription)
                }
            }
        }
    }

    /**
     * Logs the given app user id into RevenueCat and emits the active subscription found; it stays
     * open until cancelled.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun logIn(appUserId: String): Flow<ActiveSubscription?> = callbackFlow {
        val logInCallback = SubscriptionLogInCallback(this, this@CampaignRepository)
        Purchases.sharedInstance.logIn(appUserId, logInCallback)
        awaitClose { }
    }

    /**
     * On an offerings error the collector receives an empty package list.
     */
    private class PurchasesErrorHandler(
        private val scope: ProducerScope<List<SubscriptionPackage>>,
    ) :
        (PurchasesError)
        -> Unit {
        override fun invoke(error: PurchasesError) {
            scope.trySendBlocking(emptyList())
            return
        }
    }

    /**
     * Always emits two packages, annual first and lifetime second, from the current offering; when
     * the current offering or one of its packages is missing, that entry still appears with a null
     * package and a null price.
     */
    private class OfferingsHandler(
        val scope: ProducerScope<List<SubscriptionPackage>>
    ) : (Offerings) -> Unit {
        override fun invoke(offerings: Offerings) {
            val annualOffering = offerings.current?.annual
            val annualProductType = SubscriptionsType.annual
            val annualPrice: String? =
                offerings.current?.annual?.product?.price?.formatted
            val lifetimeOffering = offerings.current?.lifetime
            val lifetimeProductType = SubscriptionsType.lifetime
            val lifetimePrice: String? =
                offerings.current?.lifetime?.product?.price?.formatted
            val annualResponse: SubscriptionPackage = SubscriptionPackage(
                annualOffering,
                annualProductType,
                annualPrice,
                SubscriptionColors.annualColor
            )
            val lifetimeResponse: SubscriptionPackage = SubscriptionPackage(
                lifetimeOffering,
                lifetimeProductType,
                lifetimePrice,
                SubscriptionColors.lifetimeColor
            )
            val packages = listOf(
                annualResponse,
                lifetimeResponse
            )
            scope.trySendBlocking(packages)
            return
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getOfferingsCallback(): Flow<List<SubscriptionPackage>> = callbackFlow {
        val purchasesErrorHandler = PurchasesErrorHandler(this)
        val offeringsHandler = OfferingsHandler(this)
        val purchases = Purchases.sharedInstance
        purchases.getOfferingsWith(onError = purchasesErrorHandler, onSuccess = offeringsHandler)
        awaitClose {
        }
    }

    /**
     * Does nothing while campaignMoments is null; a null entry in the list throws a
     * NullPointerException.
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
     * Stores the list, finds the user's capture entry and its first capture type, then splits the
     * remaining entries into past and other lists.
     */
    fun setCampaignEntries(arrayList: MutableList<CampaignEntry?>) {
        campaignMoments = arrayList
        // The stream stops at the first match, so a null entry before that match throws, while
        // nulls after it are not reached here.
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
    override fun getOrderedAccomplishments(mutableList: MutableList<Accomplishment>?): MutableList<Accomplishment> {
        // Sorts the given list in place, so the caller's list is reordered; createdOn values 300,
        // 100 and 200 come out as 300, 200, 100. A null input returns a new empty list.
        mutableList?.sortWith(compareByDescending { it.createdOn })
        return mutableList ?: mutableListOf()
    }

    override fun removeBookmark(poi: POI): Flow<Boolean?> = channelFlow {
        // When the POI has no id, this sends false and deletes nothing.
        val poiId = poi.id ?: return@channelFlow send(false)
        // Removes userData/uid-<uid>/bookmarks/<id> and emits whether the removal succeeded.
        Firebase.database.reference.child("userData").child(
            "uid-${getUserUuid()}"
        ).child("bookmarks").child(poiId.toString()).removeValue().addOnCompleteListener {
            trySend(it.isSuccessful)
        }
        awaitClose { }
    }

    /**
     * The first callback handles errors and emits null; the second emits the offerings. The flow
     * stays open until cancelled.
     */
    fun getOfferings(): Flow<Offerings?> = channelFlow {
        Purchases.sharedInstance.getOfferingsWith(
            { trySendBlocking(null) },
            { offerings -> trySendBlocking(offerings) }
        )
        awaitClose { }
    }

    // emits true for every active entitlement after a successful purchase, false on error
    override fun purchasePackage(activity: Activity, pkg: Package?): Flow<Boolean> = channelFlow {
        // A null package throws a NullPointerException here, which ends the flow with that error.
        val params = PurchaseParams.Builder(activity, pkg!!).build()
        Purchases.sharedInstance.purchaseWith(
            params,
            { _, _ -> trySendBlocking(false) },
            { _, customerInfo ->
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
        )
        awaitClose { }
    }

    // emits true for every active entitlement of the current customer, false on error
    fun getSubscriptionStatus(): Flow<Boolean> = channelFlow {
        // A customer with no active entitlement gets no emission at all; the flow stays open
        // without a value.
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

    // The type whose name the RevenueCat product identifier contains, free when none does.
    fun getSubscriptionType(productIdentifier: String): SubscriptionsType {
        // values() lists the constants in declaration order, and the first name found anywhere in
        // the identifier wins, case-insensitively; for example "yearly_annual_plan" maps to
        // annual.
        return SubscriptionsType.values().firstOrNull { productIdentifier.contains(it.name, ignoreCase = true) }
            ?: SubscriptionsType.free
    }

    /**
     * Fetches and activates remote config, then emits the parsed app info once the fetch
     * completes, whether or not it succeeded.
     */
    override fun getAppInfo(): Flow<RemoteConfigAppInfo?> = channelFlow {
        Firebase.remoteConfig.apply {
            // A fetch may take up to 30 seconds, and values are fetched again only when the last
            // fetch is more than 10 seconds old.
            val configSettings: FirebaseRemoteConfigSettings =
                remoteConfigSettings { fetchTimeoutInSeconds = 30; minimumFetchIntervalInSeconds = 10 }
            // The settings call is not awaited, so the fetch below starts right away.
            setConfigSettingsAsync(configSettings)
            fetchAndActivate().addOnCompleteListener {
                // remoteConfigJson holds no fetched value (no config getter is read here), so the
                // JSON the app ships is the fallback whenever that parse gives null.
                defaultRemoteConfigJson = context.resources.openRawResource(R.raw.remote_config_app_info)
                    .bufferedReader().use { reader -> reader.readText() }
                // Gson.fromJson with a null string returns null, which selects the bundled JSON
                // below.
                val appInfo = Gson().fromJson(remoteConfigJson, RemoteConfigAppInfo::class.java)
                remoteConfigAppInfo = if (appInfo != null) {
                    Gson().fromJson(remoteConfigJson, RemoteConfigAppInfo::class.java)
                } else {
                    Gson().fromJson(defaultRemoteConfigJson, RemoteConfigAppInfo::class.java)
                }
                trySend(remoteConfigAppInfo)
            }
        }
        // Emits once the fetch has settled, fetched or not, then stays open until cancelled.
        awaitClose()
    }

    /**
     * An anonymous Firebase user counts as not authenticated.
     */
    override fun isAuthenticated(): Boolean {
        return Firebase.auth.currentUser != null && Firebase.auth.currentUser?.isAnonymous != true
    }

    /**
     * Falls back to "anonymous", so without a stored uid every database path uses uid-anonymous.
     */
    private fun getUserUuid(): String {
        return storedUserUuid() ?: "anonymous"
    }

    // The uid stored at sign-up or sign-in; null until one has been stored.
    private fun storedUserUuid(): String? = getPrefs().getString("userUuid", null)

    fun getLastKnownLocation(): Location? {
        return userLastKnownLocation
    }

    fun setLastKnownLocation(location: Location?) {
        userLastKnownLocation = location
    }

    /**
     * The badge summary of the profile: the latest badge earned (image, text, place and day), the
     * points earned and the number of visits.
     */
    data class PointsData(
        val badgeImage: String,
        val badgeText: String,
        val itemName: String,
        val points: Int,
        val visits: Int,
        val yearOfVisit: String
    )

    // what the listeners last read
    private var bookmarkList = ArrayList<Bookmark>()
    /**
     * After any accomplishment listener change, this holds at most one element: the POI that
     * listener last delivered.
     */
    private val fabAccomplishments = ArrayList<AccomplishmentsFAB>()
    private val accomplishmentGroups = mutableListOf<Accomplishments>()

    /**
     * Android returns the same SharedPreferences instance for a given name, so the listener
     * registration and unregistration calls above reach one object.
     */
    private fun getPrefs(): SharedPreferences =
        context.getSharedPreferences("campaigne", Context.MODE_PRIVATE)

    /**
     * A null uid removes the key, since putString with a null value acts as remove; storedUserUuid
     * then returns null.
     */
    private fun storeUserUuid(uid: String?) {
        getPrefs().edit().putString("userUuid", uid).apply()
    }

    private fun getRandomId(): String = UUID.randomUUID().toString()

    /**
     * Returns the cache instance itself; BookmarksListener clears it and then replaces it.
     */
    private fun getBookmarks(): ArrayList<Bookmark> = bookmarkList

    private fun setBookmarks(bookmarks: ArrayList<Bookmark>) {
        bookmarkList = bookmarks
    }

    private fun getFabAccomplishments(): ArrayList<AccomplishmentsFAB> = fabAccomplishments

    /**
     * The same mutable list that AccomplishmentsCountListener clears and refills.
     */
    override fun getAccomplishmentGroups(): MutableList<Accomplishments> = accomplishmentGroups

    /**
     * Flattens every group's check-ins into one list, treating a group with no accomplishments as
     * empty.
     */
    private fun accomplishments(): List<Accomplishment> =
        getAccomplishmentGroups().flatMap { it.accomplishments.orEmpty() }

    // The value now, then again each time its key changes.
    private fun <T> preferenceFlow(key: String, read: () -> T): Flow<T> =
        getPreferencesListener().onStart { emit(key) }.filter { it == key }.map { read() }

    /**
     * Built anew on each call, so it always follows the uid stored at that moment.
     */
    private fun userReference() = Firebase.database.getReference("userData").child("uid-" + getUserUuid())

    // account

    override fun getUserEmail(): String = Firebase.auth.currentUser?.email ?: ""

    /**
     * Each sign-in route goes through authenticate, which stores the resulting uid or reports the
     * error.
     */
    override suspend fun signInWithEmail(email: String, password: String): TeldedorSignInState =
        authenticate { Firebase.auth.signInWithEmailAndPassword(email, password).await() }

    override suspend fun signUpWithEmail(email: String, password: String): TeldedorSignInState =
        authenticate { Firebase.auth.createUserWithEmailAndPassword(email, password).await() }

    /**
     * Only the ID token is passed; the access token argument is null.
     */
    override suspend fun signInWithGoogle(idToken: String): TeldedorSignInState =
        authenticate { Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await() }

    override suspend fun signInWithFacebook(accessToken: String): TeldedorSignInState =
        authenticate { Firebase.auth.signInWithCredential(FacebookAuthProvider.getCredential(accessToken)).await() }

    // Stores the uid of the user signed in, which the database paths are built from; a failure
    // carries the error's message.
    private suspend fun authenticate(signIn: suspend () -> AuthResult): TeldedorSignInState =
        try {
            // A result without a user stores null, which removes the key, so database paths fall
            // back to uid-anonymous.
            storeUserUuid(signIn().user?.uid)
            TeldedorSignInState(isLoading = false, isSuccessful = true)
        } catch (e: Exception) {
            // The loading flag is false on both outcomes; an exception without a message gives an
            // empty error.
            TeldedorSignInState(isLoading = false, isSuccessful = false, error = e.message ?: "")
        }

    override suspend fun sendPasswordReset(email: String): AuthOutcome =
        try {
            // await throws on failure, so any send error becomes a false outcome carrying the
            // exception's message.
            Firebase.auth.sendPasswordResetEmail(email).await()
            AuthOutcome(success = true)
        } catch (e: Exception) {
            AuthOutcome(success = false, message = e.message ?: "")
        }

    /**
     * Only the uid is cleared; campaign flags and the in-memory caches keep their values.
     */
    override fun signOut() {
        Firebase.auth.signOut()
        storeUserUuid(null)
    }

    // Removes the user's data, then the account.
    override suspend fun deleteUser() {
        // Must run while the uid is still stored, because userReference builds the path from it;
        // if this removal throws, the account and the stored uid are left in place.
        userReference().removeValue().await()
        // Skipped when no user is signed in; a failed deletion throws before the uid is cleared.
        Firebase.auth.currentUser?.delete()?.await()
        storeUserUuid(null)
    }

    // bookmarks

    // The POIs among the given ones that are bookmarked, as the bookmarks listener last read them.
    override fun getBookmarkedPois(pois: List<POI>): List<POI> {
        // Matches POI ids against the cached bookmark item ids; before the bookmarks listener has
        // delivered, the cache is empty and so is the result.
        val ids = getBookmarks().map { it.itemId }.toSet()
        return pois.filter { it.id in ids }
    }

    // check-ins and badges

    /**
     * Stores a check-in under the POI: a verified visit earns 50 points, another 2. The n-th visit
     * of the POI (as its accomplishment listener last read them) earns badge_visited_n, from the
     * eleventh on badge_visited.
     */
    override fun createAccomplishment(
        poiId: Int, title: String, parkId: Int, isVerified: Boolean, createdAt: Long
    ): Flow<AccomplishmentSyncResult> = callbackFlow {
        // With three cached check-ins for this POI, visits is 4 and the badge is badge_visited_4;
        // if the cache holds a different POI, the count starts at 0 and gives 1.
        val visits = (getFabAccomplishments().firstOrNull { it.id == poiId.toString() }
            ?.accomplishments?.size ?: 0) + 1
        val badgeImage = if (visits <= 10) "badge_visited_$visits" else "badge_visited"
        val badgeText = "Visited"
        // Ids and points are written as Long, matching the Long points that getEarnedPoints sums.
        val values = mapOf(
            "badgeImage" to badgeImage, "badgeText" to badgeText, "createdOn" to createdAt,
            "itemId" to poiId.toLong(), "itemName" to title, "parkId" to parkId.toLong(),
            "points" to if (isVerified) 50L else 2L, "updatedOn" to createdAt
        )
        // Each check-in gets a random child key, so repeated visits to one POI are kept side by
        // side.
        userReference().child("accomplishments").child(poiId.toString()).child(getRandomId())
            .setValue(values).addOnCompleteListener {
                // The campaign flag is read when the write completes, not when the check-in
                // started.
                trySend(AccomplishmentSyncResult(it.isSuccessful, isVerified, badgeImage, badgeText, isCampaignEnabled()))
            }
        awaitClose { }
    }

    // Deletes the POI's check-ins of that item on that day.
    override fun deleteAccomplishment(poiId: Int, itemName: String, yearOfVisit: String): Flow<Boolean> = callbackFlow {
        // Reads the POI's check-ins once, then deletes the matching ones in a single update.
        val ref = userReference().child("accomplishments").child(poiId.toString())
        ref.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Mapping each matching id to null makes updateChildren delete those children
                // together.
                val removals = AccomplishmentsFAB(snapshot).accomplishments.orEmpty()
                    .filter { it.itemName == itemName && it.yearOfVisit == yearOfVisit }
                    .associate { it.id.toString() to null }
                ref.updateChildren(removals).addOnCompleteListener { trySend(it.isSuccessful) }
            }

            override fun onCancelled(error: DatabaseError) {
                // A cancelled read emits false and deletes nothing.
                trySend(false)
            }
        })
        awaitClose { }
    }

    // One progress circle per badge text, with every check-in that earned it.
    override fun getProgressCircleData(): List<AccomplishmentProgressModel> =
        accomplishments().groupBy { it.badgeText.orEmpty() }
            .map { (title, items) -> AccomplishmentProgressModel(title, items) }

    /**
     * Check-ins without points count as 0; the Long sum is cut to Int, so 50 + 2 + 2 gives 54.
     */
    override fun getEarnedPoints(): Int = accomplishments().sumOf { it.points ?: 0L }.toInt()

    /**
     * The latest check-in is the one with the highest createdOn; with no check-ins every text
     * field is empty and both counts are 0.
     */
    override fun getPointsData(): PointsData {
        val ordered = getOrderedAccomplishments(accomplishments().toMutableList())
        val latest = ordered.firstOrNull()
        // Visits is the number of check-ins across all POIs, not the number of distinct places.
        return PointsData(
            latest?.badgeImage.orEmpty(), latest?.badgeText.orEmpty(), latest?.itemName.orEmpty(),
            getEarnedPoints(), ordered.size, latest?.yearOfVisit.orEmpty()
        )
    }

    // The points earned, once the user is registered for the campaign.
    override fun getCampaignPoints(): Int? = if (isCampaignRegistrationDone()) getEarnedPoints() else null

    // campaign

    // Stores the campaign record of the signed-in user.
    override fun submitCampaign(campaign: Campaign): Flow<Boolean> = callbackFlow {
        // Writes to userData/uid-<uid>/campaign and, on success, sets both the enabled and the
        // registration flags before emitting.
        userReference().child("campaign").setValue(campaign).addOnCompleteListener {
            if (it.isSuccessful) {
                setCampaignEnabled(true)
                setCampaignRegistrationDone(true)
            }
            trySend(it.isSuccessful)
        }
        awaitClose { }
    }

    /**
     * Defaults to false until sign-up or submitCampaign succeeds.
     */
    override fun isCampaignEnabled(): Boolean = getPrefs().getBoolean("campaignEnabled", false)

    override fun setCampaignEnabled(enabled: Boolean) {
        getPrefs().edit().putBoolean("campaignEnabled", enabled).apply()
    }

    override fun isCampaignRegistrationDone(): Boolean = getPrefs().getBoolean("campaignRegistrationDone", false)

    private fun setCampaignRegistrationDone(done: Boolean) {
        getPrefs().edit().putBoolean("campaignRegistrationDone", done).apply()
    }

    // Reads the user's campaign record, so the registration flag follows what the database holds.
    private fun loadCampaignStatus() {
        // Any non-null campaign node marks the user as registered; a missing node clears the flag,
        // and getCampaignWelcomeState then emits false.
        userReference().child("campaign").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                setCampaignRegistrationDone(snapshot.value != null)
            }

            override fun onCancelled(error: DatabaseError) {
                Log.w("ContentValues", "loadCampaignStatus:onCancelled", error.toException())
            }
        })
    }

    override fun isAgeVerificationHidden(): Boolean = getPrefs().getBoolean("ageVerificationHidden", false)

    override fun isCampaignScreenHidden(): Boolean = getPrefs().getBoolean("campaignScreenHidden", false)

    // The welcome screen shows once the user is registered for the campaign.
    override fun getCampaignWelcomeState(): Flow<Boolean> =
        preferenceFlow("campaignRegistrationDone") { isCampaignRegistrationDone() }

    /**
     * Resets only the registration flag, so collectors of getCampaignWelcomeState receive false.
     */
    override fun clearHistory() = setCampaignRegistrationDone(false)

    // Hidden until a reminder has been scheduled.
    override fun isCampaignReminderHidden(): Boolean = !getPrefs().getBoolean("campaignReminder", false)

    /**
     * Setting true makes isCampaignReminderHidden return false.
     */
    override fun setCampaignReminder(enabled: Boolean) {
        getPrefs().edit().putBoolean("campaignReminder", enabled).apply()
    }

    // settings

    override fun isMapOnboardHidden(): Boolean = getPrefs().getBoolean("mapOnboardHidden", false)

    override fun setMapOnboardHidden(hidden: Boolean) {
        getPrefs().edit().putBoolean("mapOnboardHidden", hidden).apply()
    }

    /**
     * Emits the current value first, then again each time userSeenOverlay is written.
     */
    override fun hasUserSeenOverlay(): Flow<Boolean> =
        preferenceFlow("userSeenOverlay") { getPrefs().getBoolean("userSeenOverlay", false) }

    override fun setUserSeenOverlay(seen: Boolean) {
        getPrefs().edit().putBoolean("userSeenOverlay", seen).apply()
    }

    override fun isOnboardingComplete(): Boolean = getPrefs().getBoolean("onboardingComplete", false)

    override fun setOnboardingComplete() {
        getPrefs().edit().putBoolean("onboardingComplete", true).apply()
    }

    // Counts one more click and returns the count.
    override fun incrementNumberOfClicks(): Int {
        // The first call reads the default 0 and stores and returns 1.
        val clicks = getPrefs().getInt("numberOfClicks", 0) + 1
        getPrefs().edit().putInt("numberOfClicks", clicks).apply()
        return clicks
    }

    // subscription

    // The signed-in user's subscription, through the RevenueCat log-in with the stored uid.
    override fun getCurrentSubscription(): Flow<ActiveSubscription?> =
        storedUserUuid()?.let { logIn(it) } ?: flowOf(activeSubscription)

    // Emits whether a restored purchase gives an active entitlement, false on error.
    override fun restorePurchases(): Flow<Boolean> = callbackFlow {
        // Emits true once when any entitlement of the restored customer is active, false when none
        // is or on error.
        Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                trySendBlocking(false)
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                trySendBlocking(customerInfo.entitlements.all.values.any { it.isActive })
            }
        })
        awaitClose { }
    }
}
