package app.campaign2

import android.content.SharedPreferences
import android.util.Log
import com.jalvetro.parks.free.domain.entities.AccomplismentsFAB
import com.jalvetro.parks.free.domain.entities.Accomplisments
import com.jalvetro.parks.free.domain.entities.ActiveSubscription
import com.jalvetro.parks.free.domain.entities.Bookmark
import com.jalvetro.parks.free.domain.entities.BookmarkFirebase
import com.jalvetro.parks.free.domain.entities.Bookmarks
import com.jalvetro.parks.free.domain.entities.Campaign
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.domain.entities.SubscriptionPackage
import com.jalvetro.parks.free.domain.entities.SubscriptionsType
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.LogInCallback
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import app.campaign.ui.CampaignFirebaseRegistration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.UUID

/**
 * Wraps Firebase Realtime Database and RevenueCat callbacks as Flows. Each callbackFlow stays open
 * until its collector cancels, because every producer ends in awaitClose.
 */
class CampaignRepository {
    /**
     * Sends only on success, so a failed write emits nothing and the collector keeps waiting.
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
        // The POI id is the child key, so bookmarking the same POI again overwrites the earlier
        // entry.
        val uuid = poi.id.toString()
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

        // The path is userData/uid-<stored uid>/bookmarks/<poi id>. It depends on storeUserUuid
        // having run earlier.
        val task = databaseReference
            .child("userData")
            .child("uid-" + getUserUuid())
            .child("bookmarks")
            .child(uuid)
            .setValue(postValues).addOnCompleteListener {
                completeBookmarkTask(scope, it)
            }
        // The emission happens in the completion listener. Awaiting here only suspends until the
        // write settles.
        task.await()
        // Keeps the channel open after the single emission until the collector stops.
        scope.awaitClose { }
    }

    fun addBookmark(poi: POI): Flow<Boolean> = callbackFlow {
        addBookmarkCoroutine(poi, scope = this)
    }

    private fun onSignUpAccountCreated(
        campaign: Campaign,
        scope: ProducerScope<CampaignFirebaseRegistration>,
        task: Task<AuthResult>
    ) {
        // A failed creation is handled by onSignUpFailed, so nothing is sent from here in that
        // case.
        if (task.isSuccessful) {
            setCampaignEnabled(true)
            val user = task.result.user
            // Must run before the path below is built, because getUserUuid supplies the uid
            // segment.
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

    private fun onCampaignSaved(
        scope: ProducerScope<CampaignFirebaseRegistration>,
        it: Task<Void>
    ) {
        // The campaign flags are set only once the campaign record is saved. The result is sent
        // either way, with the second field carrying success.
        if (it.isSuccessful) {
            setCampaignEnabled(true)
            setCampaignRegistrationDone(true)
        }
        scope.trySend(CampaignFirebaseRegistration(false, it.isSuccessful, ""))
    }

    private fun onSignUpFailed(
        scope: ProducerScope<CampaignFirebaseRegistration>,
        campaign: Campaign,
        it: Exception
    ) {
        // On a collision, the extra flag and the campaign are sent only when a uid is already
        // stored locally. The error text is "EXISTS" in both cases.
        if (it is FirebaseAuthUserCollisionException) {
            val uuid = getUserUuid()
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
            // Auth exception types not matched by these branches send nothing from this handler.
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

    private suspend fun signUpCoroutine(
        name: String,
        email: String,
        scope: ProducerScope<CampaignFirebaseRegistration>
    ) {
        val current = LocalDateTime.now()
        // Stores the sign-up day as text, using the English-style month abbreviation pattern.
        val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
        val formattedDate = current.format(formatter)
        val campaign = Campaign(
            UUID.randomUUID().toString(),
            "", name, email, formattedDate
        )

        // The account gets a generated password, not one entered by the user.
        val password = getRandomId()
        try {
            val task = Firebase.auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener {
                    onSignUpAccountCreated(campaign, scope, it)
                }.addOnFailureListener {
                    onSignUpFailed(scope, campaign, it)
                }
            // If the task fails, await throws into the catch below. The failure listener may
            // already have sent a result, so the collector can receive two items.
            task.await()
        }catch (e:Exception){
            scope.trySend(
                CampaignFirebaseRegistration(false, false, e.message?:"")
            )
        }
        scope.awaitClose { }
    }

    /**
     * Emits CampaignFirebaseRegistration results for one sign-up attempt. The flow stays open
     * until cancelled.
     */
    suspend fun signUp(
        name: String,
        email: String
    ): Flow<CampaignFirebaseRegistration> = callbackFlow {
        signUpCoroutine(
            name, email, scope = this
        )
    }

    /**
     * Mirrors the remote bookmarks node into the repository's list on every change.
     */
    private class BookmarksListener(
        private val repository: CampaignRepository,
        private val scope: ProducerScope<ArrayList<Bookmark>>
    ) : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            Log.w(
                "ContentValues", "loadPost:onCancelled",
                error.toException()
            )
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            // The old list is cleared before replacement, so entries removed remotely don't
            // linger.
            repository.getBookmarks().clear()
            val newBookmarks = Bookmarks(snapshot)
            val bookmarks = newBookmarks.bookmarks
            // Throws if Bookmarks yields no list.
            repository.setBookmarks(bookmarks!!)
            // Sends the repository's own list object, so the collector sees later changes made to
            // it.
            scope.trySendBlocking(repository.getBookmarks())
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getBookmarksFlow(): Flow<ArrayList<Bookmark>> = callbackFlow {
        val bookmarksListener = BookmarksListener(this@CampaignRepository, scope = this)
        val ref = Firebase.database.getReference("userData")
        // Throws if no uid has been stored yet.
        ref.child("uid-" + getUserUuid()!!).child("bookmarks")
            .addValueEventListener(bookmarksListener)
        awaitClose { }
    }

    /**
     * Detaches the listener from the same per-id path. The uid is read again at close time, so it
     * must still match the one used when attaching.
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

    private class AccomplishmentsListener(
        private val repository: CampaignRepository,
        private val scope: ProducerScope<ArrayList<AccomplismentsFAB>>
    ) : ValueEventListener {

        override fun onCancelled(error: DatabaseError) {
            Log.w(
                "ContentValues", "loadPost:onCancelled",
                error.toException()
            )
            scope.trySendBlocking(arrayListOf())
        }

        /**
         * The repository list is cleared first, so it always holds exactly one item for the
         * watched id.
         */
        override fun onDataChange(snapshot: DataSnapshot) {
            repository.getFabAccomplishments().clear()
            val accomplishment = AccomplismentsFAB(snapshot)
            repository.getFabAccomplishments().add(accomplishment)
            scope.trySendBlocking(repository.getFabAccomplishments())
        }
    }

    /**
     * Streams the accomplishment stored under the given id. The listener is removed when
     * collection stops.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getAccomplishmentListener(id: Int): Flow<ArrayList<AccomplismentsFAB>> = callbackFlow {
        val accomplishmentsListener = AccomplishmentsListener(this@CampaignRepository, scope = this)
        Firebase.database.getReference("userData").child("uid-"+getUserUuid()!!)
            .child("accomplishments")
            .child(id.toString())
            .addValueEventListener(accomplishmentsListener)
        awaitClose(
            RemoveAccomplishmentsListenerAction(this@CampaignRepository, id, accomplishmentsListener)
        )
    }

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

        /**
         * Campaign status is reloaded before the groups are rebuilt from each child of the
         * accomplishments node.
         */
        override fun onDataChange(snapshot: DataSnapshot) {
            repository.loadCampaignStatus()
            repository.getAccomplishmentGroups().clear()
            for (dataitem in snapshot.children) {
                val accomplishmentsresponse = Accomplisments(dataitem)
                repository.getAccomplishmentGroups().add(accomplishmentsresponse)
            }

            // Only a signal: the data is read from repository state, and false is sent only on
            // cancellation.
            scope.trySendBlocking(true)
        }
    }

    /**
     * Fires once for each change anywhere under the user's accomplishments node.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getAccomplishmentCountListener(): Flow<Boolean> = callbackFlow {
        val accomplishmentsCountListener = AccomplishmentsCountListener(this@CampaignRepository, scope = this)
        Firebase.database.getReference("userData").child("uid-"+getUserUuid()!!)
            .child("accomplishments")
            .addValueEventListener(accomplishmentsCountListener)
        awaitClose(
            RemoveAccomplishmentsCountListenerAction(this@CampaignRepository, accomplishmentsCountListener)
        )
    }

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
        // Unregistering on close matters because SharedPreferences keeps its listeners only
        // weakly, and this closure is what the flow holds.
        awaitClose(UnregisterPreferenceListenerAction(this@CampaignRepository, listener))
    }

    private class SubscriptionLogInCallback(
        private val scope: ProducerScope<ActiveSubscription?>,
        private val repository: CampaignRepository
    ) : LogInCallback {
        /**
         * On error the cached subscription is sent, which may be null.
         */
        override fun onError(error: PurchasesError) {
            scope.trySendBlocking(repository.getActiveSubscription())
            return
        }

        override fun onReceived(
            customerInfo: CustomerInfo,
            created: Boolean
        ) {
            // One emission is made per active entitlement. If no entitlement is active, nothing is
            // sent and the collector keeps waiting.
            val list = customerInfo.entitlements.all
            for ((_, value) in list) {
                if (value.isActive) {
                    val expirationDate = value.expirationDate
                    repository.setActiveSubscription(ActiveSubscription(
                        repository.parseSubscriptionType(value.productIdentifier),
                        expirationDate,
                        expirationDate.toString()
                    ))
                    scope.trySendBlocking(repository.getActiveSubscription())
                }
            }
        }
    }

    /**
     * Logs the user into RevenueCat and emits the resulting active subscription. The flow stays
     * open until cancelled.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun logIn(appUserId: String): Flow<ActiveSubscription?> = callbackFlow {
        val logInCallback = SubscriptionLogInCallback(this, this@CampaignRepository)
        Purchases.sharedInstance.logIn(appUserId, logInCallback)
        awaitClose { }
    }

    private class PurchasesErrorHandler(
        private val scope: ProducerScope<List<SubscriptionPackage>>,
    ) :
        (PurchasesError)
        -> Unit {
        override fun invoke(error: PurchasesError) {
            // A failure is reported as an empty list, while success always yields two packages.
            scope.trySendBlocking(emptyList())
            return
        }
    }

    private class OfferingsHandler(
        val scope: ProducerScope<List<SubscriptionPackage>>
    ) : (Offerings) -> Unit {
        override fun invoke(offerings: Offerings) {
            // With no current offering, the package and price fields become null, but both
            // packages are still built.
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
            // The order is fixed with annual first and lifetime second, and collectors may depend
            // on it.
            val packages = listOf(
                annualResponse,
                lifetimeResponse
            )
            scope.trySendBlocking(packages)
            return
        }
    }

    /**
     * Emits either the two subscription packages or an empty list on error. The flow stays open
     * until cancelled.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getOfferingsCallback(): Flow<List<SubscriptionPackage>> = callbackFlow {
        val purchasesErrorHandler = PurchasesErrorHandler(this)
        val offeringsHandler = OfferingsHandler(this)
        val purchases = Purchases.sharedInstance
        purchases.getOfferingsWith(onError = purchasesErrorHandler, onSuccess = offeringsHandler)
        awaitClose {
        }
    }

}
