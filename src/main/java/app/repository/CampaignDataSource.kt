/*
 * One contract uses three call styles: plain functions answer at once, suspend functions wait for
 * a single result, and Flow-returning functions give a stream the caller must collect. The use
 * cases mostly forward one member each. GetRecentBadgeUseCase chains getAccomplishmentGroups into
 * getOrderedAccomplishments. DeleteAccomplishmentUseCase resolves a POI id from ParkRepository
 * before it calls deleteAccomplishment.
 */
package app.repository

import android.app.Activity
import app.auth.AuthOutcome
import app.auth.TeldedorSignInState
import app.campaign.ui.CampaignFirebaseRegistration
import app.campaign2.CampaignRepository
import com.jalvetro.parks.free.domain.entities.Accomplishment
import com.jalvetro.parks.free.domain.entities.AccomplishmentProgressModel
import com.jalvetro.parks.free.domain.entities.AccomplishmentsFAB
import com.jalvetro.parks.free.domain.entities.Accomplishments
import com.jalvetro.parks.free.domain.entities.ActiveSubscription
import com.jalvetro.parks.free.domain.entities.Bookmark
import com.jalvetro.parks.free.domain.entities.Campaign
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.domain.entities.RemoteConfigAppInfo
import com.jalvetro.parks.free.domain.entities.SubscriptionPackage
import com.revenuecat.purchases.Package
import kotlinx.coroutines.flow.Flow
import state.AccomplishmentSyncResult

/**
 * The user's side of the data: account, bookmarks, check-ins and badges, campaign, subscription,
 * app info and the user's settings. Implemented by CampaignRepository.
 */
interface CampaignDataSource {
    // account
    fun isAuthenticated(): Boolean
    fun getUserEmail(): String
    /**
     * The sign-in and sign-up calls all suspend and report through TeldedorSignInState, so callers
     * handle one result type whatever the provider.
     */
    suspend fun signInWithEmail(email: String, password: String): TeldedorSignInState
    suspend fun signUpWithEmail(email: String, password: String): TeldedorSignInState
    /**
     * Takes the raw ID token; SignInWithGoogleUseCase passes its String straight through.
     */
    suspend fun signInWithGoogle(idToken: String): TeldedorSignInState
    /**
     * Takes the token string; SignInWithFacebookUseCase unwraps it from the Facebook AccessToken
     * first.
     */
    suspend fun signInWithFacebook(accessToken: String): TeldedorSignInState
    suspend fun sendPasswordReset(email: String): AuthOutcome
    /**
     * Not a suspend function, unlike deleteUser, though SignOutUserUseCase wraps it in one.
     */
    fun signOut()
    suspend fun deleteUser()

    // bookmarks
    fun addBookmark(poi: POI): Flow<Boolean>
    /**
     * Unlike addBookmark, emits a nullable Boolean, so collectors must handle null as well as true
     * and false.
     */
    fun removeBookmark(poi: POI): Flow<Boolean?>
    fun getBookmarksFlow(): Flow<ArrayList<Bookmark>>
    /**
     * Answers synchronously from a POI list the caller supplies, with no Flow.
     */
    fun getBookmarkedPois(pois: List<POI>): List<POI>

    // check-ins (accomplishments) and badges
    fun getAccomplishmentListener(id: Int): Flow<ArrayList<AccomplishmentsFAB>>
    fun getAccomplishmentCountListener(): Flow<Boolean>
    /**
     * The outcome arrives as a stream of AccomplishmentSyncResult, not a Boolean; isVerified and
     * createdAt come from the caller.
     */
    fun createAccomplishment(
        poiId: Int, title: String, parkId: Int, isVerified: Boolean, createdAt: Long
    ): Flow<AccomplishmentSyncResult>
    /**
     * DeleteAccomplishmentUseCase passes poiId 0 when no POI matches itemName, so implementations
     * may receive an id that names no POI.
     */
    fun deleteAccomplishment(poiId: Int, itemName: String, yearOfVisit: String): Flow<Boolean>
    /**
     * GetRecentBadgeUseCase flattens these groups' accomplishments, treating a null list as empty,
     * and feeds the result to getOrderedAccomplishments.
     */
    fun getAccomplishmentGroups(): MutableList<Accomplishments>
    /**
     * Accepts a nullable list but returns a non-null MutableList.
     */
    fun getOrderedAccomplishments(mutableList: MutableList<Accomplishment>?): MutableList<Accomplishment>
    fun getProgressCircleData(): List<AccomplishmentProgressModel>
    fun getEarnedPoints(): Int
    fun getPointsData(): CampaignRepository.PointsData
    /**
     * Nullable, unlike getEarnedPoints, so callers must allow for no value.
     */
    fun getCampaignPoints(): Int?

    // campaign
    suspend fun signUp(name: String, email: String): Flow<CampaignFirebaseRegistration>
    fun submitCampaign(campaign: Campaign): Flow<Boolean>
    /**
     * GetIsOptedInForCampaignsUseCase reports this flag as the user's campaign opt-in.
     */
    fun isCampaignEnabled(): Boolean
    fun setCampaignEnabled(enabled: Boolean)
    fun isCampaignRegistrationDone(): Boolean
    val isUserCampaignActive: Boolean
    fun isAgeVerificationHidden(): Boolean
    fun isCampaignScreenHidden(): Boolean
    fun getCampaignWelcomeState(): Flow<Boolean>
    fun clearHistory()
    fun isCampaignReminderHidden(): Boolean
    fun setCampaignReminder(enabled: Boolean)

    // settings
    fun isMapOnboardHidden(): Boolean
    fun setMapOnboardHidden(hidden: Boolean)
    /**
     * Read as a Flow, while setUserSeenOverlay writes without suspending or returning anything.
     */
    fun hasUserSeenOverlay(): Flow<Boolean>
    fun setUserSeenOverlay(seen: Boolean)
    fun isOnboardingComplete(): Boolean
    /**
     * Takes no flag, unlike setMapOnboardHidden or setCampaignEnabled.
     */
    fun setOnboardingComplete()
    /**
     * Both increments and reads; NumberOfClicksUseCase returns the value as the count so far.
     */
    fun incrementNumberOfClicks(): Int

    // subscription
    fun getCurrentSubscription(): Flow<ActiveSubscription?>
    fun restorePurchases(): Flow<Boolean>
    fun getOfferingsCallback(): Flow<List<SubscriptionPackage>>
    /**
     * Takes a RevenueCat Package, which may be null, plus the Activity the purchase runs from.
     */
    fun purchasePackage(activity: Activity, pkg: Package?): Flow<Boolean>

    // remote config
    fun getAppInfo(): Flow<RemoteConfigAppInfo?>
}
